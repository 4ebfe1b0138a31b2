/*
 * Hosts the view produced by the shared `VideoPlayer` singleton. Each start method clears the
 * frame's children, makes the frame visible and adds the player's view, while `stopPlay` and
 * `releaseView` remove it, hide the frame and stop or release the player. Because the player is a
 * singleton, the volume, pause, prepare and stop calls act on the same player for every instance.
 * The display mode set by `startVideoWithMode` or `startVideoWithLayout` is kept and reused by
 * `startVideo`.
 */
package com.rallarix.lm.module.friend;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.player.VideoPlayer;

import io.reactivex.annotations.Nullable;

public class FriendVideoView extends FrameLayout {

    /**
     * Stays 0 until `startVideoWithMode` or `startVideoWithLayout` sets it, and `startVideo`
     * passes the stored value to the player.
     */
    private int displayMode;

    public FriendVideoView(@NonNull Context context) {
        super(context);
    }

    public FriendVideoView(@NonNull Context context,
                           @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FriendVideoView(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVolume(float volume) {
        VideoPlayer.getInstance().setVolume(volume);
    }

    /**
     * Differs from `stopPlay` only in calling `release` on the player instead of `stop`.
     */
    public void releaseView() {
        removeAllViews();
        setVisibility(GONE);
        VideoPlayer.getInstance().release();
    }


    public void setMuted(boolean paused) {
        VideoPlayer.getInstance().setPaused(paused);
    }


    public void startVideo(String videoPath, long videoPosition, boolean paused) {
        Log.e("videoView", "start:" + videoPath);
        setVisibility(VISIBLE);
        removeAllViews();
        // The children are removed first, so the frame holds at most one player view at a time.
        addView(VideoPlayer.getInstance().playPrepared(getContext(), videoPath, displayMode, paused));
    }

    public void startVideoDefault(String videoPath) {
        // Plays with mode 100, not paused, and stores 100 as the mode for later `startVideo`
        // calls.
        startVideoWithMode(videoPath, 100, false);
    }

    public void startVideoWithMode(String videoPath, int mode, boolean paused) {
        displayMode = mode;
        removeAllViews();
        setVisibility(VISIBLE);
        addView(VideoPlayer.getInstance().playPrepared(getContext(), videoPath, mode, paused));
    }

    public void startVideoWithLayout(String videoPath, int mode, boolean paused) {
        displayMode = mode;
        removeAllViews();
        setVisibility(VISIBLE);
        // Same steps as `startVideoWithMode`, but it asks the player for `playWithoutPrepare`
        // instead of `playPrepared`.
        addView(VideoPlayer.getInstance().playWithoutPrepare(getContext(), videoPath, mode, paused));
    }

    public void resumePlay() {
        // Only calls `prepare` on the player; the frame's children and visibility are left as they
        // are.
        VideoPlayer.getInstance().prepare();
    }

    public void stopPlay() {
        removeAllViews();
        setVisibility(GONE);
        VideoPlayer.getInstance().stop();
    }
}
