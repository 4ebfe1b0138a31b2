package com.huawei.agconnect.config;

import android.content.Context;

/** Stand-in for Huawei AppGallery Connect: the app has no agconnect-services file, so no values. */
public class AGConnectServicesConfig {
    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    /**
     * The path is ignored and every key gives null here, where the real AppGallery Connect config
     * looks the path up among the values it loaded from the app's agconnect-services file.
     */
    public String getString(String path) {
        return null;
    }
}
