package com.shu.priory;

import android.content.Context;
import android.text.TextUtils;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class IFLYInterstitialAd extends StandInAdView {
    private IFLYInterstitialAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    /** Null when no ad unit id is given. */
    public static IFLYInterstitialAd createInterstitialAd(Context context, String adUnitId) {
        return TextUtils.isEmpty(adUnitId) ? null : new IFLYInterstitialAd(context, adUnitId);
    }
}
