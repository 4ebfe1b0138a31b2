/*
 * Tracks an on/off state together with update and first-enqueue timestamps. Each state change
 * records the time and hands this entry to the QueueManager singleton, either immediately or after
 * a delay.
 */
package app.queue;

import androidx.annotation.NonNull;

import java.util.Locale;

public class QueueEntry {

    /**
     * 条目是否生效
     */
    private boolean active = true;

    /**
     * Time of the latest activate or deactivate call; it stays 0 until one runs.
     */
    private long updatedAt = 0;

    /**
     * 首次入队的时间, 在第一次调用 markEnqueued 后会得到该值
     */
    private long enqueuedAt = 0;

    public boolean isActive() {
        return active;
    }

    /**
     * 激活该条目, 即时生效
     */
    public void activate() {
        active = true;
        updatedAt = System.currentTimeMillis();
        QueueManager.getInstance().post(this);
    }

    /**
     * 激活该条目, 延时生效
     *
     * @param delayed       延迟多少毫秒
     */
    public void activateAfter(long delayed) {
        active = true;
        updatedAt = System.currentTimeMillis();
        QueueManager.getInstance().postDelayed(this, delayed);
    }

    /**
     * 禁用该条目, 即时生效
     */
    public void deactivate() {
        active = false;
        updatedAt = System.currentTimeMillis();
        QueueManager.getInstance().post(this);
    }

    /**
     * 禁用该条目, 延时生效
     *
     * @param delayed       延迟多少毫秒
     */
    public void deactivateAfter(long delayed) {
        active = false;
        updatedAt = System.currentTimeMillis();
        QueueManager.getInstance().postDelayed(this, delayed);
    }

    public void markEnqueued() {
        // Zero means unset, so only the first call records a time; later calls keep it.
        if (enqueuedAt == 0) {
            enqueuedAt = System.currentTimeMillis();
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Prints enqueuedAt minus updatedAt: updatedAt 5000 and enqueuedAt 5200 give (:IN-QUEUE
        // 200); if markEnqueued never ran, enqueuedAt is 0 and the value is negative.
        return String.format(Locale.getDefault(), "(:IN-QUEUE %d)", (enqueuedAt - updatedAt));
    }
}
