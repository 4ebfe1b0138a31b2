package app.util;

import okhttp3.Interceptor;

/**
 * The network interceptor of the image client: lets the disk cache keep images for a week
 * whatever the server says.
 */
public class InterceptorFactory {

    public static Interceptor create() {
        return chain -> chain.proceed(chain.request()).newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=604800")
                .build();
    }
}
