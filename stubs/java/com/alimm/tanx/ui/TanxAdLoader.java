package com.alimm.tanx.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.reward.ITanxRewardExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.splash.ITanxSplashExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.table.screen.ITanxTableScreenExpressAd;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tanx ad SDK's loader (ads are a service not rebuilt here). A load answers on the
 * main thread with placeholder ads at a fixed bid price, or with an error when the SDK was not
 * initialised or the slot has no pid.
 */
class TanxAdLoader implements ITanxAdLoader {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TanxAdLoader(Context context) {
        this.context = context;
    }

    interface Factory<T> {
        T create(Context context, String pid);
    }

    private <T extends ITanxAd> void load(TanxAdSlot slot, Factory<T> factory, OnLoad<T> onLoad, OnFail onFail) {
        handler.post(() -> {
            String error = loadError(slot);
            if (error != null) {
                onFail.fail(new TanxError(error));
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(factory.create(context, slot.getPid()));
            }
            onLoad.loaded(ads);
        });
    }

    private interface OnLoad<T> {
        void loaded(List<T> ads);
    }

    private interface OnFail {
        void fail(TanxError error);
    }

    private static String loadError(TanxAdSlot slot) {
        if (!TanxSdk.initialized) {
            return "sdk not initialized";
        }
        return slot == null || TextUtils.isEmpty(slot.getPid()) ? "pid missing" : null;
    }

    @Override
    public void loadSplashAd(TanxAdSlot slot, OnAdLoadListener<ITanxSplashExpressAd> listener) {
        load(slot, StandInTanxAd.Splash::new, listener::c, listener::b);
    }

    @Override
    public void loadFeedAd(TanxAdSlot slot, OnAdLoadListener<ITanxFeedExpressAd> listener) {
        load(slot, StandInTanxAd.FeedExpress::new, listener::c, listener::b);
    }

    @Override
    public void loadTableScreenAd(TanxAdSlot slot, OnAdLoadListener<ITanxTableScreenExpressAd> listener, long timeoutMs) {
        // This stub ignores timeoutMs here and in loadRewardAd, so a load never times out. In the
        // Tanx SDK, the timeout limits how long the load may take.
        load(slot, StandInTanxAd.TableScreen::new, listener::c, listener::b);
    }

    @Override
    public void loadRewardAd(TanxAdSlot slot, OnRewardAdLoadListener<ITanxRewardExpressAd> listener, long timeoutMs) {
        // Loaded first, then the video reports itself cached.
        this.<ITanxRewardExpressAd>load(slot, StandInTanxAd.Reward::new, ads -> {
            listener.d(ads);
            handler.post(() -> listener.e(ads.get(0)));
        }, listener::c);
    }

    @Override
    public void request(TanxAdSlot slot, ITanxRequestLoader.ITanxRequestListener<ITanxFeedAd> listener) {
        load(slot, StandInTanxAd.Feed::new, listener::c, listener::b);
    }

    @Override
    public <T extends ITanxAd> void biddingResult(List<T> ads, OnBiddingListener<T> listener) {
        handler.post(() -> {
            List<T> winners = new ArrayList<>();
            for (T ad : ads) {
                if (ad.getBiddingInfo().isBidResult()) {
                    winners.add(ad);
                }
            }
            listener.a(winners);
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
