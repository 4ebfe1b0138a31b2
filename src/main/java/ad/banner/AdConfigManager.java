/*
 * Singleton store keyed by request extra. saveConfig keeps the latest AdConfig for a key, and
 * getBidFloor and getConfigJson read it back as a floor and a small JSON summary for the next
 * waterfall request.
 */
package ad.banner;

import android.text.TextUtils;

import com.open.ad.polyunion.view.AdRequestConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps, per request extra key, the last strategy the server gave and the preloaded
 * interstitials' price buckets, so a later request under that key can bid against them.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public final Map<String, PriceBucket> priceBuckets = new ConcurrentHashMap<>();
    private final Map<String, AdConfig> configs = new ConcurrentHashMap<>();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public void saveConfig(AdConfig adConfig, AdRequestConfig requestConfig) {
        // Without a non-empty extra nothing is stored, so later lookups fall back to a floor of 0
        // and no JSON.
        if (adConfig != null && requestConfig != null && !TextUtils.isEmpty(requestConfig.getExtra())) {
            configs.put(requestConfig.getExtra(), adConfig);
        }
    }

    public float getBidFloor(String extra) {
        // ConcurrentHashMap rejects null keys, so a null extra is answered before the lookup.
        AdConfig config = extra == null ? null : configs.get(extra);
        return config == null ? 0f : (float) config.getBidFloor();
    }

    public JSONObject getConfigJson(String extra) {
        AdConfig config = extra == null ? null : configs.get(extra);
        if (config == null) {
            return null;
        }
        try {
            return new JSONObject().put("slotId", config.getSlotId()).put("bidFloor", config.getBidFloor());
        } catch (JSONException e) {
            return null;
        }
    }
}
