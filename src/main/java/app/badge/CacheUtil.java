/*
 * A static list guarded by the class lock.
 */
package app.badge;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts of the gift categories last loaded, held in memory until the user is refreshed.
 */
public class CacheUtil {
    private static final List<Object> gifts = new ArrayList<>();

    public static synchronized void cacheGifts(List<?> list) {
        // Appends, so caching the same categories twice holds each gift twice until clearCache. A
        // null list throws.
        gifts.addAll(list);
    }

    public static synchronized void clearCache() {
        gifts.clear();
    }
}
