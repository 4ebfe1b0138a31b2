package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/** Stand-in for the Kuaishou self-render ad: ads are a service not rebuilt here; StandInKsAd is the one loaded. */
public interface KsNativeAd {
    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        /** True when the app shows its own download confirmation. */
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int code, int extra);
    }

    int getECPM();

    void setBidEcpm(int ecpm);

    int getInteractionType();

    int getMaterialType();

    String getProductName();

    String getAdDescription();

    String getAdSource();

    String getVideoUrl();

    List<KsImage> getImageList();

    String getAppName();

    String getAppIconUrl();

    String getAppPackageName();

    String getAppVersion();

    float getAppScore();

    String getAppDownloadCountDes();

    String getCorporationName();

    String getPermissionInfoUrl();

    String getAppPrivacyUrl();

    void setVideoPlayListener(VideoPlayListener listener);

    void setDownloadListener(KsAppDownloadListener listener);

    void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews,
                                    AdInteractionListener listener);

    View getVideoView(Context context, KsAdVideoPlayConfig config);
}
