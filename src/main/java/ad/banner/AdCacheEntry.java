/*
 * Pools preloaded rewarded videos for one extra key in a concurrent map from price to the ads
 * loaded at that price, plus a separately kept price. AdCacheManager2.cacheAd fills the map and
 * raises the price. Removal and expiry go by getMaxPrice, which reads the keys still present. The
 * nested AdResultBuilder carries one loaded ad and the RewardAdManager that later reports whether
 * the ad is still ready.
 */
package ad.banner;

import com.open.ad.polyunion.bean.AdSource;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Rewarded videos preloaded under one request extra key, listed by their price.
 */
public class AdCacheEntry {
    private ConcurrentHashMap<Float, List<AdResultBuilder>> adsByPrice = new ConcurrentHashMap<>();
    private float price;
    private String extra;

    public ConcurrentHashMap<Float, List<AdResultBuilder>> getAdsByPrice() {
        return adsByPrice;
    }

    public void setAdsByPrice(ConcurrentHashMap<Float, List<AdResultBuilder>> adsByPrice) {
        this.adsByPrice = adsByPrice;
    }

    /**
     * getAdsByPrice, getResults and getPriceMap all hand out the same live map, so a change made
     * through one of them shows through the others.
     */
    public ConcurrentHashMap<Float, List<AdResultBuilder>> getResults() {
        return adsByPrice;
    }

    public ConcurrentHashMap<Float, List<AdResultBuilder>> getPriceMap() {
        return adsByPrice;
    }

    /** The highest price that still has ads listed, 0 when none. */
    public float getMaxPrice() {
        float max = 0f;
        if (adsByPrice != null) {
            // Scans every key: with keys 1.5 and 3.0 listed the result is 3.0, and an empty map
            // leaves it at 0.
            for (Float key : adsByPrice.keySet()) {
                if (key > max) {
                    max = key;
                }
            }
        }
        return max;
    }

    public float getScore() {
        return getMaxPrice();
    }

    /**
     * Kept apart from the keys: cacheAd only ever raises it, so it can differ from getMaxPrice
     * once ads have been removed.
     */
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** One loaded rewarded video: its network, slot, waterfall item and the manager showing it. */
    public static class AdResultBuilder {
        private AdSource adSource;
        private String slotId;
        private RewardAdManager manager;
        private AdConfig.AdItem slotConfig;

        public AdSource getAdSource() {
            return adSource;
        }

        public void setAdSource(AdSource adSource) {
            this.adSource = adSource;
        }

        public String getSlotId() {
            return slotId;
        }

        public void setSlotId(String slotId) {
            this.slotId = slotId;
        }

        public RewardAdManager getManager() {
            return manager;
        }

        public void setManager(RewardAdManager manager) {
            this.manager = manager;
        }

        public AdConfig.AdItem getSlotConfig() {
            return slotConfig;
        }

        public void setSlotConfig(AdConfig.AdItem slotConfig) {
            this.slotConfig = slotConfig;
        }
    }
}
