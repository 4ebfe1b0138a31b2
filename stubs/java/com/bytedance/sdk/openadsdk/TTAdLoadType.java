package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) load type: ads are a service not rebuilt here. */
public enum TTAdLoadType {
    LOAD, PRELOAD
}
