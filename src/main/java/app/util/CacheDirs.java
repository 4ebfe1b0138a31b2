/*
 * Builds the path of a named cache folder under the external cache dir when storage is mounted and
 * that dir exists, otherwise under the internal one. The folder itself is not created.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where a named disk cache lives: the external cache when storage is mounted, else the internal one.
 */
public class CacheDirs {

    public static String getDiskCacheDir(Context context, String name) {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, name).getPath();
    }
}
