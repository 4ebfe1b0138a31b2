/*
 * Static store of per-slot house-ad settings, kept as one JSON object per slot id and created on
 * first write. It also holds a dp-to-pixel conversion and a check for the GIF library.
 */
package ad.banner;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-slot settings of the house ads set through CAdView (ad type, cache capacity, size, kept as
 * JSON by slot id), the reward video's orientation (adCount: 0 portrait, 1 landscape) and the
 * banner's error limit.
 */
public final class AdCacheUtil {
    public static int adCount;
    public static int defaultCapacity = 3;
    public static final ConcurrentHashMap<String, JSONObject> jsonCache = new ConcurrentHashMap<>();

    /**
     * Creates and stores an empty object the first time a slot id is seen, so every put method
     * writes into that slot's one shared object.
     */
    private static JSONObject slot(String slotId) {
        JSONObject json = jsonCache.get(slotId);
        if (json == null) {
            json = new JSONObject();
            jsonCache.put(slotId, json);
        }
        return json;
    }

    public static void putAdType(String slotId, int adType) {
        try {
            slot(slotId).put("adType", adType);
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    public static void putCapacity(String slotId, int capacity) {
        try {
            slot(slotId).put("capacity", capacity);
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    public static void putSize(String slotId, int width, int height) {
        try {
            slot(slotId).put("width", width).put("height", height);
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before the cast to round to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** GIF splash images need the gif library on the class path. */
    public static boolean isGifAvailable() {
        try {
            // Catching Throwable turns both a missing class and a linkage error into false.
            Class.forName("pl.droidsonroids.gif.GifDrawable");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
