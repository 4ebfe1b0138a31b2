// Stand-in for the Baidu ad network SDK's rewarded video ad (an ad service not rebuilt here): a
// load answers on the main thread with a placeholder video (f() loaded, k() material ready); show
// plays it through: g() shown, l() play complete, i(true) reward verified, d() closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.LinkedHashMap;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;
    private boolean loaded;
    private boolean shown;

    /** The SDK's own short names, as the app overrides them: e(String) is the load failure. */
    public interface RewardVideoAdListener {
        void c();

        void d(float playScale);

        void e(String message);

        void f();

        void g();

        void h(float playScale);

        void i(boolean verified);

        void j();

        void k();

        void l();
    }

    /**
     * In this stub the placement id and useSurfaceView are ignored, so every load answers the
     * same; the Baidu SDK requests the ad for that placement.
     */
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            StandIn.post(() -> {
                loaded = true;
                listener.f();
                listener.k();
            });
        }
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public void show() {
        if (!isReady() || listener == null) {
            return;
        }
        shown = true;
        StandIn.post(() -> {
            listener.g();
            listener.l();
            listener.i(true);
            listener.d(1f);
        });
    }

    public String getECPMLevel() {
        return StandIn.ECPM_LEVEL;
    }

    public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener) {
    }
}
