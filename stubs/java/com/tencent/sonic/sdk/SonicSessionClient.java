// Stand-in for VasSonic (com.tencent.sonic.sdk), not served by Maven Central. No page cache or
// diffing: a session passes its page through to the WebView: the side of a session that shows the page, in a WebView.
package com.tencent.sonic.sdk;

import android.os.Bundle;

import java.util.HashMap;

public abstract class SonicSessionClient {
    SonicSession session;

    public abstract void loadUrl(String url, Bundle extraData);

    public abstract void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    public abstract void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers);

    /** The WebView is set up: the session's page loads now. */
    public boolean clientReady() {
        if (session == null) {
            return false;
        }
        session.onClientReady();
        return true;
    }

    /** No cached resource: the WebView fetches every resource itself (null). */
    public Object requestResource(String url) {
        return null;
    }

    /**
     * Does nothing in this stub, while in VasSonic it tells the bound session that the page has
     * finished.
     */
    public void pageFinish(String url) {
    }

    public void clearHistory() {
    }
}
