/*
 * Builds Retrofit service proxies over one shared OkHttp client and caches one proxy per
 * interface. Every request passes through the user-agent interceptor and then
 * ApiEndpoints.redirect before it goes out. Replies go through NullSafeConverterFactory and then
 * Gson, and calls come back as RxJava 2 types.
 */
package com.dalretec.torvatix.net;

import app.json.mapping.JsonMapper;
import app.net.ApiEndpoints;
import app.net.NullSafeConverterFactory;
import app.net.UserAgentInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Every interface method names an absolute URL, so the base URL is
 * only a default; ApiEndpoints points the app's hosts at the configured server.
 */
public class ApiGenerator {
    /**
     * Built lazily on the first create() call and reused afterwards; create() is synchronized, so
     * only one instance is ever built.
     */
    private static Retrofit retrofit;
    /**
     * One proxy per service interface, so repeated create() calls for the same class return the
     * same object.
     */
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private static Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new UserAgentInterceptor())
                    .addInterceptor(chain -> chain.proceed(ApiEndpoints.redirect(chain.request())))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://app-server.example/")
                    .client(client)
                    .addConverterFactory(new NullSafeConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(JsonMapper.gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Synchronized so that the cache check, the lazy Retrofit build and the put cannot interleave
     * across threads.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(Class<T> service) {
        Object api = services.get(service);
        if (api == null) {
            api = retrofit().create(service);
            services.put(service, api);
        }
        return (T) api;
    }

    /**
     * Alias of create(); it returns the same cached proxy.
     */
    public static <T> T createApi(Class<T> service) {
        return create(service);
    }

    /**
     * Alias of create(); it returns the same cached proxy.
     */
    public static <T> T createService(Class<T> service) {
        return create(service);
    }
}
