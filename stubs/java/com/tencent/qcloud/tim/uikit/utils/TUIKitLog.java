/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

public class TUIKitLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
