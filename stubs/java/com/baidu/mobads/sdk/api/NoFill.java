// Part of the Baidu ad network SDK stand-in: every load answers "no ad" through the caller's
// listener, posted to the main thread as the SDK's own callbacks would be.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final int CODE = 3;
    static final String MESSAGE = "no ad: the Baidu SDK is a stand-in";

    private NoFill() {
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
