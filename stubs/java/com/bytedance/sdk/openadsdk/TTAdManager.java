package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle (CSJ) ad network SDK's ad manager: ads are a service not rebuilt here.
 */
public interface TTAdManager {
    /** No permissions are asked here. */
    default void requestPermissionIfNecessary(Context context) {
    }

    default TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
