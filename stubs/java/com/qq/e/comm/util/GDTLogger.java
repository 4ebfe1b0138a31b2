// Stand-in for the GDT ad SDK's logger (com.qq.e, an ad service): writes to the platform log.
package com.qq.e.comm.util;

import android.util.Log;

public final class GDTLogger {
    private GDTLogger() {
    }

    public static void d(String msg) {
        Log.d("GDTLogger", msg);
    }
}
