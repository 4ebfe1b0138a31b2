/*
 * Stand-in for the push helpers of the app's TUIKit fork (not in the tree). Written from its
 * callers, only the members they use. There is no vendor push on this device.
 */
package com.tencent.qcloud.tim.utils;

import android.os.Build;

public class HonorUtil {
    /** An Honor phone made after Honor left Huawei (its own push service, not HMS). */
    public static boolean isHonorNewDevice() {
        return "honor".equalsIgnoreCase(Build.BRAND) && "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
