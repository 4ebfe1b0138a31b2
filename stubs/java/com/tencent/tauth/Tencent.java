package com.tencent.tauth;

import android.content.Context;

/** Stand-in for the QQ open SDK (a sign-in service, not rebuilt): holds the app id only. */
public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }
}
