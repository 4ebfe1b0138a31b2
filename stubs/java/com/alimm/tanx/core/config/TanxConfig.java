package com.alimm.tanx.core.config;

import com.alimm.tanx.core.image.ILoader;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class TanxConfig {
    private String appId;

    public String getAppId() {
        return appId;
    }

    /**
     * Only appId reaches the built config here; the other setters are ignored, unlike the SDK's
     * builder, which keeps them.
     */
    public static class Builder {
        private final TanxConfig config = new TanxConfig();

        public Builder appName(String name) {
            return this;
        }

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder idAllSwitch(boolean on) {
            return this;
        }

        public Builder netDebug(boolean on) {
            return this;
        }

        public Builder debug(boolean on) {
            return this;
        }

        public Builder imageLoader(ILoader loader) {
            return this;
        }

        public Builder dark(SettingConfig setting) {
            return this;
        }

        public Builder imei(String imei) {
            return this;
        }

        public TanxConfig build() {
            return config;
        }
    }
}
