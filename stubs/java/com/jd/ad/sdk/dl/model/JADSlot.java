// Stand-in for the JD ad SDK's ad slot description (an ad service): holds what the builder sets.
package com.jd.ad.sdk.dl.model;

public class JADSlot {
    private final String slotID;
    private final float width;
    private final float height;
    private final float imageWidth;
    private final float imageHeight;
    private final float tolerateTime;
    private final int skipTime;
    private final boolean skipButtonHidden;
    private final boolean closeButtonHidden;
    private final int adType;

    private JADSlot(Builder b) {
        slotID = b.slotID;
        width = b.width;
        height = b.height;
        imageWidth = b.imageWidth;
        imageHeight = b.imageHeight;
        tolerateTime = b.tolerateTime;
        skipTime = b.skipTime;
        skipButtonHidden = b.skipButtonHidden;
        closeButtonHidden = b.closeButtonHidden;
        adType = b.adType;
    }

    public static class Builder {
        private String slotID;
        private float width;
        private float height;
        private float imageWidth;
        private float imageHeight;
        private float tolerateTime;
        private int skipTime;
        private boolean skipButtonHidden;
        private boolean closeButtonHidden;
        private int adType;

        public Builder setSlotID(String slotID) {
            this.slotID = slotID;
            return this;
        }

        public Builder setSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setImageSize(float width, float height) {
            imageWidth = width;
            imageHeight = height;
            return this;
        }

        public Builder setTolerateTime(float seconds) {
            tolerateTime = seconds;
            return this;
        }

        public Builder setSkipTime(int seconds) {
            skipTime = seconds;
            return this;
        }

        public Builder setSkipButtonHidden(boolean hidden) {
            skipButtonHidden = hidden;
            return this;
        }

        public Builder setCloseButtonHidden(boolean hidden) {
            closeButtonHidden = hidden;
            return this;
        }

        public Builder setAdType(int type) {
            adType = type;
            return this;
        }

        public JADSlot build() {
            return new JADSlot(this);
        }
    }
}
