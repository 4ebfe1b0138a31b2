package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) ad network SDK's entry class: ads are a service not rebuilt here.
 * Its presence on the class path is what marks the network as installed (AdSource).
 */
public final class TTAdSdk {
}
