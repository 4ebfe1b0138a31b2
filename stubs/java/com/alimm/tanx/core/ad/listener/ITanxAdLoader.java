package com.alimm.tanx.core.ad.listener;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.reward.ITanxRewardExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.splash.ITanxSplashExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.table.screen.ITanxTableScreenExpressAd;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;

import java.util.List;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface ITanxAdLoader {
    void loadSplashAd(TanxAdSlot slot, OnAdLoadListener<ITanxSplashExpressAd> listener);

    void loadFeedAd(TanxAdSlot slot, OnAdLoadListener<ITanxFeedExpressAd> listener);

    void loadTableScreenAd(TanxAdSlot slot, OnAdLoadListener<ITanxTableScreenExpressAd> listener, long timeoutMs);

    void loadRewardAd(TanxAdSlot slot, OnRewardAdLoadListener<ITanxRewardExpressAd> listener, long timeoutMs);

    void request(TanxAdSlot slot, ITanxRequestLoader.ITanxRequestListener<ITanxFeedAd> listener);

    /** Sends the bid results back; the listener gets the ads that won. */
    <T extends ITanxAd> void biddingResult(List<T> ads, OnBiddingListener<T> listener);

    void destroy();

    interface OnAdLoadListener<T extends ITanxAd> {
        /** Loaded. */
        void c(List<T> ads);

        void b(TanxError error);

        /** Timed out. */
        void d();
    }

    interface OnRewardAdLoadListener<T extends ITanxAd> {
        /** Loaded. */
        void d(List<T> ads);

        void c(TanxError error);

        /** Video cached. */
        void e(T ad);

        /** Timed out. */
        void f();
    }

    interface OnBiddingListener<T extends ITanxAd> {
        void a(List<T> winners);
    }
}
