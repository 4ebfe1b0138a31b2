package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.KSAdInfoData;

import java.util.List;
import java.util.Map;

/** Stand-in for the Kuaishou rewarded video: ads are a service not rebuilt here; StandInKsAd is the one loaded. */
public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> extraInfo);

        void onRewardStepVerify(int taskType, int currentStep);

        void onExtraRewardVerify(int extraRewardType);
    }

    List<KSAdInfoData> getKSAdInfoDatas();

    int getECPM();

    void setBidEcpm(int ecpm);

    boolean isAdEnable();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);
}
