// Stand-in for the Baidu ad network SDK's feed / template ad loader (an ad service not rebuilt
// here): a load answers e(list) on the main thread with one placeholder ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    /** The SDK's own short names, as the app overrides them: f(int, String, ..) is the load failure. */
    public interface FeedAdListener {
        void c();

        void d(int code, String message, NativeResponse response);

        void e(List<NativeResponse> list);

        void f(int code, String message, NativeResponse response);

        void g();

        void h();
    }

    /** The SDK's own short names, as the app overrides them: f(int, String, ..) is "no ad". */
    public interface ExpressAdListener {
        void c();

        void d(int code, String message, ExpressResponse response);

        void e(List<ExpressResponse> list);

        void f(int code, String message, ExpressResponse response);

        void g();

        void h();
    }

    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        if (listener != null) {
            StandIn.post(() -> {
                List<NativeResponse> ads = new ArrayList<>();
                ads.add(new StandInNativeResponse());
                listener.e(ads);
            });
        }
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        if (listener != null) {
            StandIn.post(() -> {
                List<ExpressResponse> ads = new ArrayList<>();
                ads.add(new StandInExpressResponse(context));
                listener.e(ads);
            });
        }
    }
}
