/*
 * Rewrites URLs whose host is one of the app's known hosts so they point at HOST_NAME. The string
 * and OkHttp Request forms parse or unwrap their input and call the HttpUrl form. HOST_NAME is
 * public and mutable, and it is read fresh on every call, so a change takes effect on the next
 * request.
 */
package app.net;

import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The host that the app's hosts are pointed at. HOST_NAME is the app's override (MainActivity
 * reads it from prefs SpKey.URL_DM); its default is the stand-in server on this machine
 * (stubs/server, port 8080). API hosts, page hosts, the ad hosts and the fixed backup-domain
 * address all go there; a loopback target is spoken to in plain HTTP.
 */
public class ApiEndpoints {
    /**
     * A host with an optional port and no scheme; an empty value turns redirecting off.
     */
    public static String HOST_NAME = "127.0.0.1:8080";
    /**
     * Copies only the initial value; later changes to HOST_NAME do not update HOST.
     */
    public static String HOST = HOST_NAME;

    private static final String[] APP_HOSTS = {"app-server.example", "api.app.example",
            "app-host.example", "app.example", "service.example", "203.0.113.10"};

    public static boolean getEnabled() {
        return !TextUtils.isEmpty(HOST_NAME);
    }

    private static boolean isAppHost(String host, HttpUrl target) {
        // A host also matches if it already equals the target host or ends in the .adnet.example
        // suffix.
        if (host.equals(target.host()) || host.endsWith(".adnet.example")) {
            return true;
        }
        for (String appHost : APP_HOSTS) {
            if (appHost.equals(host)) {
                return true;
            }
        }
        return false;
    }

    /** The url with an app host replaced by HOST_NAME, else the url unchanged. */
    public static HttpUrl redirect(HttpUrl url) {
        if (url == null || !getEnabled()) {
            return url;
        }
        String host = HOST_NAME.replaceFirst(":.*", "");
        boolean local = host.equals("127.0.0.1") || host.equals("localhost");
        HttpUrl target = HttpUrl.parse((local ? "http://" : "https://") + HOST_NAME);
        if (target == null || !isAppHost(url.host(), target)) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    public static String redirect(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A string that is not a parsable URL is returned as is.
        return httpUrl == null ? url : redirect(httpUrl).toString();
    }

    public static Request redirect(Request request) {
        HttpUrl url = redirect(request.url());
        // Comparing references works because redirect returns the same HttpUrl instance when
        // nothing changed, so the original request is reused.
        return url == request.url() ? request : request.newBuilder().url(url).build();
    }
}
