package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle (CSJ) ad network SDK's entry class: ads are a service not rebuilt here.
 * Its presence on the class path is what marks the network as installed (AdSource). init keeps the
 * config; start answers success on the calling thread once init was called, else fail.
 */
public final class TTAdSdk {
    static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager() {
    };

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "init not called");
        } else {
            callback.success();
        }
    }

    /** Applies the extra data (privacy flags) of a rebuilt config to the kept one. */
    public static void updateAdConfig(TTAdConfig update) {
        if (config != null) {
            config.data = update.data;
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
