// Stand-in for the Baidu ad network SDK's template ad (an ad service); StandInExpressResponse is
// the one the stand-in loader delivers. Listener names are the SDK's own short ones, as the app
// overrides them.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.LinkedHashMap;

public interface ExpressResponse {
    interface ExpressInteractionListener {
        void a();

        void b();

        void c(View view, String message, int code);

        void d(View view, float width, float height);

        void e();
    }

    interface ExpressDislikeListener {
        void a(String reason);

        void b();

        void c();
    }

    interface ExpressAdDownloadWindowListener {
        void a();

        void b();

        void c();

        void d();

        void e();

        void f();
    }

    NativeResponse getAdData();

    View getExpressAdView();

    void render();

    void bindInteractionActivity(Activity activity);

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);

    void setAdPrivacyListener(ExpressAdDownloadWindowListener listener);

    String getECPMLevel();

    void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener);
}
