package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Stand-in for the Xiaomi MiPush SDK: no MiPush service here, so no registration id. */
public class MiPushClient {
    /**
     * Empty: MiPush registers with its server here.
     */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static String getRegId(Context context) {
        return null;
    }
}
