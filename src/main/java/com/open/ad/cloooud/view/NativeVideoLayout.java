/*
 * Hosts a house native ad's video player inside the ad layout. The caller sets the ad response and
 * then the URL, which creates the player once, fills this frame with it and gives it the response
 * as its source.
 */
package com.open.ad.cloooud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.open.ad.cloooud.api.CNativeVideoView;

/** The video frame of a house native ad layout: it holds the ad's player once the ad is set. */
public class NativeVideoLayout extends FrameLayout {
    public int number;
    /**
     * Must be set before setVideoUrl, or no player is created.
     */
    public CNativeVideoResponse videoResponse;
    public String videoUrl;
    public CNativeVideoView videoView;

    public NativeVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setVideoResponse(CNativeVideoResponse videoResponse) {
        this.videoResponse = videoResponse;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        // Builds the player only once, and only when a response is already set. A URL given before
        // the response just stores the URL, and the player is not created until setVideoUrl is
        // called again.
        if (videoView == null && videoResponse != null) {
            videoView = new CNativeVideoView(getContext());
            addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The player's source comes from the response; the stored videoUrl is not passed to
            // it.
            videoView.setVideoSource(videoResponse, null);
        }
    }

    /**
     * Pauses without removing the player, so a later resume can reuse it; with no player yet, this
     * does nothing.
     */
    public void stopPlayback() {
        if (videoView != null) {
            videoView.pauseVideo();
        }
    }
}
