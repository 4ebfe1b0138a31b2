/*
 * Turns a content, file or document Uri into a filesystem path, mostly by reading the MediaStore
 * DATA column. getFilePath picks a strategy by SDK level. Below 11 it queries directly, from 11 to
 * 18 it uses a CursorLoader, and from 19 it resolves document URIs by their provider authority.
 * queryDataPath does the shared query-and-close work. Null comes back whenever no path can be
 * found.
 */
package media.path;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class FilePathResolver {
    public static String getFilePath(Context context, Uri uri) {
        int version = Build.VERSION.SDK_INT;
        if (version < 11) {
            return getPathLegacy(context, uri);
        } else if (version < 19) {
            return getPathFromCursorLoader(context, uri);
        } else {
            return getDocumentPath(context, uri);
        }
    }

    @TargetApi(19)
    private static String getDocumentPath(Context context, Uri uri) {
        String path = null;
        // Document URIs are told apart by provider authority; other URIs fall through to the plain
        // scheme checks below.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String[] docType;
            if (isExternalStorageDocument(uri)) {
                // The id has the form "volume:relative path", so "primary:DCIM/a.jpg" becomes the
                // external storage directory plus "/DCIM/a.jpg"; any other volume leaves path
                // null.
                docType = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(docType[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + docType[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // A non-numeric id yields no path, since Long.valueOf throws
                // NumberFormatException for it.
                String id = DocumentsContract.getDocumentId(uri);
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    path = queryDataPath(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    path = null;
                }
            } else if (isMediaDocument(uri)) {
                Uri queryUri = null;
                // Media ids have the form "type:rowId", e.g. "image:17" queries the images table
                // with _id=17.
                docType = DocumentsContract.getDocumentId(uri).split(":");
                String type = docType[0];
                if ("image".equals(type)) {
                    queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    queryUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    // Types other than image, video or audio fall back to the generic external
                    // files table.
                    queryUri = MediaStore.Files.getContentUri("external");
                }
                path = queryDataPath(context, queryUri, "_id=?",
                    new String[]{docType[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A non-document content Uri is queried as is, while a file Uri already carries its
            // path.
            path = queryDataPath(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Returns the DATA value of the first row, or null when there is no cursor or no row. Any
     * exception, including a missing column from getColumnIndexOrThrow, is printed and yields
     * null. The finally block closes the cursor on every path.
     */
    public static String queryDataPath(Context context, Uri contentUri,
        String where, String[] selectArgs) {
        Cursor cursor = null;
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        try {
            cursor = context.getContentResolver().query(contentUri, projection,
                where, selectArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int colIndex = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(colIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return path;
    }

    private static String getPathFromCursorLoader(Context context, Uri contentUri) {
        String filePath = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(context, contentUri, projection,
            null, null, null);
        // loadInBackground runs synchronously on the calling thread here; the loader is not
        // started through a LoaderManager.
        Cursor cursor = loader.loadInBackground();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 if the column is absent.
                int columnIndex = cursor.getColumnIndex(projection[0]);
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return filePath;
    }

    private static String getPathLegacy(Context context, Uri contentUri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri,
            projection, null, null, null);
        String name = null;
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(projection[0]);
            name = cursor.getString(columnIndex);
            cursor.close();
        }
        return name;
    }

    /**
     * These three authority checks decide which branch of getDocumentPath handles a document Uri.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents"
            .equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri
            .getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents"
            .equals(uri.getAuthority());
    }
}
