/*
 * Hosts the view of the one shared VideoPlayerManager player: playWithType puts a fresh player
 * view in this slot, startPlayback restarts the player already shown from a given position, and
 * stop empties and hides the slot. Because the player is shared, calling stop on any slot stops
 * whatever is playing.
 */
package com.rallarix.lm.mvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import video.player.VideoPlayerManager;

/**
 * A list row's video slot: it holds the shared VideoPlayerManager player while its row plays;
 * VideoScrollHelper picks the row.
 */
public class SingleVideoView extends FrameLayout {

    public SingleVideoView(Context context) {
        super(context);
    }

    public SingleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays url here at the given volume (0 plays muted). */
    public void playWithType(String url, int volume) {
        // Clearing first keeps a single player view in the slot when a row is played more than
        // once.
        removeAllViews();
        setVisibility(VISIBLE);
        addView(VideoPlayerManager.getInstance().playWithVolume(getContext(), url, volume));
    }

    /** Plays url again from progress (milliseconds) in the player this view holds. */
    public void startPlayback(String url, long progress) {
        VideoPlayerManager.getInstance().playFrom(url, progress);
    }

    public void stop() {
        removeAllViews();
        setVisibility(GONE);
        VideoPlayerManager.getInstance().stopPlayback();
    }
}
