// Stand-in for the Baidu ad network SDK's feed view style (an ad service): holds what is set.
package com.baidu.mobads.sdk.api;

public class StyleParams {
    private final boolean showDialogFrame;

    private StyleParams(Builder b) {
        showDialogFrame = b.showDialogFrame;
    }

    public static class Builder {
        private boolean showDialogFrame;

        public Builder setShowDialogFrame(boolean show) {
            showDialogFrame = show;
            return this;
        }

        public StyleParams build() {
            return new StyleParams(this);
        }
    }
}
