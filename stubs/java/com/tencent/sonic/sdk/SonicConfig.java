// Stand-in for VasSonic (com.tencent.sonic.sdk), not served by Maven Central. No page cache or
// diffing: a session passes its page through to the WebView: the engine's settings (none are kept).
package com.tencent.sonic.sdk;

public class SonicConfig {
    private SonicConfig() {
    }

    /**
     * Unlike VasSonic's Builder, which has setters for cache and preload limits, this one has
     * none.
     */
    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
