// Stand-in for the Baidu ad network SDK's interstitial ad (an ad service not rebuilt here): a load
// answers on the main thread with a placeholder (e() loaded, g() cached); show puts it in a dialog
// (c() present), a tap is h() the click, and dismissing the dialog is i() the close.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
    private boolean dialogFrame;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setDialogFrame(boolean dialogFrame) {
        this.dialogFrame = dialogFrame;
    }

    public void load() {
        ExpressInterstitialListener l = listener;
        if (l != null) {
            StandIn.post(() -> {
                l.e();
                l.g();
            });
        }
    }

    public void show(Activity activity) {
        ExpressInterstitialListener l = listener;
        if (l != null) {
            StandIn.showDialog(activity, l::h, l::i);
            l.c();
        }
    }

    /**
     * The stub returns one fixed level for every ad. In the Baidu SDK, it is the price level of
     * the ad that was loaded.
     */
    public String getECPMLevel() {
        return StandIn.ECPM_LEVEL;
    }

    public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener) {
    }
}
