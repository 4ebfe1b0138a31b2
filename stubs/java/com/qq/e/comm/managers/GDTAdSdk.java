// Stand-in for the GDT ad SDK's entry point (com.qq.e, an ad service not rebuilt here): it starts
// at once and holds no buyer id or SDK info, so S2S bid tokens stay empty.
package com.qq.e.comm.managers;

import android.content.Context;

import java.util.Map;

public final class GDTAdSdk {
    private static Context context;
    private static String appId;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static final class GDTAdManager {
        public String getBuyerId(Map<String, Object> params) {
            return null;
        }

        public String getSDKInfo(String posId) {
            return null;
        }
    }

    public static void initWithoutStart(Context ctx, String id) {
        context = ctx;
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (listener == null) {
            return;
        }
        if (context == null || appId == null) {
            listener.onStartFailed(new IllegalStateException("initWithoutStart was not called"));
        } else {
            listener.onStartSuccess();
        }
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
