package com.alimm.tanx.core.ad.ad.feed;

import android.view.View;
import android.view.ViewGroup;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.view.TanxAdView;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface ITanxFeedAd extends ITanxAd {
    void bindFeedAdView(TanxAdView adView, ViewGroup clickView, View closeView, ITanxFeedInteractionListener listener);
}
