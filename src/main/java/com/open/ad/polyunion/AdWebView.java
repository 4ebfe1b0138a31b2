/*
 * A WebView preset for ad landing pages, with JavaScript, DOM storage and zoom on and caching off.
 * It exposes a JsBridge object to page scripts and sends downloads to AppDownloadListener. Its
 * WebViewClient controls every navigation: http and https links load in place, and other schemes
 * go to external apps. It reports history state to a NavigationListener registered through
 * setRefrash. On leaving the window the view hides itself and is destroyed after a short delay, so
 * it cannot be reused.
 */
package com.open.ad.polyunion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.Method;

import ad.report.util.AdUtil;
import ad.banner.AppDownloadListener;
import ad.banner.CloudLog;
import ad.banner.JsBridge;
import ad.banner.ToastUtils;

import org.json.JSONObject;

public class AdWebView extends WebView {
    /**
     * Set only through setRefrash; until then the history callbacks skip notification.
     */
    public NavigationListener navigationListener;
    public boolean pageLoading = false;
    /**
     * Becomes true after the first page finishes and is never reset here.
     */
    public boolean pageFinished = false;
    public float scale = 0f;

    @SuppressLint("SetJavaScriptEnabled")
    public AdWebView(final Context context, Handler handler) {
        super(context);
        final WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= 3) {
            webSettings.setBuiltInZoomControls(true);
            // The user agent string comes from AdUtil instead of the WebView default.
            webSettings.setUserAgentString(AdUtil.getUserAgent(context));
        }
        // LOAD_NO_CACHE makes every page load come from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        try {
            // Remote debugging of page contents follows the host app's debuggable flag.
            boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            // Looked up by reflection, so where the method does not exist the exception is caught
            // and only logged.
            Method method = WebView.class.getMethod("setWebContentsDebuggingEnabled", new Class[]{Boolean.TYPE});
            method.invoke(this, new Object[]{Boolean.valueOf(debuggable)});
            CloudLog.debug("setWebContentsDebuggingEnabled(" + debuggable + ")");
        } catch (Exception e) {
            CloudLog.debug("no setWebContentsDebuggingEnabled");
        }
        // Page scripts reach the JsBridge under the global name cloooud.
        addJavascriptInterface(new JsBridge(this, handler), "cloooud");
        // Downloads are passed to AppDownloadListener together with an empty JSON object.
        setDownloadListener(new AppDownloadListener(context, new JSONObject(), handler));
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (navigationListener != null) {
                    // Both this callback and doUpdateVisitedHistory push the same state, so the
                    // listener sees fresh canGoBack and canGoForward values after each navigation.
                    navigationListener.setForwardButtonEnable(canGoForward());
                    navigationListener.setFirstPage(!canGoBack());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished = true;
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                if (navigationListener != null) {
                    navigationListener.setForwardButtonEnable(canGoForward());
                    navigationListener.setFirstPage(!canGoBack());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String desc, String failingUrl) {
                CloudLog.debug("AdContainer onReceivedError", errorCode, desc, failingUrl);
                super.onReceivedError(view, errorCode, desc, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
                CloudLog.debug("AdContainer ssl error & cancel!");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                CloudLog.debug("AdContainer shouldOverrideUrlLoading", url);
                CloudLog.error("AdContainer shouldOverrideUrlLoading", url);
                // URL macros are replaced before the scheme is examined.
                url = AdUtil.replaceUrlMacros(context, url);
                // Mail, map, phone and SMS links open in an external app; a failure to start one
                // is only printed.
                if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || url.startsWith("sms:")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    CloudLog.debug("view.loadUrl ---" + url);
                    // Web links load into this same view, and returning true stops the WebView
                    // from loading the original as well.
                    view.loadUrl(url);
                } else {
                    if (Build.VERSION.SDK_INT >= 4) {
                        Intent intent;
                        try {
                            // An unparsable intent URI is dropped: returning true cancels the
                            // navigation without any message.
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        } catch (Exception e) {
                            return true;
                        }
                        // The context is cast to Activity here, so this path expects the view to
                        // have been created with an Activity context.
                        PackageManager pm = ((Activity) context).getPackageManager();
                        ResolveInfo info = pm.resolveActivity(intent, 0);
                        // The toast naming the target app appears only when an activity resolves,
                        // but the launch below is attempted either way.
                        if (info != null) {
                            CharSequence label = info.loadLabel(pm);
                            String appName = label.toString();
                            ToastUtils.showToast(context, "正在跳转至" + appName, Toast.LENGTH_LONG);
                        }
                        // Clearing component and selector leaves the system to resolve the intent
                        // from its action and data.
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= 15) {
                            intent.setSelector(null);
                        }

                        try {
                            // When no app matches, startActivity throws and the catch silently
                            // ignores the link.
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                            // no activity can handle the link
                        }
                    }
                    return true;
                }

                // Every branch returns true, so the WebView never follows a URL by itself.
                return true;
            }
        });
        // A plain WebChromeClient by default; AdLandingView later replaces it with one that
        // reports load progress.
        setWebChromeClient(new WebChromeClient());

    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WebSettings settings = getSettings();
        settings.setBuiltInZoomControls(true);
        // The view is hidden at once, and destroy() runs on the main thread after the
        // zoom-controls timeout; the WebView must not be used after detaching.
        setVisibility(View.GONE);
        long delayed = ViewConfiguration.getZoomControlsTimeout();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                destroy();
            }
        }, delayed);
        CloudLog.debug("lpwebview onDetachedFromWindow!!!");

    }

    /**
     * A null listener is ignored, so an existing listener cannot be cleared this way.
     */
    public void setRefrash(NavigationListener listener) {
        if (listener != null) {
            this.navigationListener = listener;
        }
    }

    /**
     * Receives navigation state from AdWebView after page starts and history updates.
     */
    public interface NavigationListener {
        /**
         * 设置是否第一个页面
         */
        void setFirstPage(boolean first);

        /**
         * 设置前进按钮是否可用
         */
        void setForwardButtonEnable(boolean enable);
    }

}
