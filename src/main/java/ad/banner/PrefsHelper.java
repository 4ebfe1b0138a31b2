/*
 * Stores timestamps and the FileProvider authority in one private SharedPreferences file. Each
 * expiry check compares the current time with the saved one; the matching save call restarts the
 * interval. Writes use apply, so they finish in the background.
 */
package ad.banner;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When AdCacheFiles last cleared its APK folder (weekly) and its video folder (daily).
 */
public final class PrefsHelper {
    /**
     * 7 days, or 604,800,000 ms; VIDEO_CLEAR_INTERVAL is 24 hours, or 86,400,000 ms.
     */
    public static final long FILE_CHECK_INTERVAL = 7L * 24 * 3600 * 1000;
    public static final long VIDEO_CLEAR_INTERVAL = 24L * 3600 * 1000;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("cloooud_poly_config", Context.MODE_PRIVATE);
    }

    public static boolean isFileCheckExpired(Context context) {
        // An unsaved time reads as 0, so the first check is always expired. A clock set back makes
        // the difference negative, and the check stays false until the clock passes the saved time
        // again.
        return System.currentTimeMillis() - prefs(context).getLong("fileCheckTime", 0) > FILE_CHECK_INTERVAL;
    }

    public static void saveFileCheckTime(Context context) {
        prefs(context).edit().putLong("fileCheckTime", System.currentTimeMillis()).apply();
    }

    public static boolean isVideoClearExpired(Context context) {
        return System.currentTimeMillis() - prefs(context).getLong("videoClearTime", 0) > VIDEO_CLEAR_INTERVAL;
    }

    public static void saveVideoClearTime(Context context) {
        prefs(context).edit().putLong("videoClearTime", System.currentTimeMillis()).apply();
    }

    /** The FileProvider authority the host app gives for installing downloaded apps. */
    public static void saveAuthority(Context context, String authority) {
        prefs(context).edit().putString("authority", authority).apply();
    }
}
