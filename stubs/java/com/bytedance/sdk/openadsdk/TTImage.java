package com.bytedance.sdk.openadsdk;

/** Stand-in for a Pangle (CSJ) ad image: ads are a service not rebuilt here. */
public interface TTImage {
    String getImageUrl();
}
