/*
 * Links interstitial loads to the preload pool in AdConfigManager. dispatchLoad bids against the
 * pooled floor. bindCacheEntry prunes a PriceBucket and resets its price to the best remaining
 * key. updateCacheStatus uses up the top ad after a show and drops an emptied bucket from the
 * pool.
 */
package ad.banner;

import android.content.Context;
import android.text.TextUtils;

import com.open.ad.polyunion.view.AdRequestConfig;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An interstitial load's link to its preload pool: starts the waterfall request bidding against
 * the pooled price under the extra key, and keeps the pool's price buckets up to date.
 */
public class AdLoadDispatcher {

    /** Requests the waterfall; the pooled floor under the extra key is the price to beat. */
    public void dispatchLoad(Context context, AdLoader loader, AdRequestConfig config, String extra, int type,
                             AdLifecycleListener listener) {
        float floor = AdConfigManager.getInstance().getBidFloor(extra);
        loader.requestAd(context, config, type, floor, AdConfigManager.getInstance().getConfigJson(extra), listener);
    }

    /** Drops the pooled ads that are no longer ready, and the buckets left empty. */
    public void bindCacheEntry(PriceBucket bucket) {
        Iterator<Map.Entry<Float, List<InterstitialAdController>>> it = bucket.getAdsByPrice().entrySet().iterator();
        while (it.hasNext()) {
            List<InterstitialAdController> list = it.next().getValue();
            Iterator<InterstitialAdController> ads = list.iterator();
            while (ads.hasNext()) {
                if (!ads.next().isInterstitialReady()) {
                    ads.remove();
                }
            }
            if (list.isEmpty()) {
                it.remove();
            }
        }
        // Recomputed after pruning, so price names a listed key, or is 0 once the bucket is empty.
        // Example: {3.0: [not ready], 2.0: [ready]} loses 3.0 and ends with price 2.0.
        float max = 0f;
        for (Float price : bucket.getAdsByPrice().keySet()) {
            max = Math.max(max, price);
        }
        bucket.setPrice(max);
    }

    /** After a show the best pooled ad is used up; an emptied pool leaves the extra key. */
    public void updateCacheStatus(PriceBucket bucket, String extra, boolean shown) {
        if (!shown || bucket == null || bucket.getAdsByPrice() == null) {
            return;
        }
        // The list is looked up by the stored price, which matches a key because bindCacheEntry
        // set it last. The rebind afterwards prunes again and moves the price to the next best.
        List<InterstitialAdController> list = bucket.getAdsByPrice().get(bucket.getPrice());
        if (list != null && !list.isEmpty()) {
            list.remove(0);
        }
        bindCacheEntry(bucket);
        if (bucket.getAdsByPrice().isEmpty() && !TextUtils.isEmpty(extra)) {
            AdConfigManager.getInstance().priceBuckets.remove(extra);
        }
    }
}
