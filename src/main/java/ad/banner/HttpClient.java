/*
 * Creates and shares OkHttp clients for the ad code and posts JSON bodies with them. getClient
 * lazily builds one client whose interceptors rewrite the host, encode the body and log;
 * getPlainClient builds a second one with only the host rewrite, and the named accessors return
 * one of these two shared instances. postJsonLogged sends through the first client asynchronously,
 * passes the result to the caller's Callback, then logs and closes the response. toTtJson and
 * toKsJson turn a TTNativeExpressAd or KsFeedAd into a small JSONObject of numeric action and
 * media codes.
 */
package ad.banner;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;

import ad.report.util.AdLog;
import ad.report.util.AdUtil;
import ad.sdk.core.util.DeviceUtils;
import app.net.ApiEndpoints;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * okhttp封装的客户端
 */
public class HttpClient {

    /**
     * 单例okhttpClient
     */
    public static OkHttpClient client;

    /**
     * 得到okhttp的客户端对象，单例
     *
     * @return okhttp对象
     */
    public static OkHttpClient getClient() {
        // The client is created lazily with a double check, locking on HttpClient. Timeouts
        // are 3 s for connect and write and 2 s for read. Failed connections are not retried.
        // Interceptors run in the order they are added: the ad hosts are pointed at the host set in
        // ApiEndpoints, then the body is encoded, then logged.
        if (client == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a client.
            synchronized (HttpClient.class) {
                if (client == null) {
                    //创建的时候，配置一些参数
                    client = new OkHttpClient.Builder()
                            .connectTimeout(3000, TimeUnit.MILLISECONDS)
                            .writeTimeout(3000, TimeUnit.MILLISECONDS)
                            .readTimeout(2000, TimeUnit.MILLISECONDS)
                            .retryOnConnectionFailure(false)
                            .addInterceptor(chain -> chain.proceed(ApiEndpoints.redirect(chain.request())))
                            .addInterceptor(new BodyEncodingInterceptor())
                            .addInterceptor(new LoggingInterceptor())
                            .build();

                }
            }
        }
        return client;

    }

    /**
     * A null ad gives an empty object. Interaction types other than 2 to 5 add no "action" key. An
     * unlisted image mode gives media_type -1 and media_style 0. For example, image mode 4 yields
     * media_type 1 with media_style 3, while mode 5 or 15 sets media_type 2 and no media_style.
     */
    public static JSONObject toTtJson(TTNativeExpressAd nativeAd) {
        JSONObject action = new org.json.JSONObject();
        if (nativeAd != null) {
            try {
                switch (nativeAd.getInteractionType()) {
                    case 4:
                        action.put("action", 3);
                        break;
                    case 3:
                        action.put("action", 2);
                        break;
                    case 5:
                        action.put("action", 4);
                        break;
                    case 2:
                        action.put("action", 1);
                        break;
                }
                switch (nativeAd.getImageMode()) {
                    case 5:
                    case 15:
                        action.put("media_type", 2);
                        break;
                    case 3:
                        action.put("media_type", 1);
                        action.put("media_style", 1);
                        break;
                    case 4:
                        action.put("media_type", 1);
                        action.put("media_style", 3);
                        break;
                    case 2:
                        action.put("media_type", 1);
                        action.put("media_style", 2);
                        break;
                    case 16:
                        action.put("media_type", 1);
                        action.put("media_style", 1);
                        break;
                    default:
                        action.put("media_type", -1);
                        action.put("media_style", 0);
                        break;
                }
            } catch (Exception e) {

            }
        }
        return action;
    }

