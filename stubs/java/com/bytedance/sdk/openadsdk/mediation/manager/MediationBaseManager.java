package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the Pangle (CSJ) mediation prices of a loaded ad: ads are a service not rebuilt here. */
public interface MediationBaseManager {
    /** An eCPM as the SDK reports it: a string in cents, possibly empty. */
    interface EcpmInfo {
        String getEcpm();
    }

    EcpmInfo getBestEcpm();

    EcpmInfo getShowEcpm();
}
