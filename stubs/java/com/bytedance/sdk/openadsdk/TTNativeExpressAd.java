package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) ad network SDK's express ad: ads are a service not rebuilt here.
 * Only the members the app calls.
 */
public interface TTNativeExpressAd {
    int getInteractionType();

    int getImageMode();
}
