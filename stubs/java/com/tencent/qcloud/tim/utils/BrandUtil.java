/*
 * Stand-in for the push helpers of the app's TUIKit fork (not in the tree). Written from its
 * callers, only the members they use. There is no vendor push on this device.
 */
package com.tencent.qcloud.tim.utils;

import android.os.Build;

/** The phone maker, to pick its push service. */
public class BrandUtil {
    public static boolean isBrandHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
