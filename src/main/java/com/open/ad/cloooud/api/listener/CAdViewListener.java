/*
 * Declares what a house splash, banner or interstitial ad reports: ready with its info, show,
 * click with the exposure URL, skip, finish and failure.
 */
package com.open.ad.cloooud.api.listener;

import ad.banner.AdInfo;

/** Callbacks of a house (cloooud) splash, banner or interstitial ad. */
public interface CAdViewListener {
    void onAdSwitch();

    void onAdShow();

    void onAdReady(AdInfo adInfo);

    void onAdDismissed();

    void onAdFailed(String errMsg);

    /**
     * Receives an exposure URL string rather than a view.
     */
    void onAdClick(String exposureUrl);

    void onAdSkip();

    void onPlayCompleted();
}
