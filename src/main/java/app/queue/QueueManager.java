/*
 * A process-wide singleton that posts each entry to the main thread, optionally after a delay,
 * marks it there and then passes it to every registered listener. The listener list is
 * copy-on-write, so listeners can be added or removed from any thread or during a callback without
 * disturbing a delivery already in progress.
 */
package app.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each changed QueueEntry to the registered QueueListeners on the main thread, marking it
 * enqueued the first time it arrives.
 */
public final class QueueManager {
    private static final QueueManager INSTANCE = new QueueManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<QueueListener> listeners = new CopyOnWriteArrayList<>();

    private QueueManager() {
    }

    public static QueueManager getInstance() {
        return INSTANCE;
    }

    public void addListener(QueueListener listener) {
        listeners.add(listener);
    }

    public void removeListener(QueueListener listener) {
        listeners.remove(listener);
    }

    public void post(QueueEntry entry) {
        postDelayed(entry, 0);
    }

    /**
     * The listener list is read when the runnable runs, so a listener added during the delay still
     * receives the entry.
     */
    public void postDelayed(QueueEntry entry, long delayMillis) {
        handler.postDelayed(() -> {
            // markEnqueued runs on each delivery, before any listener sees the entry.
            entry.markEnqueued();
            for (QueueListener listener : listeners) {
                listener.onEntryChanged(entry);
            }
        }, delayMillis);
    }
}
