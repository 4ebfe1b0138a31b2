// Stand-in for the JD ad SDK's start-up config (an ad service not rebuilt here): holds what the
// builder sets.
package com.jd.ad.sdk.bl.initsdk;

public class JADYunSdkConfig {
    final String appId;
    final boolean enableLog;
    final JADPrivateController privateController;

    private JADYunSdkConfig(Builder b) {
        appId = b.appId;
        enableLog = b.enableLog;
        privateController = b.privateController;
    }

    public static class Builder {
        private String appId;
        private boolean enableLog;
        private JADPrivateController privateController;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public Builder setPrivateController(JADPrivateController controller) {
            privateController = controller;
            return this;
        }

        public JADYunSdkConfig build() {
            return new JADYunSdkConfig(this);
        }
    }
}
