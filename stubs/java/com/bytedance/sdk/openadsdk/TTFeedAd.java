package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) feed ad: ads are a service not rebuilt here; StandInTtAd is the one loaded. */
public interface TTFeedAd extends TTNativeAd {
    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    /** The video of a video ad, for a player of the app's own. */
    interface CustomizeVideo {
        String getVideoUrl();
    }

    CustomizeVideo getCustomVideo();

    void setVideoAdListener(VideoAdListener listener);
}
