// Stand-in for the GDT ad SDK's video options (com.qq.e, an ad service): holds what the builder sets.
package com.qq.e.ads.cfg;

public class VideoOption {
    private final int autoPlayPolicy;
    private final boolean autoPlayMuted;
    private final boolean needProgressBar;
    private final boolean enableUserControl;
    private final boolean enableDetailPage;

    private VideoOption(Builder b) {
        autoPlayPolicy = b.autoPlayPolicy;
        autoPlayMuted = b.autoPlayMuted;
        needProgressBar = b.needProgressBar;
        enableUserControl = b.enableUserControl;
        enableDetailPage = b.enableDetailPage;
    }

    public static final class Builder {
        private int autoPlayPolicy = 1;
        private boolean autoPlayMuted = true;
        private boolean needProgressBar = true;
        private boolean enableUserControl;
        private boolean enableDetailPage = true;

        public Builder setAutoPlayPolicy(int policy) {
            autoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            autoPlayMuted = muted;
            return this;
        }

        public Builder setNeedProgressBar(boolean need) {
            needProgressBar = need;
            return this;
        }

        public Builder setEnableUserControl(boolean enable) {
            enableUserControl = enable;
            return this;
        }

        public Builder setEnableDetailPage(boolean enable) {
            enableDetailPage = enable;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
