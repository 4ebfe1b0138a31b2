/*
 * Keeps process-wide caches of preloaded native ads and slot bindings behind a lazily created
 * singleton. cacheAd starts one NativeAdCacheLoader per request after raising its timeout to at
 * least 10,000 ms. Cached ads live in adsMap, grouped by scene id and then by price into AdBucket
 * lists. getCacheAd merges floor-price ads with those cached ads in descending price order,
 * removing expired and returned ads from the cache; the count, price and size queries only read
 * it. Two further tables bind slot ids to scene ids, and scene ids to per-source bidding slots
 * used for bid tokens.
 */
package com.open.ad.polyunion.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.open.ad.polyunion.bean.AdSource;

import ad.banner.AdBucket;
import ad.banner.AdEventReporter;
import ad.banner.AdSdkInitializer;
import ad.banner.NativeAdCacheLoader;
import ad.banner.AdConfig;
import ad.report.util.AdUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 有钱广告预缓存类
 */
public class NativeCachedAdUtil {
    /**
     * Assigned on the first getInstance call and never replaced afterwards.
     */
    private static NativeCachedAdUtil instance = null;
    /**
     * Maps scene id to price to AdBucket. The synchronized methods here read and prune it, but
     * getAdsMap hands out this live map, so writes made through it do not take this object's lock.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<Float, AdBucket>> adsMap = new ConcurrentHashMap<>();
    /**
     * Despite its name, the key is the slot id and the value is the scene id, as the update
     * methods show. getBindSlotIdByScene therefore searches the values for the scene id.
     */
    private final ConcurrentHashMap<String, String> slotIdByScene = new ConcurrentHashMap<>();

    /**
     * Store the ADSource binding relation List of sceneid S2S (Key: Sceneid)
     */
    public final ConcurrentHashMap<String, SparseArray<List<String>>> mS2SSceneSlotMaps = new ConcurrentHashMap<>();

