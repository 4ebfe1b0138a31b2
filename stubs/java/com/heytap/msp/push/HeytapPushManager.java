/*
 * Stand-in for the OPPO (HeyTap) push SDK: only the members the app calls. There is no OPPO push
 * service on this device, so it reports no support and a registration gets no answer.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static boolean isSupportPush() {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }
}
