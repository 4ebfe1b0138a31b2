package com.tencent.bugly.crashreport;

import android.util.Log;

/** Stand-in for Tencent Bugly (no crash server here): writes reports to the log. */
public class CrashReport {
    private static String userId;

    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * Only logs here, while Bugly itself uploads the report to its server.
     */
    public static void postCatchedException(Throwable throwable) {
        Log.e("CrashReport", "user " + userId, throwable);
    }
}
