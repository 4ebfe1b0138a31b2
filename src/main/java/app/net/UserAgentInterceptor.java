/*
 * OkHttp interceptor that rewrites each outgoing request and, for the service host, its response.
 * It sets a UA header and a sanitized User-Agent, adds the logged-in UID and TOKEN, and swaps the
 * service host for ApiEndpoints.HOST_NAME. For payment order URLs, it replaces that URL prefix
 * with the "url" query parameter. Credentials are dropped when that redirect leaves the original
 * host, and responses are decrypted through RequestHeaders unless they came from the redirect
 * target.
 */
package app.net;

import android.webkit.WebSettings;

import app.badge.RequestHeaders;
import app.call.api.UserRepository2;
import app.log.AppLog;
import app.AppContext;
import app.data.model.LoginInfo;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UserAgentInterceptor implements Interceptor {

    private static String getUserAgent() {
        String uaStr;
        try {
            uaStr = WebSettings.getDefaultUserAgent(AppContext.getContext());
        } catch (Exception e) {
            uaStr = System.getProperty("http.agent");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = uaStr.length(); i < length; i++) {
            char c = uaStr.charAt(i);
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }

        return sb.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        HttpUrl oldUrl = originalRequest.url();
        requestBuilder
                .header("UA", RequestHeaders.getUserAgent())
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .build();

        //在额header中加入登录的uid和token
        LoginInfo info = UserRepository2.getCurrentLogin();
        // Without a login, no credential headers are added.
        if (info != null) {
            requestBuilder.header("UID", info.realmGet$userid())
                    .header("TOKEN", info.realmGet$token());
        }
        //接口替换
        boolean autein = oldUrl.host().contains("service.example");
        String jianquyuming = null;

        if (autein) {
            // Both branches rewrite the URL the same way; only the disabled branch logs the
            // result.
            if (ApiEndpoints.getEnabled()) {
                String i_name = oldUrl.toString();
                if (i_name.contains("https://service.example/pay/web_order.php")) {
                    jianquyuming = originalRequest.url().queryParameter("url");
                    if (jianquyuming != null) {
                        i_name = i_name.replace("https://service.example/pay/web_order.php", jianquyuming);
                    }
                }
                // replaceFirst treats the host name as a regular expression and replaces only its
                // first occurrence.
                i_name = i_name.replaceFirst("service.example", ApiEndpoints.HOST_NAME);
                requestBuilder.url(i_name);
            } else {
                String i_name = oldUrl.toString();
                if (i_name.contains("https://service.example/pay/web_order.php")) {
                    jianquyuming = originalRequest.url().queryParameter("url");
                    if (jianquyuming != null) {
                        i_name = i_name.replace("https://service.example/pay/web_order.php", jianquyuming);
                    }
                }
                i_name = i_name.replaceFirst("service.example", ApiEndpoints.HOST_NAME);
                requestBuilder.url(i_name);
                AppLog.log(i_name);
            }
        }

        Request request = requestBuilder.build();
        // Only a payment redirect to a different host loses the credentials; plain rewrites to
        // HOST_NAME keep them.
        if (jianquyuming != null && !request.url().host().equalsIgnoreCase(oldUrl.host())) {
            //登录的uid和token只发给原接口域名
            request = request.newBuilder()
                    .removeHeader("UID")
                    .removeHeader("TOKEN")
                    .build();
        }
        Response requestResponse = chain.proceed(request);

        // responses that did not end up at the redirected payment url are decrypted
        if (autein && (jianquyuming == null || !requestResponse.request().url().toString().contains(jianquyuming))) {
            ResponseBody responseBody = requestResponse.body();
            if (responseBody != null) {
                byte[] bytes = responseBody.bytes();
                String decryptStr = RequestHeaders.decryptBytes(bytes);
                requestResponse = requestResponse.newBuilder().body(ResponseBody.create(responseBody.contentType(), decryptStr)).build();
            }
        }
        return requestResponse;
    }

}