    /**
     * ecpm is always written first. Interaction type 1 gives action 3 and every other type gives
     * action 2. Material types other than 1, 2 and 3 add no media_type, and only type 3 sets
     * media_style.
     */
    public static JSONObject toKsJson(KsFeedAd nativeAd) {
        JSONObject action = new JSONObject();
        if (nativeAd != null) {
            try {
                action.put("ecpm", nativeAd.getECPM());
                if (nativeAd.getInteractionType() == 1) {
                    action.put("action", 3);
                } else {
                    action.put("action", 2);
                }
                switch (nativeAd.getMaterialType()) {
                    case 3:
                        action.put("media_type", 1);
                        action.put("media_style", 3);
                        break;
                    case 1:
                        action.put("media_type", 2);
                        break;
                    case 2:
                        action.put("media_type", 1);
                        break;
                }
            } catch (Exception e) {
            }
        }
        return action;
    }

    /**
     * The request is built on the calling thread and the method returns at once; results arrive
     * later on an OkHttp thread. Anything thrown while building, such as an invalid URL, is caught
     * and logged with the tag, and callback is then never called.
     */
    public static void postJsonLogged(Context context, String tag, String urlString, String data, Callback callback) {
        try{
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, data);

            // pair.first is cast to String for the app-version header, so getAppVersion must put
            // the version name there; a null value makes addHeader throw, which ends in the catch
            // below.
            Pair pair = DeviceUtils.getAppVersion(context);
            Request request = new Request.Builder()
                    .url(urlString)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("User-Agent", AdUtil.getUserAgent(context))
                    .addHeader("os", "1")
                    .addHeader("sdk-version", "5.80.8")
                    .addHeader("app-version", (String) pair.first)
                    .post(requestBody)
                    .build();
            HttpClient.getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    if (callback != null) {
                        callback.onFailure(call, e);
                    }
                    AdLog.print("<" + tag + "> FAILED: " + tag);
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    AdLog.print(sw.toString());
                    if (call != null) {
                        call.cancel();
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // The caller's onResponse runs first and the response is closed right after it
                    // returns, so the callback must read the body inside onResponse and not keep
                    // it for later.
                    if(callback != null) {
                        callback.onResponse(call, response);
                    }
                    // The status check only picks the log line; a non-2xx response has already
                    // gone to callback.onResponse.
                    if(response != null && response.isSuccessful()){
                        AdLog.print("<"+tag+"> SUCCESS: " +response.code()+"Response: " + tag);
                    }else{
                        AdLog.print("<"+tag+"> FAILED: " +response.code()+" Response: " + tag);
                    }
                    if(response != null){
                        response.close();
                    }
                }
            });
        }catch (Throwable e){
            AdLog.print("<"+tag+"> FAILED: " + tag);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            AdLog.print(sw.toString());
        }
    }

    /**
     * Log lines from this path carry "<>" as their prefix, because the tag is empty.
     */
    public static void postJson(Context context, String urlString, String data, Callback callback) {
        postJsonLogged(context, "", urlString, data, callback);
    }


    /**
     * Built once by getPlainClient, then shared by getTimeoutClient, imageClient and
     * downloadClient.
     */
    private static OkHttpClient plainClient;

    /** For media and tracking GETs: the ad hosts still go to the set host, bodies stay as they are. */
    public static synchronized OkHttpClient getPlainClient() {
        // The synchronized method makes creation happen once. Unlike getClient, it sets no write
        // timeout and does not turn off retry on connection failure, so both stay at OkHttp's
        // defaults.
        if (plainClient == null) {
            plainClient = new OkHttpClient.Builder()
                    .connectTimeout(5000, TimeUnit.MILLISECONDS)
                    .readTimeout(10000, TimeUnit.MILLISECONDS)
                    .addInterceptor(chain -> chain.proceed(ApiEndpoints.redirect(chain.request())))
                    .build();
        }
        return plainClient;
    }

    /**
     * getTimeoutClient, imageClient and downloadClient all return the same plain client, so a
     * settings change in getPlainClient reaches all three.
     */
    public static OkHttpClient getTimeoutClient() {
        return getPlainClient();
    }

    public static OkHttpClient imageClient() {
        return getPlainClient();
    }

    public static OkHttpClient downloadClient() {
        return getPlainClient();
    }

    /**
     * Returns the shared client from getClient, with body encoding and logging.
     */
    public static OkHttpClient apiClient() {
        return getClient();
    }
}
