package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) ad request: ads are a service not rebuilt here. Keeps the code id
 * and user id the caller sets.
 */
public class AdSlot {
    String codeId;
    String userId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
