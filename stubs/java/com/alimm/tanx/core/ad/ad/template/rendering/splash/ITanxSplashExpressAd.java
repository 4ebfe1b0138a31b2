package com.alimm.tanx.core.ad.ad.template.rendering.splash;

import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.request.TanxError;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface ITanxSplashExpressAd extends ITanxAd {
    View getAdView();

    void setOnSplashAdListener(OnSplashAdListener listener);

    interface OnSplashAdListener {
        /** Clicked. */
        void a();

        /** Skipped. */
        void b();

        /** Finished (count-down over). */
        void c();

        /** Shaken. */
        void e();

        /** Shown. */
        void f();

        void g(TanxError error);

        void d(ITanxSplashExpressAd ad);
    }
}
