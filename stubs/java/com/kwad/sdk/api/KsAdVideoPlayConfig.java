package com.kwad.sdk.api;

/** Stand-in for the Kuaishou native video play options: ads are a service not rebuilt here. */
public class KsAdVideoPlayConfig {
    boolean soundEnable;
    boolean dataFlowAutoStart;

    public static class Builder {
        private final KsAdVideoPlayConfig config = new KsAdVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) {
            config.soundEnable = enable;
            return this;
        }

        /** Whether the video starts by itself on a mobile data network. */
        public Builder dataFlowAutoStart(boolean autoStart) {
            config.dataFlowAutoStart = autoStart;
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return config;
        }
    }
}
