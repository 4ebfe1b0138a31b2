// Stand-in for VasSonic (com.tencent.sonic.sdk), not served by Maven Central. No page cache or
// diffing: a session passes its page through to the WebView: one page; once its client is ready the page loads there.
package com.tencent.sonic.sdk;

public class SonicSession {
    private final String url;
    private SonicSessionClient client;
    private boolean destroyed;

    SonicSession(String url) {
        this.url = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (this.client != null || destroyed) {
            return false;
        }
        this.client = client;
        client.session = this;
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    /** Loads the page again. */
    public boolean refresh() {
        if (client == null || destroyed) {
            return false;
        }
        client.loadUrl(url, null);
        return true;
    }

    public void destroy() {
        destroyed = true;
        if (client != null) {
            client.session = null;
            client = null;
        }
    }

    void onClientReady() {
        refresh();
    }
}
