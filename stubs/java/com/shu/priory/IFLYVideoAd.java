package com.shu.priory;

import android.content.Context;
import android.view.View;

import com.shu.priory.config.AdError;
import com.shu.priory.conn.VideoDataRef;
import com.shu.priory.listener.IFLYVideoListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the iFly ad SDK's reward video (ads are a service not rebuilt here). The placeholder
 * "video" has no length: once started it completes on the next main-thread turn, which grants the
 * reward through the listener's k().
 */
public class IFLYVideoAd {
    private final Context context;
    private final String adUnitId;
    private final IFLYVideoListener listener;
    private final Map<String, Object> parameters = new HashMap<>();
    private final Runnable complete;
    private View videoView;
    private boolean muted;

    public IFLYVideoAd(Context context, String adUnitId, int orientation, IFLYVideoListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
        complete = listener::k;
    }

    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public void loadAd() {
        StandInIfly.HANDLER.post(() -> {
            AdError error = StandInIfly.loadError(adUnitId);
            if (error != null) {
                listener.c(error);
            } else {
                listener.d(new VideoDataRef(StandInIfly.PRICE));
            }
        });
    }

    public void cacheVideo() {
        StandInIfly.HANDLER.post(listener::j);
    }

    public View getVideoView() {
        if (videoView == null) {
            videoView = StandInIfly.placeholder(context);
            videoView.setOnClickListener(v -> listener.b());
        }
        return videoView;
    }

    public void showAd(int orientation) {
        startPlay();
    }

    public void startPlay() {
        listener.m();
        StandInIfly.HANDLER.removeCallbacks(complete);
        StandInIfly.HANDLER.post(complete);
    }

    public void onPause() {
        StandInIfly.HANDLER.removeCallbacks(complete);
    }

    public void skipAd() {
        StandInIfly.HANDLER.removeCallbacks(complete);
    }

    /**
     * This stub only records the flag and the placeholder video has no sound, unlike the SDK's
     * player, where it turns the sound on or off.
     */
    public void setVolume(boolean on) {
        muted = !on;
    }

    public void release() {
        StandInIfly.HANDLER.removeCallbacks(complete);
        videoView = null;
    }
}
