// Stand-in for the Baidu ad network SDK's privacy settings: ads are a service not rebuilt here.
// Only the members the app calls.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static boolean limitPersonalAds;

    public static void setLimitPersonalAds(boolean limit) {
        limitPersonalAds = limit;
    }
}
