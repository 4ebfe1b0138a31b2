// Stand-in for the Baidu ad network SDK's rewarded video ad (an ad service not rebuilt here): a
// load answers "no ad" through the listener on the main thread; nothing is ever ready.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.LinkedHashMap;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;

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

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            NoFill.post(() -> listener.e(NoFill.MESSAGE));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener) {
    }
}
