package ad.banner;

import java.util.Comparator;

/**
 * Orders runnables by descending priority.
 */
public class PriorityComparator implements Comparator<PriorityRunnable> {

    @Override
    public int compare(PriorityRunnable left, PriorityRunnable right) {
        //优先级大的先执行
        return right.getPriority() - left.getPriority();
    }
}
