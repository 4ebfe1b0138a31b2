package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.KSAdInfoData;

/** Stand-in for the Kuaishou splash ad: ads are a service not rebuilt here; StandInKsAd is the one loaded. */
public interface KsSplashScreenAd {
    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KSAdInfoData getKSAdInfoData();

    int getECPM();

    void setBidEcpm(int ecpm);

    View getView(Context context, SplashScreenAdInteractionListener listener);
}
