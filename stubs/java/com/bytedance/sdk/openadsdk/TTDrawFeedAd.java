package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

/** Stand-in for the Pangle (CSJ) draw (full-screen video feed) ad: ads are a service not rebuilt here. */
public interface TTDrawFeedAd extends TTFeedAd {
    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setExpressRenderListener(MediationExpressRenderListener listener);

    void render();
}
