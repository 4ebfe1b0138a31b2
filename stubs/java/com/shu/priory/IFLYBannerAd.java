package com.shu.priory;

import android.content.Context;
import android.text.TextUtils;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class IFLYBannerAd extends StandInAdView {
    private IFLYBannerAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    /** Null when no ad unit id is given. */
    public static IFLYBannerAd createBannerAd(Context context, String adUnitId) {
        return TextUtils.isEmpty(adUnitId) ? null : new IFLYBannerAd(context, adUnitId);
    }
}
