// Stand-in for the app's fork of PictureSelector 2.x (com.luck.picture.lib), which no registry
// serves: a second guard against quick repeats, with a time of its own apart from DoubleUtils'.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public final class DoubleUtils3 {
    private static final long TIME = 800;
    private static long lastClickTime;

    private DoubleUtils3() {
    }

    /** True when the last call was less than 800 ms ago (such a call does not restart the time). */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
