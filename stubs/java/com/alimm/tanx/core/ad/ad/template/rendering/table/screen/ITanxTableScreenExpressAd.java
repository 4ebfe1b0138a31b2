package com.alimm.tanx.core.ad.ad.template.rendering.table.screen;

import android.app.Activity;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.alimm.tanx.core.request.TanxError;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface ITanxTableScreenExpressAd extends ITanxAd {
    void showAd(Activity activity);

    void setOnTableScreenAdListener(OnTableScreenAdListener listener);

    interface OnTableScreenAdListener {
        /** Shown. */
        void d(ITanxAd ad);

        /** Clicked. */
        void a(TanxAdView view, ITanxAd ad);

        void e(TanxError error);

        /** Closed. */
        void b();

        /** Shaken. */
        void c();
    }
}
