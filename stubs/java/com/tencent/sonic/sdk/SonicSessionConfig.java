// Stand-in for VasSonic (com.tencent.sonic.sdk), not served by Maven Central. No page cache or
// diffing: a session passes its page through to the WebView: a session's settings (none are kept).
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    private SonicSessionConfig() {
    }

    public static class Builder {
        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
