package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK's init config: ads are a service not rebuilt here. */
public class SdkConfig {
    public String appId;
    public boolean debug;
    public boolean showNotification;
    public KsCustomController customController;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder showNotification(boolean show) {
            config.showNotification = show;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            config.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
