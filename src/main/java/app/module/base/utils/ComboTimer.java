/*
 * A main-thread singleton countdown. start resets the count to SECONDS and runs the first tick at
 * once. Each tick reports the remaining seconds to the listeners and reposts itself a second
 * later. At zero the listeners get onFinish and the chain stops. The listener list is kept across
 * restarts.
 */
package app.module.base.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the combo window down once a second; every start() begins the window again. Listeners
 * get each remaining second and onFinish when it runs out.
 */
public class ComboTimer {

    public interface TickListener {
        void onTick(long seconds);

        void onFinish();
    }

    private static final long SECONDS = 5;
    private static ComboTimer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TickListener> listeners = new ArrayList<>();
    private long left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: start gives ticks of 5, 4, 3, 2, 1 at 0 to 4 seconds, then onFinish at 5
            // seconds.
            if (left <= 0) {
                // Iterating over a copy lets a listener remove itself during its callback without
                // a ConcurrentModificationException.
                for (TickListener l : new ArrayList<>(listeners)) l.onFinish();
                return;
            }
            for (TickListener l : new ArrayList<>(listeners)) l.onTick(left);
            left--;
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * synchronized guards only the lazy creation; the listener list and the count are not locked.
     */
    public static synchronized ComboTimer getInstance() {
        if (instance == null) instance = new ComboTimer();
        return instance;
    }

    public void start() {
        // Removing the pending tick first keeps only one chain running; otherwise a restart would
        // add a second chain and count down twice as fast.
        handler.removeCallbacks(tick);
        left = SECONDS;
        // The first tick runs on the calling thread, so start belongs on the main thread, like the
        // posted ticks.
        tick.run();
    }

    public void addListener(TickListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(TickListener listener) {
        listeners.remove(listener);
    }
}
