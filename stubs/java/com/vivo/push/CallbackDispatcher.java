package com.vivo.push;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the vivo push SDK: runs callbacks on the main thread. */
public class CallbackDispatcher {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
