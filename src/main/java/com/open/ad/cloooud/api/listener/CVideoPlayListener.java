/*
 * Declares the four playback states a house video ad reports.
 */
package com.open.ad.cloooud.api.listener;

/** Playback callbacks of a house video ad. */
public interface CVideoPlayListener {
    void onVideoPlayStart();

    void onVideoPlayPause();

    void onVideoError();

    void onVideoPlayEnd();
}
