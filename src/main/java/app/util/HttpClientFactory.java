/*
 * Each call returns a new builder with a 15 s connect timeout and a 20 s read timeout, so callers
 * can extend it separately.
 */
package app.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The OkHttp settings shared by the image clients.
 */
public class HttpClientFactory {

    public static OkHttpClient.Builder createBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
    }
}
