// Stand-in for the Baidu ad network SDK's start-up config (an ad service not rebuilt here): it
// holds what the builder sets, and init only marks the SDK as started.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static boolean initialized;
    private final String appsid;
    private final boolean https;
    private final boolean debug;

    private BDAdConfig(Builder b) {
        appsid = b.appsid;
        https = b.https;
        debug = b.debug;
    }

    public void init() {
        initialized = appsid != null;
    }

    public static class Builder {
        private String appsid;
        private boolean https;
        private boolean debug;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
