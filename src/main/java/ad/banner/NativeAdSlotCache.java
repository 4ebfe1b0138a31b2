/*
 * Serves cached native ads for one slot from NativeCachedAdUtil's map, where each slot key maps to
 * a ConcurrentHashMap from price to AdBucket and each bucket holds a list of ad groups.
 * loadCachedAds drops empty buckets, picks a price through pickAdsFromMap, stores that price's
 * first group in ads and leaves currentPrice at that key. consumeCachedAd must come after it,
 * because it finds the group again through adKey and currentPrice before resetting both.
 * updateCachedAds adds newly loaded groups and can raise currentPrice, which filterWaterfallFlow
 * then uses as its price floor.
 */
package ad.banner;

import androidx.annotation.NonNull;

import ad.report.util.AdLog;

import com.open.ad.polyunion.view.NativeAdsResponse;
import com.open.ad.polyunion.view.NativeCachedAdUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于缓存每一个广告位的所有广告，并根据价格来选出应该展示的广告
 */
public class NativeAdSlotCache {

    public String adKey; // 该广告位缓存的key

    public Float currentPrice = 0.0f;//当前展示的广告价格
    public List<NativeAdsResponse> ads = new ArrayList<>(); //当前展示的广告

    /**
     * 移除当前价格下第一组已展示的广告，并重置当前状态
     */
    public void consumeCachedAd() {
        // The bucket is found by currentPrice, so this removes the group taken by loadCachedAds
        // only while currentPrice still holds that key. If the slot has no buckets, ads and
        // currentPrice keep their values.
        try {
            ConcurrentHashMap<Float, AdBucket> currentAdBucket =
                    (ConcurrentHashMap<Float, AdBucket>)
                            NativeCachedAdUtil.getInstance().getAdsMap().get(adKey);

            if(currentAdBucket != null && currentAdBucket.size() > 0) {
                AdBucket adBucket = currentAdBucket.get(currentPrice);

                if(adBucket != null && adBucket.getAdGroups() != null) {
                    List<List<NativeAdsResponse>> oldDsp = adBucket.getAdGroups();

                    if(oldDsp != null && oldDsp.size() > 0) {
                        // this.ads is the very group list taken in loadCachedAds, not a copy. It
                        // leaves the bucket here before ads.clear() below empties it, so the
                        // groups still cached stay intact.
                        oldDsp.remove(0);
                        //如果该价格的所有广告队列全部显示完毕，那么删除该价格
                        if(oldDsp.size() == 0) {
                            currentAdBucket.remove(currentPrice);
                        }
                    }
                }
                //至此，当前的广告已经展示完了，那么重置状态
                ads.clear();
                currentPrice = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取当前应该展示的缓存
     */
    public void loadCachedAds(@NonNull String adSlotKey, AdLoadListener2 bannerView) {
        // Results come only through bannerView.onError. It gets 3 when a non-empty first group was
        // stored in ads. It gets 1 when the slot has no buckets, the chosen price has no groups,
        // or anything throws.
        try {
            currentPrice = 0.0f;
            this.adKey = adSlotKey;
            //获取该广告位下当前所有的缓存，
            ConcurrentHashMap<Float, AdBucket> currentAdBucket =
                    (ConcurrentHashMap<Float, AdBucket>)
                            NativeCachedAdUtil.getInstance().getAdsMap().get(adSlotKey);

            //移除空的价格队列
            removeEmptyEntries(currentAdBucket);

            //如果该广告位下，没有缓存，或者缓存数量为0
            if(currentAdBucket == null || currentAdBucket.size() == 0) {
                bannerView.onError(1);
                return;
            }
            //选择合适的价格，从缓存队列中取出
            List<List<NativeAdsResponse>> ads = pickAdsFromMap(currentAdBucket);
            if(ads.size() > 0) {
                if(ads.get(0).size() > 0) {
                    this.ads =ads.get(0);
                    bannerView.onError(3);
                } else {
                    bannerView.onError(1);
                }
            } else {
                bannerView.onError(1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            bannerView.onError(1);
        }

    }

    /**
     * 把加载到的广告加入对应价格的缓存；没有加载到广告时，若最后检查的价格队列为空则移除该广告位的缓存
     */
    public void updateCachedAds(@NonNull String adSlotKey, List<NativeAdsResponse> loadedAds, float price) {
        try {
            ConcurrentHashMap<Float, AdBucket> currentAdBucket =
                    (ConcurrentHashMap<Float, AdBucket>)
                            NativeCachedAdUtil.getInstance().getAdsMap().get(adSlotKey);
            if (currentAdBucket == null || currentAdBucket.size() == 0) {
                return;
            }
            if (loadedAds != null && loadedAds.size() > 0) {
                // Groups are added only at a price that already has a bucket; at any other price
                // the ads are dropped, though currentPrice may still rise to that price.
                AdBucket adBucket = currentAdBucket.get(price);
                if (adBucket != null) {
                    adBucket.addAdGroup(loadedAds);
                }
                if (currentPrice < price) {
                    currentPrice = price;
                }
            } else {
                List<List<NativeAdsResponse>> lastAds = null;
                // ConcurrentHashMap has no fixed iteration order, so which bucket ends up in
                // lastAds is not fixed, and only that one is checked.
                for (Float key : currentAdBucket.keySet()) {
                    AdBucket value = currentAdBucket.get(key);
                    if (value != null) {
                        lastAds = value.getAdGroups();
                    }
                }
                if (lastAds == null || lastAds.size() == 0) {
                    NativeCachedAdUtil.getInstance().getAdsMap().remove(adSlotKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把广告收益过滤，只允许收益大于当前价格的广告通过
     */
    public void filterWaterfallFlow(List<List<List<AdConfig.AdItem>>> dataC) {
        // For example, with currentPrice 2.0, a layer whose first item costs 1.5 is skipped whole.
        // A layer with groups [3.0, 1.0] and [2.5] adds [3.0] and [2.5] as one-item groups. dataC
        // is changed in place and ends as one layer holding every kept group.
        List<List<AdConfig.AdItem>> it = new ArrayList<>();
        AdLog.i("oneWaterfallFlow: " + getCurrentPrice());
        for(int i = 0; i < dataC.size(); i++) {
            if (dataC.get(i) != null && dataC.get(i).size() > 0 && dataC.get(i).get(0) != null &&
                    dataC.get(i).get(0).size() > 0 && dataC.get(i).get(0).get(0) != null &&
                    getCurrentPrice() >= dataC.get(i).get(0).get(0).getPrice()) {
                AdLog.i("oneWaterfallFlow: qq" + dataC.get(i).get(0).get(0).getPrice());
                continue;
            }
            for (int j = 0; j < dataC.get(i).size(); j++) {
                for (int k = 0; k < dataC.get(i).get(j).size(); k++) {
                    if(getCurrentPrice() < dataC.get(i).get(j).get(k).getPrice()) {
                        List<AdConfig.AdItem> adItems = new ArrayList<>();
                        adItems.add(dataC.get(i).get(j).get(k));
                        it.add(adItems);
                    }
                }
            }

        }
        dataC.clear();
        dataC.add(it);
    }

    /**
     * 清理时间过期的广告
     */
    public final void removeExpiredAds(List<List<NativeAdsResponse>> badAds) {
        // An ad expires when the milliseconds since getStartTime exceed getExpireMillis times
        // 1000. With a value of 30, an ad started 31000 ms ago is reported through
        // reportTimeoutBean and removed. Groups left empty are removed too. An exception stops the
        // sweep but keeps the removals made so far.
        try {
            Iterator<List<NativeAdsResponse>> iterator1 = badAds.iterator();
            while (iterator1.hasNext()) {
                List<NativeAdsResponse> tempList = iterator1.next();
                Iterator<NativeAdsResponse> iterator2 = tempList.iterator();
                while (iterator2.hasNext()) {
                    NativeAdsResponse ad = iterator2.next();
                    AdConfig.AdItem bean = ad.getCurrentChannel();
                    long currentTime = System.currentTimeMillis();
                    long createTime = bean.getStartTime();
                    if (currentTime - createTime > bean.getExpireMillis() * 1000L) {
                        AdEventReporter.getInstance().reportTimeoutBean(bean);
                        iterator2.remove();
                    }
                }
                if (tempList.size() == 0) {
                    iterator1.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除空的价格队列，防止选广告时，出现空的价格队列
     */
    public final void removeEmptyEntries(ConcurrentHashMap<Float, AdBucket> adsMap) {
        // After each removal the method calls itself and breaks, restarting the scan over the
        // changed key set. With three empty buckets, that makes three nested calls plus a last one
        // that finds none.
        if (adsMap != null && adsMap.size() > 0) {
            for (Float key : adsMap.keySet()) {
                AdBucket value = adsMap.get(key);
                if (value != null) {
                    if (value.getAdGroups() == null || value.getAdGroups().size() == 0) {
                        adsMap.remove(key);
                        removeEmptyEntries(adsMap);
                        break;
                    }
                }
            }
        }
    }

    public List<NativeAdsResponse> getAds() {
        return ads;
    }

    /**
     * 选择合适的广告价格队列
     */
    public final List<List<NativeAdsResponse>> pickAdsFromMap(ConcurrentHashMap<Float, AdBucket> adsMap) {
        List<List<NativeAdsResponse>> ads = new ArrayList<>();
        // Keys are copied into a TreeSet ordered by FloatKeyComparator, so removing keys from
        // adsMap inside the loop does not disturb the iteration.
        TreeSet<Float> set = new TreeSet<>(new FloatKeyComparator());
        set.addAll(adsMap.keySet());
        Iterator<Float> iterator = set.iterator();
        while (iterator.hasNext()) {
            Float key = iterator.next();
            AdBucket value = adsMap.get(key);
            // A key is taken only if it is not below currentPrice. It becomes the new
            // currentPrice, and its groups replace any picked from an earlier key. For example,
            // keys visited 1.0 then 2.0, both with live ads, move currentPrice from 0 to 1.0 to
            // 2.0 and return the groups at 2.0.
            if (currentPrice <= key && value != null) {
                currentPrice = key;
            } else {
                continue;
            }
            ads = value.getAdGroups();
            if (ads != null && ads.size() > 0) {
                removeExpiredAds(ads);
            }
            // When every group at a key has expired, the key is dropped and currentPrice falls
            // back to 0. Yet ads still points to that emptied list, so the result is empty unless
            // a later key is taken.
            if (ads == null || ads.size() == 0) {
                adsMap.remove(key);
                currentPrice = 0.0f;
            }
        }
        return ads;
    }

    public Float getCurrentPrice() {
        return currentPrice;
    }


}
