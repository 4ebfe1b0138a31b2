/*
 * Sends asynchronous requests on one shared OkHttp client, with an optional Referer, extra headers
 * taken from a JSON object, and a form-encoded body for POST. The response goes to the caller's
 * callback. request is the plain GET shortcut.
 */
package app.net;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Iterator;

import app.util.HttpClientFactory;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Fetches a payment page's API for PayAction: the page's url, sent with the page as Referer.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    /**
     * Built once from HttpClientFactory's builder and reused for every call.
     */
    private final OkHttpClient client = HttpClientFactory.createBuilder().build();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void request(String url, String referer, Callback callback) {
        requestWithExtras(url, referer, callback, null, null, null);
    }

    /** head is a JSON object of extra headers, method GET or POST (with body). */
    public void requestWithExtras(String url, String referer, Callback callback, String head, String body, String method) {
        Request.Builder builder = new Request.Builder().url(url);
        if (!TextUtils.isEmpty(referer)) {
            builder.header("Referer", referer);
        }
        // A head that is not valid JSON is ignored, and the request goes out without extra
        // headers. header() replaces an earlier value, so a Referer inside head overrides the
        // referer argument.
        if (!TextUtils.isEmpty(head)) {
            try {
                JSONObject headers = new JSONObject(head);
                for (Iterator<String> it = headers.keys(); it.hasNext(); ) {
                    String name = it.next();
                    builder.header(name, headers.optString(name));
                }
            } catch (Exception ignored) {
            }
        }
        // Any method other than POST, null included, leaves the builder at its default GET. A null
        // body is sent as an empty form.
        if ("POST".equalsIgnoreCase(method)) {
            builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), body == null ? "" : body));
        }
        // enqueue returns at once, and the callback runs on OkHttp's dispatcher thread, not the
        // main thread.
        client.newCall(builder.build()).enqueue(callback);
    }
}
