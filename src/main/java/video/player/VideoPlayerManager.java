/*
 * Holds a single process-wide KSYTextureView player and forwards its prepared, info, completion
 * and error callbacks to a weakly referenced PlaybackListener. play and playWithVolume release any
 * previous player and build a new one that prepares asynchronously from a proxied URL. pausePlayer
 * reports the current position to the listener before pausing in the background. playFrom reuses
 * the existing view, switching its source and optionally seeking once it is prepared.
 */
package video.player;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;

import app.util.ProxyManager;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class VideoPlayerManager implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener {
    private static final String TAG = "e.j.e.l.b";
    /**
     * Held weakly so the manager does not keep its listener alive; callbacks are silently dropped
     * once it is collected.
     */
    private WeakReference<PlaybackListener> listener;
    private static VideoPlayerManager instance;

    /**
     * Created lazily on first call, and the one instance is shared by every caller.
     */
    public static VideoPlayerManager getInstance() {
        if (instance == null)
            instance = new VideoPlayerManager();
        return instance;
    }

    private KSYTextureView player;

    /**
     * Registers this manager for every player callback before preparing, so the listener hears
     * about the first prepare. An IOException from setting the source is only printed and leaves
     * the player unprepared.
     */
    private void createPlayer(final Context context, String url, float volume) {
        player = new KSYTextureView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        player.setLayoutParams(layoutParams);
        player.setBackgroundColor(Color.TRANSPARENT);
        player.setOnInfoListener(this);
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setVolume(volume, volume);
        player.setVideoScalingMode(2);
        try {
            // The URL is routed through ProxyManager rather than played directly.
            String proxyUrl = getProxyUrl(context, url);
            player.setDataSource(proxyUrl);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public PlaybackListener getController() {
        // Null when no listener was set or it has been garbage collected.
        return listener != null ? listener.get() : null;
    }

    public String getProxyUrl(Context context, String imgUrl) {
        return ProxyManager.getInstance().getProxyUrl(context, imgUrl);
    }

    public KSYTextureView getPlayer() {
        return player;
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void pausePlayer() {
        // Acts only while playing, and the position is saved before pausing so the listener sees
        // where playback stopped.
        if (player != null && player.isPlaying()) {
            if (getController() != null) {
                getController().savePosition(player.getCurrentPosition());

            }
            player.runInBackground(true);
            player.pause();
        }
    }

    public KSYTextureView play(Context context, String url) {
        // Uses the fixed volume 100, passed to setVolume for both channels.
        return playWithVolume(context, url, 100);
    }

    public KSYTextureView playWithVolume(Context context, String url, int volume) {
        // The old player is released before createPlayer overwrites the field with a new one.
        if (player != null) {
            player.release();
        }
        createPlayer(context, url, volume);
        return player;
    }

    /**
     * Needs a player from play or playWithVolume; with none it does nothing. The one-off prepared
     * listener restores this manager as listener, so later prepares reach the PlaybackListener
     * again, but this prepare does not. It seeks only for a position above zero. An IOException is
     * ignored, leaving the view reset.
     */
    public void playFrom(String url, long progress) {
        if (player != null && player.getContext() != null) {
            try {
                final KSYTextureView view = player;
                final long position = progress;
                view.reset();
                view.setDataSource(getProxyUrl(view.getContext(), url));
                view.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(IMediaPlayer iMediaPlayer) {
                        view.setOnPreparedListener(VideoPlayerManager.this);
                        if (position > 0)
                            view.seekTo(position);
                        view.runInForeground();
                        view.start();
                    }
                });
                view.prepareAsync();
            } catch (IOException e) {
            }
        }
    }

    public void resumePlayback() {
        // isPlayable guards against starting a player that is not ready.
        if (player != null && player.isPlayable()) {
            player.runInForeground();
            player.start();
        }
    }

    public void setController(PlaybackListener vdoListener) {
        listener = new WeakReference<>(vdoListener);
    }

    public void startPlayback() {
        if (player != null) {
            player.start();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (getController() != null)
            getController().onCompletion();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {

        if (getController() != null)
            getController().onError();
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {

        if (getController() != null)
            getController().onInfo3();
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (getController() != null)
            getController().onPrepared3();
    }

    public interface PlaybackListener {

        void savePosition(long progress);

        void onPrepared3();

        void onInfo3();

        void onCompletion();

        void onError();
    }
}
