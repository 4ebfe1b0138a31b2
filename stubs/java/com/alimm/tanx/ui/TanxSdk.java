package com.alimm.tanx.ui;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alimm.tanx.core.TanxInitListener;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.config.TanxConfig;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class TanxSdk {
    private static final TanxSdk MANAGER = new TanxSdk();
    static volatile boolean initialized;

    /** Succeeds (on the main thread, like the SDK) when the config names an app id. */
    public static void init(Application application, TanxConfig config, TanxInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null || TextUtils.isEmpty(config.getAppId())) {
                listener.a(-1, "appId missing");
                return;
            }
            initialized = true;
            listener.b();
        });
    }

    public static TanxSdk getSDKManager() {
        return MANAGER;
    }

    public ITanxAdLoader createAdLoader(Context context) {
        return new TanxAdLoader(context);
    }
}
