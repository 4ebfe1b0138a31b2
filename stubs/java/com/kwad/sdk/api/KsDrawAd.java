package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** Stand-in for the Kuaishou draw (full-screen video feed) ad: ads are a service not rebuilt here. */
public interface KsDrawAd {
    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    int getECPM();

    void setBidEcpm(int ecpm);

    void setAdInteractionListener(AdInteractionListener listener);

    View getDrawView(Context context);
}
