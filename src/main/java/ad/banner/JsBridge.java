/*
 * Holds a WebView and a Handler for a JavaScript bridge whose single exposed method, doAction,
 * accepts a params string from page script and does nothing with it.
 */
package ad.banner;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JsBridge {

    public Handler handler;
    public WebView webView;

    /**
     * 传入两个参数的构造器
     *
     * @param webView
     * @param handler
     */
    public JsBridge(WebView webView, Handler handler) {
        this.webView = webView;
        this.handler = handler;
    }

    @JavascriptInterface
    public void doAction(String params) {
    }
}
