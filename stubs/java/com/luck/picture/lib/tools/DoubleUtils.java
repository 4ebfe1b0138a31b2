// Stand-in for the app's fork of PictureSelector 2.x (com.luck.picture.lib), which no registry
// serves: guards against a second tap in quick succession.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public final class DoubleUtils {
    private static final long TIME = 800;
    private static long lastClickTime;

    private DoubleUtils() {
    }

    /** True when the last call was less than 800 ms ago (such a call does not restart the time). */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(TIME);
    }

    /** True when the last call was less than time ms ago (such a call does not restart the time). */
    public static boolean isFastDoubleClick(long time) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < time) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
