/*
 * Shows a follow-list web page in a WebView, using a Sonic session to serve or preload its
 * resources. onViewReady builds the URL, creates the session and binds a SonicWebSession client to
 * the WebView, loads the page, then installs the WebViewClient and WebSettings. The WebViewClient
 * passes resource requests to the session and records each finished URL in currentUrl. Later loads
 * build their request headers from that stored URL. unbindViews destroys the Sonic client and
 * session before the base class unbinds the views.
 */
package com.rallarix.lm.module.msg.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseFrameView;
import com.rallarix.baselibs.web.GoBackCustomAction;
import com.rallarix.lm.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

import app.util.ToastUtil2;
import app.scheme.SchemeRouter;
import app.sonic.SonicWebSession;
import app.net.ApiEndpoints;
import app.badge.RequestHeaders;

public class Visitor_fragment extends BaseFrameView {
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.btn_refresh)
    public FloatingActionButton btnRefresh;
    private SonicSession sonicSession;
    private SonicWebSession sonicClient = null;
    private String url;
    public static final String URL_KEY = "url";
    public static final String TITLE_KEY = "title";
    public static final String USE_WEB_TITLE_KEY = "useWebTitle";

    private boolean loaded;
    public static final String GO_BACK_CUSTOM_ACTION_KEY = "goBackCustomAction";
    private GoBackCustomAction goBackCustomAction;
    private TextView titleView;

    /**
     * Set in onPageFinished, so it is null until the first page has finished loading; every
     * loadUrl call builds its headers from it.
     */
    private String currentUrl;

    /**
     * Reloads the starting url rather than the page currently shown, using headers built from the
     * last finished URL.
     */
    public void loadWebView() {
        if (webview != null) {
            webview.loadUrl(url, RequestHeaders.buildHeaders(currentUrl));
        }
    }

    @Override
    public void unbindViews() {
        // Both Sonic objects are set to null after being destroyed, so a repeated unbind skips
        // them.
        if (sonicClient != null) {
            sonicClient.destroyWebView();
            sonicClient = null;
        }
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        goBackCustomAction = null;
        super.unbindViews();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        url = "https://app-host.example/user/followlist/viewlist.php";
        // Only the first occurrence of the host text is replaced by ApiEndpoints.HOST_NAME, and
        // the result is then passed through ApiEndpoints.redirect.
        url = url.replaceFirst("app-host.example", ApiEndpoints.HOST_NAME);
        // a loopback host (the stand-in server) is spoken to in plain HTTP
        url = ApiEndpoints.redirect(url);
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        // create a sonic session for the url
        sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
        // createSession may return null; the client is then never created, and the page loads
        // directly with every request interception returning null.
        if (null != sonicSession) {
            sonicClient = new SonicWebSession();
            sonicSession.bindClient(sonicClient);
        }
        if (sonicClient != null) {
            sessionConfigBuilder.setCustomRequestHeaders(RequestHeaders.buildHeaders(currentUrl));
            sonicClient.setWebView(webview);
            sonicClient.clientReady();
        }
        // Runs whether or not a Sonic session exists.
        webview.loadUrl(url, RequestHeaders.buildHeaders(currentUrl));
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sonicSession!=null){
                    sonicSession.refresh();
                }
            }
        });

        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the WebView's default long-press
                // behaviour never starts.
                return true;
            }
        });

        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (sonicSession != null) {
                    // The session client either returns a response for the URL or null, and null
                    // lets the WebView fetch the resource itself.
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                return null;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Sends API 21+ requests through the String overload, so both paths go through the
                // same Sonic logic.
                return this.shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Visitor_fragment.this.currentUrl = url;
                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return this.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on any SSL error, so the page is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // SchemeRouter gets the first chance at every URL. The cast requires this view's
                // context to be an Activity.
                if (SchemeRouter.route((Activity) getContext(), url)) {
                    return true;
                }
                if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        ((Activity) getContext()).startActivity(intent);
                    } catch (Exception e) {
                        if (url.startsWith("weixin://")) {
                            ToastUtil2.showToast("无法打开微信客户端，请检查是否已安装微信");
                        } else if (url.startsWith("alipays://")) {
                            ToastUtil2.showToast("无法打开支付宝客户端，请检查是否已安装支付宝");
                        } else {
                            ToastUtil2.showToast("无法启动支付");
                        }
                    }
                } else {
                    // Any other URL is loaded inside this WebView, with headers built from the
                    // page that finished last.
                    view.loadUrl(url, RequestHeaders.buildHeaders(Visitor_fragment.this.currentUrl));
                    if (titleView != null) {
                        titleView.setVisibility(View.VISIBLE);
                    }
                }
                // Returns true for every URL, so the WebView never loads a link by itself.
                return true;
            }
        });
        WebSettings settings = webview.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Available only from API 21, so the call is version-guarded.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);

        // Neither passwords nor form data are saved by the WebView.
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        /**
         * 适应屏幕大小显示
         */
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);

    }

    public Visitor_fragment(@NonNull Context context) {
        super(context);
    }


    @Override
    public int getViewId() {
        return R.layout.visitor_fragment;
    }
}
