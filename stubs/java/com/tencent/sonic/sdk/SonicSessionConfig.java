// Stand-in for VasSonic (com.tencent.sonic.sdk), not served by Maven Central. No page cache or
// diffing: a session passes its page through to the WebView. A session's settings, kept as given.
package com.tencent.sonic.sdk;

import java.util.HashMap;
import java.util.Map;

public class SonicSessionConfig {
    final boolean supportLocalServer;
    final Map<String, String> customRequestHeaders;

    private SonicSessionConfig(Builder builder) {
        supportLocalServer = builder.supportLocalServer;
        customRequestHeaders = new HashMap<>(builder.customRequestHeaders);
    }

    public static class Builder {
        private boolean supportLocalServer;
        private final Map<String, String> customRequestHeaders = new HashMap<>();

        public Builder setSupportLocalServer(boolean enable) {
            supportLocalServer = enable;
            return this;
        }

        public Builder setCustomRequestHeaders(Map<String, String> headers) {
            customRequestHeaders.clear();
            if (headers != null) {
                customRequestHeaders.putAll(headers);
            }
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig(this);
        }
    }
}
