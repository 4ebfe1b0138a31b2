package lib.base.module.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera or picks one from the gallery and hands its file path to the listener.
 * Callers forward onActivityResult to handleResult.
 */
public class MediaPicker {
    public static final int REQUEST_CAMERA = 1101;
    public static final int REQUEST_GALLERY = 1102;

    public interface PickListener {
        void onPicked(String path);
    }

    private final Activity activity;
    private PickListener listener;
    private File photoFile;

    public MediaPicker(Activity activity, boolean crop) {
        this.activity = activity;
    }

    public void setPickListener(PickListener listener) {
        this.listener = listener;
    }

    public void takePhoto() {
        photoFile = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        // The camera app gets a content URI from the app's FileProvider, with permission to write it; a file URI may not leave the app from Android 7 on.
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void pickFromGallery() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || listener == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && photoFile != null) {
            listener.onPicked(photoFile.getAbsolutePath());
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            listener.onPicked(pathOf(data.getData()));
        }
    }

    private String pathOf(Uri uri) {
        try (Cursor c = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                return c.getString(0);
            }
        }
        return uri.getPath();
    }
}
