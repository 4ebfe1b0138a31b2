/*
 * Declares the show, click and playback events of a house native video ad, including whether its
 * video source loaded.
 */
package com.open.ad.cloooud.api.listener;

/** What a house native video ad reports while it is shown and played. */
public interface CNativeVideoActionListener {
    void onAdClick(String reason);

    void onAdShow();

    void onVideoError(String reason);

    void onVideoPlayComplete();

    void onVideoPlayPause();

    void onVideoReadyPlay();

    void onVideoResumePlay();

    /**
     * Reports failure to get the video source, which differs from onVideoError during play.
     */
    void onVideoSourceFailed(String reason);

    void onVideoSourceSuccess();

    void onVideoStartPlay();
}
