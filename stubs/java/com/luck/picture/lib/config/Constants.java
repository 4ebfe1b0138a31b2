// Stand-in for the app's fork of PictureSelector 2.x (com.luck.picture.lib), which no registry
// serves: the folder that the app's saved pictures go under.
package com.luck.picture.lib.config;

import android.app.Application;
import android.content.Context;

import java.io.File;

public final class Constants {
    private Constants() {
    }

    /** The app's own files folder (external if there is one), with a trailing slash; it exists. */
    public static String getBaseFolder() {
        Context context = application();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
