// Stand-in for the app's fork of PictureSelector 2.x (com.luck.picture.lib), which no registry
// serves: makes a smaller JPEG copy of a picture (longest side at most 1280 px) in the app's
// cache, off the main thread, and reports on the main thread.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class CompressImgUtil {
    private static final int MAX_SIDE = 1280;

    private CompressImgUtil() {
    }

    /** Nothing runs until the caller's compress() on the result. */
    public static CompressInterface compress(Context context, String path, CompressInterface.CompressListener listener) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        return () -> new Thread(() -> {
            LocalMedia media = new LocalMedia(path, 0, PictureMimeType.ofImage(), PictureMimeType.fileToType(new File(path)));
            String out = compressFile(app, path);
            List<LocalMedia> result = Collections.singletonList(media);
            if (out == null) {
                main.post(() -> listener.onCompressError(result, "can't read image " + path));
                return;
            }
            media.setCompressPath(out);
            media.setCompressed(true);
            main.post(() -> listener.onCompressSuccess(result));
        }).start();
    }

    /** The path of the smaller copy, or null when the file is not a readable picture. */
    public static String compressFile(Context context, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        while (longest / options.inSampleSize > MAX_SIDE * 2) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        File out = new File(dir, System.nanoTime() + ".jpg");
        return PictureFileUtils.saveBitmapFile(bitmap, out) ? out.getAbsolutePath() : null;
    }
}
