package com.alimm.tanx.core.ad.ad.template.rendering.feed;

import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface ITanxFeedExpressAd extends ITanxAd {
    View getAdView();

    void setOnFeedAdListener(OnFeedAdListener listener);

    interface OnFeedAdListener {
        void d(String message);

        /** Closed. */
        void a(ITanxAd ad);

        /** Shown. */
        void b(ITanxAd ad);

        /** Clicked. */
        void c(ITanxAd ad);
    }
}
