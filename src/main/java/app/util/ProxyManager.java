/*
 * Lazily creates one shared HttpProxyCacheServer and turns web URLs into local proxy URLs, so
 * streamed media is cached on the device.
 */
package app.util;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class ProxyManager {
    private static ProxyManager instance;

    private HttpProxyCacheServer proxy;

    private ProxyManager() {

    }

    public static ProxyManager getInstance() {
        if (null == instance) {
            instance = new ProxyManager();
        }

        return instance;
    }

    private HttpProxyCacheServer createProxy(Context context) {
        // The application context keeps the long-lived proxy from holding an activity; the cache
        // is capped at 100 × 1024 × 1024 bytes, i.e. 100 MiB.
        return new HttpProxyCacheServer.Builder(context.getApplicationContext())
                .maxCacheSize(100L * 1024 * 1024)
                .build();
    }

    public HttpProxyCacheServer getProxy(Context context) {
        if (null == proxy) {
            // The first caller's context builds the proxy; later contexts are ignored.
            proxy = createProxy(context);
        }

        return proxy;
    }

    public String getProxyUrl(Context context, String url) {
        // Only http and https URLs go through the proxy; other strings, such as local paths, come
        // back unchanged, and a null url throws NullPointerException.
        if (url.startsWith("http://") ||
                (url.startsWith("https://") && null != getProxy(context))) {
            return getProxy(context).getProxyUrl(url);
        }

        return url;
    }

}
