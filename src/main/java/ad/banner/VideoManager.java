/*
 * Keeps one process-wide map from player to pause listener. Registering a player calls the pause
 * listener of every other registered player, so the newest one keeps playing. A player stays in
 * the map until it is unregistered.
 */
package ad.banner;

import android.media.MediaPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

/** Lets one house native video play at a time: a newly registered player pauses the others. */
public final class VideoManager {
    public interface PauseListener {
        void onPause(MediaPlayer mp);
    }

    private static final VideoManager INSTANCE = new VideoManager();
    private final Map<MediaPlayer, PauseListener> players = new LinkedHashMap<>();

    public static VideoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(MediaPlayer player, PauseListener listener) {
        for (Map.Entry<MediaPlayer, PauseListener> e : players.entrySet()) {
            // A player registered again is not paused, and put only replaces its listener, so it
            // keeps its place in the order.
            if (e.getKey() != player) {
                e.getValue().onPause(e.getKey());
            }
        }
        players.put(player, listener);
    }

    public synchronized void unregister(MediaPlayer player) {
        players.remove(player);
    }
}
