/*
 * Sets up a JavaScript-enabled WebView whose client splits links by scheme and, while a Sonic
 * session is active, serves requests from it and reports finished pages to it. loadSonicUrl
 * replaces any earlier session before loading, so at most one session exists at a time. release
 * ends the session, drops the listener and destroys the view, after which the view must not be
 * used.
 */
package com.rallarix.lm.web;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

import java.lang.ref.WeakReference;

import app.net.ApiEndpoints;
import app.route.action.BaseAction;
import app.scheme.SchemeRouter;
import app.sonic.SonicWebSession;

/**
 * The app's web view: pages load through a Sonic session when the engine gives one, and links
 * of the app's own scheme go through the router. A page's close link goes to the listener when
 * there is one.
 */
public class BrowserView extends WebView {

    public interface LoadListener {
        /** A page has loaded; gives the page's cookie. */
        void onUrlChanged(String cookie);

        void onCloseRequested();
    }

    /**
     * May stay null; then close links go to the router like any other app-scheme link, and page
     * loads report nothing.
     */
    private LoadListener loadListener;
    /**
     * Non-null only between a loadSonicUrl that got a session and the next release; the client
     * callbacks check it on every request.
     */
    private SonicSession sonicSession;
    private SonicWebSession sonicClient;

    public BrowserView(WeakReference<Context> context) {
        super(context.get());
        setUp();
    }

    /** Inflated from a layout: the main screen's web ad layer. */
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (!SchemeRouter.SCHEME.equals(uri.getScheme())) {
                    // Links of other schemes are left to the WebView to load itself.
                    return false;
                }
                if (BaseAction.CLOSE.equals(uri.getHost()) && loadListener != null) {
                    loadListener.onCloseRequested();
                } else if (getContext() instanceof Activity) {
                    SchemeRouter.route((Activity) getContext(), url);
                }
                // App-scheme links are always consumed, even when the context is not an Activity
                // and nothing handles them.
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (sonicSession != null) {
                    // A null answer from the session client makes the WebView fetch the resource
                    // normally.
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
                if (loadListener != null) {
                    loadListener.onUrlChanged(CookieManager.getInstance().getCookie(url));
                }
            }
        });
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void loadSonicUrl(String url) {
        // The address goes through ApiEndpoints.redirect before either the session or loadUrl sees
        // it.
        url = url == null ? null : ApiEndpoints.redirect(url);
        releaseSession();
        if (SonicEngine.isGetInstanceAllowed()) {
            // When the engine is not available no session is made, and the check below falls back
            // to a plain loadUrl.
            sonicSession = SonicEngine.getInstance().createSession(url, new SonicSessionConfig.Builder().build());
        }
        if (sonicSession != null) {
            sonicClient = new SonicWebSession();
            sonicSession.bindClient(sonicClient);
            sonicClient.setWebView(this);
            // With a session, the page is loaded by way of the session client once it reports
            // ready, not by loadUrl here.
            sonicClient.clientReady();
        } else {
            loadUrl(url);
        }
    }

    private void releaseSession() {
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        sonicClient = null;
    }

    public void release() {
        // The listener is dropped before the view is destroyed, so no callback reaches a closing
        // owner.
        releaseSession();
        loadListener = null;
        stopLoading();
        destroy();
    }
}
