// Stand-in for the GDT (Tencent) ad network SDK's global settings: ads are a service not rebuilt
// here. It keeps the privacy answers the app gives; only the members the app calls.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    public static boolean agreePrivacyStrategy = true;
    public static int personalizedState;
    public static boolean enableCollectAppInstallStatus = true;
    public static final Map<String, String> extraUserData = new HashMap<>();

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static void setExtraUserData(Map<String, String> data) {
        extraUserData.putAll(data);
    }
}
