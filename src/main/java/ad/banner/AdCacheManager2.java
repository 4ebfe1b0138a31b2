/*
 * Keeps the rewarded-video pool in step with one load. loadAd passes the pool's score to the
 * waterfall as the floor to beat, and cacheAd files each loaded ad under its price. removeCachedAd
 * takes the best ad after a show, and clearExpiredAds drops ads whose manager no longer reports
 * ready. An emptied entry's key leaves AdCacheManager's adCache.
 */
package ad.banner;

import android.content.Context;
import android.text.TextUtils;

import com.open.ad.polyunion.view.AdRequestConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A rewarded-video load's own cache pool: starts the waterfall bidding against what is cached,
 * lists ready ads by price and drops the used and the no-longer-ready ones.
 */
public class AdCacheManager2 {

    /** Requests the waterfall; the cached score under the extra key is the price to beat. */
    public void loadAd(Context context, AdLoader loader, AdRequestConfig config, String extra, int type,
                       AdLifecycleListener listener) {
        // The floor and the cache info sent with the request are both read from AdCacheManager
        // under the same extra key.
        float floor = AdCacheManager.getInstance().getScore(extra);
        loader.requestAd(context, config, type, floor, AdCacheManager.getInstance().getCacheInfo(extra), listener);
    }

    public void cacheAd(Map<String, AdCacheEntry> cacheMap, AdCacheEntry entry, AdCacheEntry.AdResultBuilder ad,
                        String extra, float price) {
        if (entry == null || ad == null) {
            return;
        }
        // Ads of equal price share one list in arrival order, and a price seen for the first time
        // gets a new list. Example: caching at 2.0 into an entry priced 1.0 creates the 2.0 list
        // and raises the entry price to 2.0; caching at 0.5 afterwards leaves it at 2.0.
        List<AdCacheEntry.AdResultBuilder> list = entry.getResults().get(price);
        if (list == null) {
            list = new ArrayList<>();
            entry.getResults().put(price, list);
        }
        list.add(ad);
        if (entry.getPrice() < price) {
            entry.setPrice(price);
        }
        // With an empty extra the entry is still updated, but it is kept out of cacheMap.
        if (!TextUtils.isEmpty(extra)) {
            cacheMap.put(extra, entry);
        }
    }

    /** After a show: the best cached ad is used up unless a fresh bidding load won instead. */
    public void removeCachedAd(AdCacheEntry entry, String extra, boolean used) {
        if (!used || entry == null || entry.getResults().isEmpty()) {
            return;
        }
        // The best-priced list is used first and its oldest ad goes. With 3.0 holding [a, b], a is
        // removed and 3.0 stays for b. The next call removes b and then the 3.0 key, so 1.0
        // becomes the best.
        float max = entry.getMaxPrice();
        List<AdCacheEntry.AdResultBuilder> list = entry.getResults().get(max);
        if (list != null && !list.isEmpty()) {
            list.remove(0);
        }
        if (list == null || list.isEmpty()) {
            entry.getResults().remove(max);
        }
        if (entry.getResults().isEmpty() && !TextUtils.isEmpty(extra)) {
            AdCacheManager.getInstance().adCache.remove(extra);
        }
    }

    /** A bidding load (type 3) reached the show: cached ads that are no longer ready go. */
    public void onAdExpired(AdConfig.AdItem item, AdCacheEntry entry, String placement, int type, float ecpm) {
        if (type == 3) {
            clearExpiredAds(entry);
        }
    }

    public void clearExpiredAds(AdCacheEntry entry) {
        if (entry == null || entry.getResults() == null) {
            return;
        }
        // The map's iterator allows removal while walking it. A price whose list empties is
        // dropped, so getMaxPrice won't pick a price left empty here.
        Iterator<Map.Entry<Float, List<AdCacheEntry.AdResultBuilder>>> it = entry.getResults().entrySet().iterator();
        while (it.hasNext()) {
            List<AdCacheEntry.AdResultBuilder> list = it.next().getValue();
            Iterator<AdCacheEntry.AdResultBuilder> ads = list.iterator();
            while (ads.hasNext()) {
                AdCacheEntry.AdResultBuilder ad = ads.next();
                // An ad without a manager counts as expired too.
                if (ad.getManager() == null || !ad.getManager().isAdReady()) {
                    ads.remove();
                }
            }
            if (list.isEmpty()) {
                it.remove();
            }
        }
    }

    /** True once the request timed out; the waterfall item that was loading is reported. */
    public boolean addTimeoutReport(AdLoader loader, AdConfig.AdItem item, List<?> adViews) {
        // With no loader, or before the loader has timed out, nothing is reported and false comes
        // back.
        if (loader == null || !loader.isTimedOut()) {
            return false;
        }
        if (item != null) {
            AdEventReporter.getInstance().reportTimeoutBean(item);
        }
        return true;
    }
}
