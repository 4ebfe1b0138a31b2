/*
 * An OkHttp interceptor that times each call from handing the request on to getting the response,
 * which covers the rest of the chain and the network. It then logs one line through AdLog.print.
 */
package ad.banner;

import java.io.IOException;

import ad.report.util.AdLog;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each ad request's method, URL, status and time at debug level.
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        // If proceed throws, the exception passes on and nothing is logged.
        Response response = chain.proceed(request);
        // Nanoseconds are divided down to whole milliseconds with truncation; 2,500,000 ns logs as
        // 2 ms.
        AdLog.print(request.method() + " " + request.url() + " -> " + response.code() + " in " + (System.nanoTime() - start) / 1000000 + " ms");
        return response;
    }
}
