/*
 * Runnable base class carrying an integer priority set at construction and read through
 * getPriority.
 */
package ad.banner;

public abstract class PriorityRunnable implements Runnable {
    public int priority;

    public PriorityRunnable(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
