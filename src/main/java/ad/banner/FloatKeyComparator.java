/*
 * Natural ascending order of Float keys. NaN sorts after every number, and a null key throws when
 * unboxed.
 */
package ad.banner;

import java.util.Comparator;

/**
 * Orders cached price keys from the lowest to the highest.
 */
public class FloatKeyComparator implements Comparator<Float> {
    @Override
    public int compare(Float left, Float right) {
        return Float.compare(left, right);
    }
}
