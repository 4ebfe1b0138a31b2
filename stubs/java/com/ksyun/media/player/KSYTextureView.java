// Stand-in for the KSYun media player SDK (com.ksyun.media.player), a native media SDK that no
// registry serves and that is not rebuilt: a plain view that decodes and draws nothing
// and keeps the player's state (source, prepared, playing, position, volume) so the app's code runs;
// prepareAsync reports onPrepared (or onError without a source) on the main thread and then
// starts playing, as the SDK does by default.
package com.ksyun.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

public class KSYTextureView extends FrameLayout implements IMediaPlayer {
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private long position;
    private long startedAt;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private int videoScalingMode;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    public KSYTextureView(Context context) {
        super(context);
    }

    public KSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) {
            throw new IOException("no data source");
        }
        dataSource = path;
        prepared = false;
        playing = false;
        position = 0;
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        setDataSource(uri == null ? null : uri.toString());
    }

    public void prepareAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dataSource == null) {
                if (onErrorListener != null) {
                    onErrorListener.onError(this, 1, 0);
                }
                return;
            }
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
            start();
        });
    }

    public void start() {
        if (prepared && !playing) {
            playing = true;
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    public void stop() {
        pause();
        prepared = false;
    }

    public void release() {
        stop();
        dataSource = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    /** Back to the idle state, listeners kept, so a new source can be set. */
    public void reset() {
        stop();
        dataSource = null;
        position = 0;
    }

    public void seekTo(long msec) {
        position = Math.max(0, msec);
        startedAt = SystemClock.elapsedRealtime();
    }

    public long getCurrentPosition() {
        return playing ? position + SystemClock.elapsedRealtime() - startedAt : position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPlayable() {
        return prepared;
    }

    /**
     * Looping is only stored. Besides onPrepared and onError, no listener is ever called, unlike
     * the SDK's player, which reports completion, buffering and info events as it plays.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    /**
     * Only stored; nothing is drawn, so the mode has no effect, unlike the SDK's player, which
     * scales the video to the view with it.
     */
    public void setVideoScalingMode(int mode) {
        videoScalingMode = mode;
    }

    /** Back on screen: rendering would resume. */
    public void runInForeground() {
        setVisibility(VISIBLE);
    }

    /** Off screen: rendering would stop (and sound too when mute). */
    public void runInBackground(boolean mute) {
        if (mute) {
            setVolume(0f, 0f);
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
