package com.kwad.sdk.api;

/** Stand-in for the Kuaishou full-screen video play options: ads are a service not rebuilt here. */
public class KsVideoPlayConfig {
    boolean landscape;
    boolean soundEnable = true;

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) {
            config.landscape = landscape;
            return this;
        }

        public Builder videoSoundEnable(boolean enable) {
            config.soundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
