package app.util;

import android.content.Context;

import e.f.a.i_2;

/**
 * Lazily built singleton without synchronization, so the first calls are best made from one
 * thread.
 */
public class ProxyManager {
    private static ProxyManager instance;

    private i_2 proxy;

    private ProxyManager() {

    }

    public static ProxyManager getInstance() {
        if (null == instance) {
            instance = new ProxyManager();
        }

        return instance;
    }

    private i_2 createProxy(Context context) {
        // The application context is kept so the proxy does not hold an activity alive;
        // 100L*1024*1024 is 104857600.
        return new i_2.b_2(context.getApplicationContext())
                .h(100L * 1024 * 1024)
                .b();
    }

    /**
     * The first caller's context builds the proxy and later contexts are ignored.
     */
    public i_2 getProxy(Context context) {
        if (null == proxy) {
            proxy = createProxy(context);
        }

        return proxy;
    }

    public String getProxyUrl(Context context, String url) {
        // http URLs always go through the proxy, https only when one exists. Other schemes and
        // local paths come back unchanged.
        if (url.startsWith("http://") ||
                (url.startsWith("https://") && null != getProxy(context))) {
            return getProxy(context).j(url);
        }

        return url;
    }

}
