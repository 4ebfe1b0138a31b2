package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the Pangle (CSJ) mediation request options: ads are a service not rebuilt here. */
public class MediationAdSlot {
    boolean splashShakeButton;

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setSplashShakeButton(boolean show) {
            slot.splashShakeButton = show;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
