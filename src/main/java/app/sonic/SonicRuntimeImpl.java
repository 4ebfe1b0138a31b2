/*
 * Supplies the Sonic web-cache SDK with the app's platform hooks. These are the user agent from
 * RequestHeaders, the current user id as the account, cookies through the WebView CookieManager,
 * logging through android.util.Log, and WebResourceResponse construction. Every URL is treated as
 * a Sonic URL and the network is always reported as valid, while the toast and error callbacks do
 * nothing.
 */
package app.sonic;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import com.tencent.sonic.sdk.SonicRuntime;
import com.tencent.sonic.sdk.SonicSessionClient;

import app.badge.RequestHeaders;
import app.call.api.UserRepository2;
import app.data.model.UserInfo2;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Sonic 的 Runtime 处理
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public String getUserAgent() {
        return RequestHeaders.getUserAgent();
    }

    @Override
    public String getCurrentUserAccount() {
        UserInfo2 userInfo = UserRepository2.getCurrentUser();
        // With no logged-in user a fixed account string is returned, so all logged-out sessions
        // report the same account.
        return userInfo != null ? userInfo.realmGet$userid() : "com.rallarix.apppublicmodule";
    }

    @Override
    public boolean setCookie(String url, List<String> cookies) {
        // Returns false without touching cookies when the URL is empty or the list is null or
        // empty. Otherwise each cookie string is set on the URL one at a time.
        if (!TextUtils.isEmpty(url) && cookies != null && cookies.size() > 0) {
            CookieManager cookieManager = CookieManager.getInstance();
            for (String coo : cookies) {
                cookieManager.setCookie(url, coo);
            }
            return true;
        }
        return false;
    }

    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public void showToast(CharSequence text, int duration) {

    }

    @Override
    public void postTaskToThread(Runnable task, long delayMillis) {
        // Each task gets its own new thread named SonicThread and starts right away.
        new Thread(task,"SonicThread").start();
    }

    @Override
    public void notifyError(SonicSessionClient client, String url, int errorCode) {

    }

    @Override
    public File getSonicCacheDir() {
        return super.getSonicCacheDir();
    }

    @Override
    public boolean isSonicUrl(String url) {
        return true;
    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers) {
        WebResourceResponse webResourceResponse =
                new WebResourceResponse(mimeType, encoding, data);
        // Response headers can only be set from API 21 (Lollipop), so older devices get the
        // response without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webResourceResponse.setResponseHeaders(headers);
        }
        return webResourceResponse;
    }

    @Override
    public boolean isNetworkValid() {
        return true;
    }

    @Override
    public void log(String tag, int level, String message) {
        // Only ERROR and INFO map to their own Log calls, and every other level, such as WARN, is
        // logged at debug.
        switch (level) {
            case Log.ERROR:
                Log.e(tag, message);
                break;
            case Log.INFO:
                Log.i(tag, message);
                break;
            default:
                Log.d(tag, message);
                break;
        }
    }

    @Override
    public String getHostDirectAddress(String host) {
        // 不指定host对应的直连IP地址
        return null;
    }

}