    /**
     * 单例
     */
    public static NativeCachedAdUtil getInstance() {
        // Double-checked creation under the class lock, so concurrent first calls construct only
        // one instance.
        if (instance == null) {
            synchronized (NativeCachedAdUtil.class) {
                if (instance == null) {
                    instance = new NativeCachedAdUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 广告预请求接口
     *
     * @param context  Context
     * @param requests 广告位
     */
    public void cacheAd(Context context, ArrayList<AdRequestConfig> requests) {
        // The list must be non-null. Each request's timeout is raised in place to 10,000 ms when
        // lower, and each request gets its own loader.
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).getRequestTimeout() < 10_000) {
                requests.get(i).setRequestTimeout(10_000);
            }
            NativeAdCacheLoader cacheAd = new NativeAdCacheLoader(context);
            cacheAd.onRequestStart(requests.get(i), 2);
        }
    }

    public ConcurrentHashMap<String, ConcurrentHashMap<Float, AdBucket>> getAdsMap() {
        return adsMap;
    }

    /**
     * 根据广告场景id 获取绑定的广告位id
     *
     * @param sceneId 场景id
     * @return 广告位id  slotid
     */
    public synchronized String getBindSlotIdByScene(String sceneId) {
        // Linear scan over the slot-to-scene bindings. When several slots are bound to the same
        // scene, the one returned depends on ConcurrentHashMap iteration order. Returns null when
        // no slot is bound to the scene.
        for (Map.Entry<String, String> entry : slotIdByScene.entrySet()) {
            if (entry.getValue().equals(sceneId)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * 获取cacheAd 的广告 以cpm排序
     *
     * @param sceneId          广告位标识id
     * @param maxNumber        最大个数
     * @param adContainer      当前流量分组下的广告
     * @param adContainerPrice 按底价存放的广告集合
     * @return 缓存的广告
     */
    public synchronized List<NativeAdsResponse> getCacheAd(String sceneId,
                                                           int maxNumber,
                                                           List<NativeAdsResponse> adContainer,
                                                           ConcurrentHashMap<Float, List<NativeAdsResponse>> adContainerPrice) {
        // When adContainer is given, that same list is appended to and returned. adContainerPrice
        // must be non-null; a null map throws inside the try, and the catch returns adsList as
        // built so far.
        List<NativeAdsResponse> adsList = null;
        try {
            if (adContainer == null) {
                adsList = new ArrayList<>();
            } else {
                adsList = adContainer;
            }
            // Insertion sort into descending order. For keys 1.5, 3.0 and 2.0: [1.5], then 3.0
            // goes to index 0 giving [3.0,1.5], then 2.0 goes in before 1.5 giving [3.0,2.0,1.5].
            // Map keys are distinct, so no ties occur.
            List<Float> priceList = new ArrayList<>();   //价格集合 从高到低
            if (adContainerPrice.size() > 0) {          //底价广告按价格从高到低放入
                for (float price : adContainerPrice.keySet()) {
                    if (priceList.size() == 0) {
                        priceList.add(price);
                    } else {
                        for (int i = 0; i < priceList.size(); i++) {
                            if (price > priceList.get(i)) {
                                priceList.add(i, price);
                                break;
                            } else {
                                //集合中的值都比这个Price大，把此次price添加到末尾
                                if (i == priceList.size() - 1) {
                                    priceList.add(price);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Takes only the first ad of each floor-price list and leaves those lists
                // unchanged. priceList then holds one price per floor ad added.
                for (float price : priceList) {
                    List<NativeAdsResponse> list = adContainerPrice.get(price);
                    if (list != null && list.size() > 0) {
                        adsList.add(list.get(0));
                    }
                }
            }

            if (adsMap.size() > 0) {
                ConcurrentHashMap<Float, AdBucket> scenIdPriceBucket = adsMap.get(sceneId);
                if (scenIdPriceBucket != null && scenIdPriceBucket.size() > 0) {
                    List<Float> priceList2 = new ArrayList<>();   //场景id下的价格集合
                    //获取场景id下面的所有cpm的集合
                    for (float price : scenIdPriceBucket.keySet()) {
                        if (priceList2.size() == 0) {
                            priceList2.add(price);
                        } else {
                            for (int i = 0; i < priceList2.size(); i++) {
                                if (price > priceList2.get(i)) {
                                    priceList2.add(i, price);
                                    break;
                                } else {
                                    //集合中的值都比这个Price大，把此次price添加到末尾
                                    if (i == priceList2.size() - 1) {
                                        priceList2.add(price);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    for (float price : priceList2) {
                        AdBucket bucket = scenIdPriceBucket.get(price);
                        if (bucket != null && bucket.getAdGroups() != null && bucket.getAdGroups().size() > 0) {
                            //该价格下的所有广告源
                            List<List<NativeAdsResponse>> listLists = bucket.getAdGroups();
                            Iterator<List<NativeAdsResponse>> iterator = listLists.iterator();
                            while (iterator.hasNext()) {
                                List<NativeAdsResponse> adLists = iterator.next();
                                Iterator<NativeAdsResponse> adListIterator = adLists.iterator();
                                // 移除已过期的广告
                                while (adListIterator.hasNext()) {
                                    NativeAdsResponse nativeAds = adListIterator.next();
                                    // 判断是否过期
                                    AdConfig.AdItem adItems = nativeAds.getCurrentChannel();
                                    long currentTime = System.currentTimeMillis();
                                    // getExpireMillis() is multiplied by 1000 and added to
                                    // getStartTime(). For example, a start time of 1,000,000 and a
                                    // value of 30 give an expiry of 1,030,000; the ad is dropped
                                    // once the current time passes that value.
                                    long expirationTime = adItems.getStartTime() + adItems.getExpireMillis() * 1000L;
                                    if (currentTime - expirationTime > 0) {
                                        //过期移除
                                        AdEventReporter.getInstance().reportTimeoutBean(adItems);
                                        adListIterator.remove();
                                    }
                                }

                                // With no floor-price ads, cached ads at this price are appended,
                                // up to the limit, and removed from the cache.
                                if (priceList.size() == 0) {
                                    //遍历该价格下所有广告放入list
                                    Iterator<NativeAdsResponse> addIterator = adLists.iterator();
                                    // priceList gains one entry per ad so its size tracks the ads
                                    // taken. With maxNumber 3 and price 2.0, after three ads
                                    // priceList is [2.0,2.0,2.0] and get(2) >= 2.0, so the loop
                                    // stops and any remaining ads stay cached.
                                    while (addIterator.hasNext()) {
                                        adsList.add(addIterator.next());
                                        addIterator.remove();
                                        priceList.add(price);
                                        // Stop once the first maxNumber prices already reach this
                                        // price.
                                        if (priceList.size() >= maxNumber && priceList.get(maxNumber - 1) >= price) {
                                            break;
                                        }
                                    }
                                }
                                //按位置插入该价格下的广告
                                for (int i = 0; i <= priceList.size(); i++) {
                                    // Stops once at least maxNumber entries exist and the
                                    // maxNumber-th price is not below this one, so cheaper ads
                                    // stay cached. With maxNumber at zero or below, get(maxNumber
                                    // - 1) throws when reached, and the outer catch returns the
                                    // ads gathered so far.
                                    if (priceList.size() >= maxNumber && priceList.get(maxNumber - 1) >= price) {
                                        break;
                                    }
                                    if (i < priceList.size() && priceList.get(i) >= price) {
                                        continue;
                                    }
                                    Iterator<NativeAdsResponse> insertIterator = adLists.iterator();
                                    while (insertIterator.hasNext()) {
                                        NativeAdsResponse nativeAds = insertIterator.next();
                                        priceList.add(i, price);
                                        adsList.add(i, nativeAds);
                                        // Every ad handed out is removed from its cached list, so
                                        // a later call cannot return it again.
                                        insertIterator.remove();
                                        if (priceList.size() >= maxNumber && priceList.get(maxNumber - 1) >= price) {
                                            break;
                                        }
                                    }
                                    break;
                                }
                                //该集合为0 则移除
                                if (adLists.size() == 0) {
                                    iterator.remove();
                                }
                                if (priceList.size() >= maxNumber && priceList.get(maxNumber - 1) >= price) {
                                    break;
                                }
                            }
                        }
                        // The same cap ends the outer price loop, leaving lower-priced buckets
                        // untouched in the cache.
                        if (priceList.size() >= maxNumber && priceList.get(maxNumber - 1) >= price) {
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure is printed, and the partly built list is returned. Ads already removed
            // from the cache before the failure are not put back.
            e.printStackTrace();
        }

        return adsList;
    }

    /**
     * 获得该场景id下缓存广告数量
     *
     * @param sceneId id
     * @return 缓存数量
     */
    public synchronized int getCachedAdNumber(String sceneId) {
        // Counts ad lists, not individual ads, and prunes nothing, so expired ads are still
        // counted. For example, buckets holding 2 lists and 1 list give 3.
        try {
            if (adsMap.size() > 0) {
                ConcurrentHashMap<Float, AdBucket> scenIdPriceBucket = adsMap.get(sceneId);
                if (scenIdPriceBucket != null && scenIdPriceBucket.size() > 0) {
                    int cacheNum = 0;
                    for (float price : scenIdPriceBucket.keySet()) {
                        AdBucket bucket = scenIdPriceBucket.get(price);
                        if (bucket != null && bucket.getAdGroups() != null && bucket.getAdGroups().size() > 0) {
                            //该价格下的所有广告源
                            List<List<NativeAdsResponse>> listLists = bucket.getAdGroups();
                            cacheNum += listLists.size();
                        }
                    }
                    return cacheNum;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 获得该场景id下最大CPM
     *
     * @param sceneId id
     * @return price
     */
    public synchronized float getCachedAdPrice(String sceneId) {
        // Returns the highest price key for the scene, or 0 when the scene is blank or has no
        // buckets. Because the search starts at 0, negative keys never win.
        float adPrice = 0f;
        try {
            if (adsMap.size() > 0 && !TextUtils.isEmpty(sceneId)) {
                ConcurrentHashMap<Float, AdBucket> scenIdPriceBucket = adsMap.get(sceneId);
                if (scenIdPriceBucket != null && scenIdPriceBucket.size() > 0) {
                    for (float price : scenIdPriceBucket.keySet()) {
                        if (adPrice < price) {
                            adPrice = price;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return adPrice;
    }

    /**
     * 获取广告缓存信息
     *
     * @param sceneId id
     * @return 缓存信息
     */
    public synchronized JSONObject getCachedAdSize(String sceneId) {
        // Uses the same group count as getCachedAdNumber. "cacheNum" is present only when the
        // scene has at least one bucket, so callers must allow an empty object.
        JSONObject object = new JSONObject();
        try {
            int cacheNum = 0;
            if (adsMap.size() > 0) {
                ConcurrentHashMap<Float, AdBucket> scenIdPriceBucket = adsMap.get(sceneId);
                if (scenIdPriceBucket != null && scenIdPriceBucket.size() > 0) {
                    for (float price : scenIdPriceBucket.keySet()) {
                        AdBucket bucket = scenIdPriceBucket.get(price);
                        if (bucket != null
                                && bucket.getAdGroups() != null
                                && bucket.getAdGroups().size() > 0) {
                            //该价格下的所有广告源
                            List<List<NativeAdsResponse>> listLists = bucket.getAdGroups();
                            cacheNum += listLists.size();
                        }
                    }

                    object.put("cacheNum", cacheNum);
                }
            }
        } catch (Throwable ignored) {
            // ignore
        }
        return object;
    }

    /**
     * 获取指定场景 持有的竞价广告位Token
     *
     * @param sceneId 场景ID
     * @return 竞价token
     */
    public synchronized JSONArray getS2SAdSlotToken(String sceneId) {
        // Builds one entry per slot of each recognised ad source, holding "key", "sourceId" and
        // "adSlotId". A slot is skipped when AdSdkInitializer.getBidToken returns null, and an
        // unknown scene gives an empty array.
        JSONArray token = new JSONArray();
        try {
            SparseArray<List<String>> adSourceArray = mS2SSceneSlotMaps.get(sceneId);
            if (adSourceArray != null) {
                for (int i = 0; i < adSourceArray.size(); i++) {
                    int adSourceCode = adSourceArray.keyAt(i);
                    AdSource adSource = AdSource.getAdSourceByCode(adSourceCode);
                    if (null != adSource) {
                        List<String> slotIdList = adSourceArray.get(adSourceCode);
                        if (slotIdList != null) {
                            for (String slotId : slotIdList) {
                                JSONObject key = AdSdkInitializer.getBidToken(adSource, slotId);
                                if (key != null) {
                                    try {
                                        JSONObject object = new JSONObject();
                                        object.put("key", key);
                                        object.put("sourceId", adSourceCode);
                                        object.put("adSlotId", slotId);
                                        token.put(object);
                                    } catch (Throwable ignored) {
                                        // ignore
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            // ignore
        }
        return token;
    }

    /**
     * 更新s2s业务持有的竞价广告位信息表
     *
     * @param context Context
     * @param sceneId 场景ID
     * @param list    Adslot列表
     */
    public synchronized void updateS2SAdSlots(Context context, String sceneId, List<AdConfig.AdItem> list) {
        // A null context or blank scene id changes nothing. Otherwise the scene's entry is rebuilt
        // from the list alone, so slots missing from the list are dropped.
        if (context == null || !AdUtil.isNotBlank(sceneId)) {
            return;
        }
        SparseArray<List<String>> adSourceArray = new SparseArray<>();
        if (list != null) {
            for (AdConfig.AdItem Adslot : list) {
                // Only items whose source passes isBiddingSupported are kept. Duplicate slot ids
                // are kept as separate entries.
                if (Adslot != null && AdSdkInitializer.isBiddingSupported(Adslot.getAdSource())) {
                    if (!Adslot.getAdSource().isInitialized()) {
                        // An uninitialised ad source is initialised here, on the calling thread,
                        // while this object's lock is held.
                        AdSdkInitializer.getInstance().initSdk(context, Adslot);
                    }
                    int adSourceCode = Adslot.getAdSource().getCode();
                    List<String> slotIdList = adSourceArray.get(adSourceCode);
                    if (slotIdList == null) {
                        slotIdList = new ArrayList<>();
                        adSourceArray.put(adSourceCode, slotIdList);
                    }
                    slotIdList.add(Adslot.getSlotId());
                }
            }
        }
        // An empty result removes the scene entry, so getS2SAdSlotToken then returns an empty
        // array.
        if (adSourceArray.size() <= 0) {
            mS2SSceneSlotMaps.remove(sceneId);
        } else {
            mS2SSceneSlotMaps.put(sceneId, adSourceArray);
        }
    }

    /**
     * [Cn]更新广告信息表 缓存SlotId对应的SceneId
     *
     * @param slotIdSet 配置的广告
     * @param sceneId   广告id
     */
    public synchronized void updateSceneSlotMap(List<String> slotIdSet, String sceneId) {
        // Each slot in the list is bound to this scene, replacing any earlier scene for that slot.
        // Other slots already bound to the scene stay bound.
        if (slotIdSet == null || !AdUtil.isNotBlank(sceneId)) {
            return;
        }
        for (String slotId : slotIdSet) {
            slotIdByScene.put(slotId, sceneId);
        }
    }

    /**
     * 更新广告基础信息表
     *
     * @param slotId    slotId
     * @param sceneId   AdId
     */
    public void updateSceneSlotMap(String slotId, String sceneId) {
        // Not synchronized: this is one put on the concurrent map, with both ids required to be
        // non-blank.
        if (AdUtil.isNotBlank(slotId) && AdUtil.isNotBlank(sceneId)) {
            slotIdByScene.put(slotId, sceneId);
        }
    }

    /**
     * 缓存请求
     *
     * @param context Context
     * @param request request
     */
    public void cacheAd(Context context, AdRequestConfig request) {
        // Same 10,000 ms timeout floor and loader call as the list overload, applied to a single
        // non-null request.
        if (request.getRequestTimeout() < 10_000) {
            request.setRequestTimeout(10_000);
        }
        NativeAdCacheLoader cacheAd = new NativeAdCacheLoader(context);
        cacheAd.onRequestStart(request, 2);
    }
}
