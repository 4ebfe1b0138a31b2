package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) ad network SDK's ad manager: ads are a service not rebuilt here.
 */
public interface TTAdManager {
}
