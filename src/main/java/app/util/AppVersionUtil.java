/*
 * Reads the version name from the package manager. It also finds a process name by matching a pid
 * against this app's running processes.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import app.AppContext;

/**
 * The app's version name and the name of a process of this app.
 */
public class AppVersionUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup yields an empty string, not null.
            return "";
        }
    }

    /** null when the pid is not one of this app's processes. */
    public static String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // A missing activity service or a missing process list returns null, the same as a pid
        // that matches nothing.
        if (am == null || am.getRunningAppProcesses() == null) return null;
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) return info.processName;
        }
        return null;
    }
}
