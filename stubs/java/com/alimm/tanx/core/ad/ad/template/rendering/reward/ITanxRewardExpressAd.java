package com.alimm.tanx.core.ad.ad.template.rendering.reward;

import android.app.Activity;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.reward.ITanxRewardVideoAd;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.core.request.TanxPlayerError;

import java.util.Map;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface ITanxRewardExpressAd extends ITanxAd {
    void showAd(Activity activity);

    void setOnRewardAdListener(OnRewardAdListener listener);

    interface OnRewardAdListener {
        void a(ITanxRewardVideoAd ad);

        void b(TanxAdView view, ITanxRewardVideoAd ad);

        /** Clicked. */
        void c(TanxAdView view, ITanxAd ad);

        /** Closed. */
        void d();

        /** Shown. */
        void e(ITanxAd ad);

        void f(TanxError error);

        /** Reward granted. */
        void g(boolean isComplete, int rewardAmount, Map<String, Object> extraInfo);

        /** Skipped. */
        void h();

        /** Video complete. */
        void i();

        void j(TanxPlayerError error);
    }
}
