package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the Pangle (CSJ) mediation manager of a native ad: ads are a service not rebuilt here. */
public interface MediationNativeManager extends MediationBaseManager {
    /** Whether the network renders the ad itself (express) rather than the app. */
    boolean isExpress();
}
