package ad.banner;

import java.util.Comparator;

/**
 * Orders runnables by descending priority.
 */
public class PriorityComparator implements Comparator<Runnable> {

    @Override
    public int compare(Runnable left, Runnable right) {
        //优先级大的先执行
        return priority(right) - priority(left);
    }

    /** The pool is handed plain runnables too; they rank as priority 0. */
    static int priority(Runnable task) {
        return task instanceof PriorityRunnable ? ((PriorityRunnable) task).getPriority() : 0;
    }
}
