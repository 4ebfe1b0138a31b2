package com.alimm.tanx.core.utils;

import android.util.Log;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class LogUtils {
    public static String getStackTraceMessage(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
