/*
 * Connects Sonic sessions to the one WebView given through setWebView, forwarding load calls to it
 * and tearing it down in destroyWebView.
 */
package app.sonic;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

import app.badge.RequestHeaders;

import java.util.HashMap;

public class SonicWebSession extends SonicSessionClient {

    private WebView webView;

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * The view is detached from its parent before it is stopped, cleared and destroyed, and the
     * field is then nulled so the destroyed view is not reused.
     */
    public void destroyWebView() {
        clearHistory();
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers) {
        // The headers argument is not forwarded, so the data loads the same as in
        // loadDataWithBaseUrl.
        loadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);

    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        // extraData is ignored, and the request carries the headers from
        // RequestHeaders.buildHeaders(null).
        webView.loadUrl(url, RequestHeaders.buildHeaders(null));
    }
}
