/*
 * Declares the events of a house rewarded video, from ready through show, click, skip and
 * completion.
 */
package com.open.ad.cloooud.api.listener;

import ad.banner.AdInfo;

/** Callbacks of a house (cloooud) rewarded video, as CAdView and RewardVideoManager call them. */
public interface CRewardVideoListener {
    void onAdShow();

    void onAdReady(AdInfo adInfo);

    void onAdDismiss();

    void onAdFailed(String errMsg);

    void onAdClick(String exposureUrl);

    void onAdSkip();

    /**
     * Signals that the video played to its end, separate from the onAdDismiss close.
     */
    void onPlayCompleted();
}
