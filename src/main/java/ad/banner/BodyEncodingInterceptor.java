/*
 * OkHttp interceptor that replaces each outgoing request body with its AesCipher-encrypted form
 * before the request continues down the chain. intercept reads the body as UTF-8 text through
 * readRequestBody, encrypts its bytes and rebuilds the request with the same URL; requests without
 * a body go on with no body change.
 */
package ad.banner;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * OkHttp 请求体加密拦截器
 */
public class BodyEncodingInterceptor implements Interceptor {

    /**
     * 读取请求体内容
     */
    public static String readRequestBody(final RequestBody request) throws IOException {
        // Writes the body into an in-memory okio Buffer and decodes it as UTF-8, so the whole body
        // is held in memory at once.
        Buffer buffer = new Buffer();
        request.writeTo(buffer);
        return buffer.readUtf8();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //获取请求的路径
        HttpUrl httpUrl = request.url();
        String scheme = httpUrl.scheme();
        String host = httpUrl.host();
        int portr = httpUrl.port();
        String path = httpUrl.encodedPath();
        String queryStrs = httpUrl.encodedQuery();

        StringBuffer sb = new StringBuffer();
        sb.append(scheme).append("://").append(host).append(":").append(portr).append(path).append("?");
        String str = httpUrl.toString();

        RequestBody originBody = request.body();

        //创建一个新的请求
        Request.Builder requestBuilder = request.newBuilder().url(str);
        if(originBody != null) {
            try {
                String body = readRequestBody(originBody);
                //对象加密
                byte[] result = AesCipher.encrypt(body.getBytes());
                String encryBody = new String(result);
                //将返回后的对象再封装成RequestBody对象
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), encryBody);
                // post always switches the rebuilt request to POST with an application/json type,
                // whatever the original method and content type were.
                requestBuilder = requestBuilder.post(requestBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return chain.proceed(requestBuilder.build());

    }

}
