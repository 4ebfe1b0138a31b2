// Stand-in for the Kuaishou ad network SDK's entry class: ads are a service not rebuilt here.
// Only the members the app calls. The load manager exists once init was called.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static boolean personalRecommendRefused;
    static SdkConfig config;
    private static KsLoadManager loadManager;

    public static void setPersonalRecommend(boolean refuse) {
        personalRecommendRefused = refuse;
    }

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        loadManager = new KsLoadManager();
    }

    public static void start() {
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
