// Stand-in for the Baidu ad network SDK's splash ad (an ad service not rebuilt here): a load
// answers on the main thread with a placeholder (c() loaded, e() cached); show puts it in the
// container (j() present), a tap is f() the click, and g() dismisses it when its countdown ends.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

public class SplashAd {
    private SplashInteractionListener listener;

    /**
     * In this stub the placement id and request parameters are ignored; the Baidu SDK requests the
     * splash for that placement with them.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        SplashInteractionListener l = listener;
        if (l != null) {
            StandIn.post(() -> {
                l.c();
                l.e();
            });
        }
    }

    public void show(ViewGroup container) {
        SplashInteractionListener l = listener;
        if (l == null) {
            return;
        }
        View view = StandIn.placeholder(container.getContext());
        view.setOnClickListener(v -> l.f());
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        l.j();
        StandIn.postDelayed(l::g, StandIn.SPLASH_MILLIS);
    }

    public void destroy() {
        listener = null;
    }

    public String getECPMLevel() {
        return StandIn.ECPM_LEVEL;
    }

    public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener) {
    }
}
