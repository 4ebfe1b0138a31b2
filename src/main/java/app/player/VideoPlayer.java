/*
 * Keeps one KSYTextureView at a time inside a lazily created singleton and registers itself as
 * that view's prepared, info, buffering, completion and error listener. playPrepared and
 * playWithoutPrepare release any current view and build a new one: the first prepares the raw URL
 * at once, while the second routes the URL through ProxyManager and waits for prepare. playAt
 * reuses the existing view for a new URL. Through startWhenPrepared and savedPosition, it starts
 * that view at the given position once onPrepared fires.
 */
package app.player;

import android.content.Context;
import android.view.ViewGroup;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;

import app.util.ProxyManager;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Shared wrapper around a single KSYTextureView that forwards player events to a weakly held callback.
 */
public class VideoPlayer implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "e.j.e.k.c.a";
    /**
     * Created on the first getInstance call and never cleared; release drops only the view, not
     * the singleton.
     */
    private static VideoPlayer instance;
    private KSYTextureView player;
    /**
     * Position passed to playAt; onPrepared seeks to it only when it is greater than 0.
     */
    private long savedPosition;
    /**
     * Set only by playAt and consumed once by onPrepared. Both setup methods clear it so that a
     * freshly built view does not auto-start from an earlier request.
     */
    private boolean startWhenPrepared;

    /**
     * onPrepared2, onInfo2, onCompletion and onError are called from the matching listener methods
     * below.
     */
    public static interface PlayerCallback {
        void onPrepared2();

        void onInfo2();

        void onProgress(long currentPosition);

        void onCompletion();

        void onError();
    }

    public static VideoPlayer getInstance() {
        if (instance == null) {
            instance = new VideoPlayer();
        }
        return instance;
    }

    /**
     * Builds a full-size transparent view with this object as every listener and gain d on both
     * channels, then sets the proxied URL without preparing it. The caller must call prepare
     * afterwards. An IOException from setDataSource is only printed, which leaves the view without
     * a source.
     */
    private void setupPlayer(Context context, String url, float d, Boolean loop) {
        player = new KSYTextureView(context);
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        player.setLooping(loop);
        player.setLayoutParams(p);
        player.setBackgroundColor(0);
        player.setOnInfoListener(this);
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setVolume(d, d);
        player.setVideoScalingMode(1);
        startWhenPrepared = false;
        try {
            String proxyUrl = getProxyUrl(context, url);
            player.setDataSource(proxyUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same setup as setupPlayer, but it uses the raw URL without the proxy and starts asynchronous
     * preparation at once, so onPrepared follows without further calls.
     */
    private void setupAndPrepare(Context context, String url, float d, Boolean loop) {
        player = new KSYTextureView(context);
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        player.setLooping(loop);
        player.setLayoutParams(p);
        player.setBackgroundColor(0);
        player.setOnInfoListener(this);
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setVolume(d, d);
        player.setVideoScalingMode(1);
        startWhenPrepared = false;
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setVolume(float d) {
        if (player != null) {
            player.setVolume(d, d);
        }
    }

    private WeakReference<PlayerCallback> listener;

    /**
     * Returns null when no listener was set or when the referenced callback has been garbage
     * collected.
     */
    public PlayerCallback getListener() {
        return listener != null ? listener.get() : null;
    }

    /**
     * Used by playWithoutPrepare and playAt; playPrepared bypasses it.
     */
    public String getProxyUrl(Context context, String url) {
        return ProxyManager.getInstance().getProxyUrl(context, url);
    }

    public KSYTextureView getPlayer() {
        return player;
    }

    /**
     * Nulling player turns later start, setPaused, stop, setVolume and resume into no-ops, whereas
     * prepare and seekAndStart require a live view.
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void setPaused(boolean paused) {
        if (player != null) {
            if (paused) {
                player.pause();
            } else {
                player.start();
            }
        }
    }

    public KSYTextureView play(Context context, String url) {
        // The int 100 is widened to a float gain of 100.0 for both channels, and looping is off.
        return playPrepared(context, url, 100, false);
    }

    /**
     * Releases the previous view before replacing it, so a view returned earlier must no longer be
     * used. The caller must attach the returned view to a layout.
     */
    public KSYTextureView playPrepared(Context context, String url, int i, boolean loop) {
        if (this.player != null) {
            this.player.release();
        }
        setupAndPrepare(context, url, i, loop);
        return this.player;
    }

    /**
     * Leaves the new view unprepared; call prepare next and start it from onPrepared or later.
     */
    public KSYTextureView playWithoutPrepare(Context context, String url, int i, boolean loop) {
        if (this.player != null) {
            this.player.release();
        }
        setupPlayer(context, url, i, loop);
        return this.player;
    }

    public void setListener(PlayerCallback listener) {
        // Held weakly, so the caller must keep its own strong reference or events stop arriving.
        this.listener = new WeakReference<PlayerCallback>(listener);
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    /**
     * Throws NullPointerException if called before any play method or after release.
     */
    public void prepare() {
        player.prepareAsync();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (startWhenPrepared) {
            startWhenPrepared = false;
            if (savedPosition > 0) {
                iMediaPlayer.seekTo(savedPosition);
            }
            iMediaPlayer.start();
        }
        if (getListener() != null) {
            getListener().onPrepared2();
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (getListener() != null) {
            getListener().onCompletion();
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i2) {
        if (getListener() != null) {
            getListener().onError();
        }
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i2) {
        if (getListener() != null) {
            getListener().onInfo2();
        }
        return false;
    }

    /**
     * Does nothing without a view or context. Otherwise it reuses the view: reset clears the old
     * source, and the position and flag are stored before prepareAsync so onPrepared sees them. If
     * setDataSource throws, the exception is swallowed and the view stays reset and unarmed.
     */
    public void playAt(String url, long position) {
        if (player == null || player.getContext() == null) {
            return;
        }
        try {
            player.reset();
            player.setDataSource(getProxyUrl(player.getContext(), url));
            savedPosition = position;
            startWhenPrepared = true;
            player.prepareAsync();
            player.runInForeground();
        } catch (IOException e) {

        }
    }

    public void resume() {
        // Acts only when isPlayable reports true, so it does nothing when the view cannot play.
        if (player != null && player.isPlayable()) {
            player.runInForeground();
            player.start();
        }
    }

    /**
     * Requires a current view; it calls start right after seekTo without waiting for the seek to
     * complete.
     */
    public void seekAndStart(long l) {
        player.seekTo(l);
        player.start();
    }

    public void stop() {
        // Stops playback but keeps the view; release is still needed to free it.
        if (player != null) {
            player.stop();
        }
    }
}
