/*
 * Keeps one shared instance holding two concurrent maps: priceCache maps each DSP id to the slot
 * id it was configured under, and adCache maps slot ids to AdCacheEntry objects. cacheAds fills
 * priceCache, while getScore and getCacheInfo read a slot's entry from adCache. getScore first
 * hands the entry to AdCacheManager2.clearExpiredAds. All three methods synchronize on the same
 * instance. Both readers swallow any Throwable and fall back to 0 or an empty JSON object.
 */
package ad.banner;

import android.text.TextUtils;

import com.open.ad.polyunion.view.AdRequestConfig;

import ad.report.util.AdUtil;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AdCacheManager
 * 广告缓存管理类
 *
 */
public class AdCacheManager {
    public static AdCacheManager instance;
    public ConcurrentHashMap<String, String> priceCache = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, AdCacheEntry> adCache = new ConcurrentHashMap<>();
    public AdCacheManager() {

    }

    /**
     * Creates the shared instance on first use under a class lock, and checks for null again
     * inside the lock so two racing callers do not both construct one.
     */
    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取缓存广告的分数
     */
    public synchronized float getScore(String slotId) {
        float tempScore = 0;
        JSONArray rankArray = new JSONArray();
        try {
            // An empty cache or a null or empty slot id returns 0 before any lookup.
            if (adCache == null || adCache.isEmpty() || TextUtils.isEmpty(slotId)) {
                return 0;
            }
            AdCacheEntry adCacheEntry = adCache.get(slotId);
            //清除过期的广告
            AdCacheManager2 manager = new AdCacheManager2();
            // The entry is passed on even when the lookup found nothing, so an unknown slot hands
            // null to clearExpiredAds.
            manager.clearExpiredAds(adCacheEntry);

            // A score is read only from an entry that has a price map; every other case, including
            // a thrown error, ends in 0.
            if (adCacheEntry != null && adCacheEntry.getPriceMap() != null) {
                tempScore = adCacheEntry.getScore();
                return tempScore;
            }
        } catch (Throwable e) {
        }
        return 0;
    }

    /**
     * 缓存配置以及配置dspIds，便于后续获取
     *
     * @param adConfig
     * @param requestConfig
     */
    public synchronized void cacheAds(AdConfig adConfig, AdRequestConfig requestConfig) {
        // A DSP id that is already present is overwritten with this config's slot, so the last
        // cached config wins for that id. The splash-skip flag is set only when the config has at
        // least one DSP id.
        for (int i = 0; i < adConfig.getDspIds().size(); i++) {
            priceCache.put((String) adConfig.getDspIds().get(i), adConfig.getSlotId());
            requestConfig.setSplashSkip(AdUtil.isSlotEnabled(adConfig.getSlotId()));
        }
    }

    /**
     * 获取缓存广告信息
     */
    synchronized public JSONObject getCacheInfo(String slotId) {
        JSONObject jsonObject = new JSONObject();
        int cacheNum = 0;
        try {
            if (adCache == null || adCache.isEmpty() || TextUtils.isEmpty(slotId)) {
                return jsonObject;
            }
            AdCacheEntry adCacheEntry = adCache.get(slotId);
            if (adCacheEntry != null && adCacheEntry.getPriceMap() != null) {
                // Counts cached results across all price buckets, e.g. bucket 1.5 holding 2
                // results and bucket 3.0 holding 1 give cacheNum 3; null or empty buckets add
                // nothing.
                for (float key : adCacheEntry.getPriceMap().keySet()) {
                    List<AdCacheEntry.AdResultBuilder> priceList = adCacheEntry.getPriceMap().get(key);
                    if (priceList != null && priceList.size() > 0) {
                        cacheNum += priceList.size();
                    }
                }
                // cacheNum is written only when the entry and its price map exist, so an unknown
                // slot yields an empty object rather than cacheNum 0.
                jsonObject.put("cacheNum", cacheNum);
            }
            return jsonObject;
        } catch (Throwable e) {
        }
        return jsonObject;
    }

}
