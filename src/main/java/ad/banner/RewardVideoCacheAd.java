/*
 * Preloads reward-video ads for one slot into the shared AdCacheManager pool, keyed by the request
 * config's extra value. start asks AdLoader for the slot configuration, which comes back through
 * loadAd or onLoadError. loadAd walks the configured groups batch by batch, requesting every item
 * of a batch in parallel through RewardAdManager. Each result returns through onAdReady, which
 * lowers pendingCount; ready ads are filed by price, and a fully answered batch makes advanceGroup
 * either re-filter the remaining groups against the cached price or end the run, which finish
 * reports once to the CacheCompleteListener.
 */
package ad.banner;

import ad.report.util.AdUtil;
import ad.banner.AdInfoContainer.AdEvent;
import android.content.Context;

import com.open.ad.polyunion.view.AdRequestConfig;

import ad.banner.AdCacheEntry.AdResultBuilder;
import ad.union.sdk.core.callback.api.CacheCompleteListener;
import ad.sdk.callback.AdItemReadyListener;
import ad.sdk.callback.RewardVideoListener;
import ad.report.util.AdLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class RewardVideoCacheAd implements AdLifecycleListener, RewardAdReadyListener, RewardVideoListener {

    public Context context;
    public CacheCompleteListener listener;
    /**
     * With 1 or 3, addToCache drops ready ads; with 4, loadAd clears all groups when the slot is
     * disabled. The value is also passed to AdLoader.
     */
    public int adType = 2;
    public AdRequestConfig config;
    public AdLoader adFetcher;

    public AdCacheEntry cacheItem;

    /**
     * Requests of the current batch that have not answered yet. cacheAllAds sets it to the batch
     * size and every onAdReady call, including initialization failures, takes one off, so a batch
     * is settled at zero.
     */
    public int pendingCount = 0;
    /**
     * Ads added to the pool during this run; this is the count handed to onCacheComplete.
     */
    public int cachedCount;
    public List<AdErrorLog> ads = new ArrayList<>();

    public AdReportRecord failCallback;

    /**
     * Groups of batches of items: groups are consumed from index 0, and all items of one batch are
     * requested together.
     */
    public List<List<List<AdConfig.AdItem>>> adGroups;
    /**
     * Walks the batches of adGroups.get(0) and is replaced whenever the first group is removed.
     */
    public Iterator<List<AdConfig.AdItem>> adIterator;
    /**
     * Makes finish report at most once; nothing in this class clears it.
     */
    public boolean finished = false;

    public RewardAdManager currentAdTask;

    /**
     * Becomes true once advanceGroup sees its first settled batch, so the next settled batch ends
     * the run instead of filtering again.
     */
    public boolean loadDone;

    public RewardVideoCacheAd(Context context) {
        if (context == null){
            return;
        }
        // The application context is kept, with AdEventReporter's shared context taking
        // precedence; a null argument leaves context null, which later makes cacheAllAds finish
        // without requesting.
        this.context = AdEventReporter.getAppContext() != null ? AdEventReporter.getAppContext() : context.getApplicationContext();
        loadDone = false;

    }

    /**
     * Playback callbacks are empty; preloading only reacts to readiness and load errors.
     */
    @Override
    public void onRewardVideoReady(AdEvent event) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onAdClick(String clickId) {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdFailed(String message) {

    }

    @Override
    public void onLoadError(int code, String msg, AdReportRecord record) {
        failCallback = record;
        // Any code other than 40000 ends the run at once; 40000 only stores the record.
        if (code != 40000) {
            this.finish();
        }
    }

    @Override
    public void onAdReady(AdResultBuilder adResultBuilder, float price, String message, boolean timedOut, int index) {
        // A result arriving before loadAd has built the iterator only lowers the pending count.
        if (adIterator == null){
            pendingCount--;
            return;
        }
        pendingCount--;
        if (adResultBuilder == null){
            // A failed item acts only when it was the last outstanding request of its batch.
            // Example: a batch of three all returning null gives counts 2, 1, 0, and only the
            // third moves on to the next batch.
            if (pendingCount <= 0){
                if (cachedCount == 0){
                    this.cacheNextAd();
                } else if (loadDone && !adIterator.hasNext()){
                    this.finish();
                } else {
                    this.cacheNextAd();
                }
            }
        }else {
            this.addToCache(adResultBuilder, price);
        }
    }

    /**
     * 根据广告配置开始缓存广告
     *
     * @param adConfig 广告配置
     * @param record 失败记录
     */
    @Override
    public void loadAd(AdConfig adConfig, long costTime, String code, AdReportRecord record) {
        try {
            this.failCallback = record;
            // Counters restart for each configuration, so they describe this run only.
            pendingCount = 0;
            cachedCount = 0;
            AdCacheManager.getInstance().cacheAds(adConfig, this.config);
            // 初始化缓存对象
            cacheItem = new AdCacheEntry();
            // This fresh entry enters the pool only if the pool has none for this extra value yet.
            cacheItem.setExtra(this.config.getExtra());
            adGroups = adConfig.getGroupedItems();

            // 广告位不可用且为该类型时清空待缓存广告
            if (!AdUtil.isSlotEnabled(adConfig.getSlotId()) && adType == 4) {
                adGroups.clear();
                record.addUrl("无法缓存广告");
            }
            
            if (adGroups != null && adGroups.size() > 0){
                adIterator = adGroups.get(0).iterator();
                cacheNextAd();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    public final void cacheNextAd() {
        try {
            if (adGroups == null || adGroups.isEmpty()) {
                this.finish();
                return;
            }

            if (adIterator == null) {
                adIterator = adGroups.get(0).iterator();
            }
            if (adIterator.hasNext()) {
                cacheAllAds(adIterator.next());
            } else {
                // Recursion drops exhausted groups until one with a remaining batch is found; when
                // none remain the run finishes.
                if (adGroups.size() > 0) {
                    adGroups.remove(0);
                    if (adGroups.size() > 0) {
                        adIterator = adGroups.get(0).iterator();
                        cacheNextAd();
                    } else {
                        this.finish();
                    }
                } else {
                    this.finish();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void startCaching(AdConfig.AdItem adItem) {

        if (context == null) {
            return;
        }
        if (currentAdTask != null) {
            currentAdTask = null;
        }

        adItem.setLoaded(true);
        // This instance is passed twice as a listener, so the manager reports back into this
        // class.
        currentAdTask = new RewardAdManager(context, this, this, config, adItem, ads);
        currentAdTask.requestAd();

    }

    //按价格缓存
    public final void addToCache(AdResultBuilder adResultBuilder, float price) {
        try {

            // A missing or not-ready ad is not stored but still counts toward settling the batch
            // through advanceGroup.
            if (adResultBuilder == null || !adResultBuilder.getManager().isAdReady()){
                advanceGroup();
                return;
            }
            // For adType 1 or 3, or without a pool map, the ad is dropped without calling
            // advanceGroup.
            if (AdCacheManager.getInstance().adCache == null || adType == 1 || adType == 3){
                return;
            }
            // Pool entries are shared per extra value, so an entry from an earlier run is reused.
            AdCacheEntry cacheItem = AdCacheManager.getInstance().adCache.get(config.getExtra());
            if (cacheItem == null) {
                cacheItem = this.cacheItem;
                // 放入对应广告位的广告池缓存
                AdCacheManager.getInstance().adCache.put(config.getExtra(), cacheItem);
            }

            // The entry price tracks the highest cached price: an entry at 3.5 receiving 4.0
            // becomes 4.0, while a 2.0 ad leaves it at 3.5 but is still stored.
            if (cacheItem.getPrice() < price) {
                cacheItem.setPrice(price);
            }
            // 保证不为空
            if (cacheItem.getAdsByPrice() == null) {
                cacheItem.setAdsByPrice(new ConcurrentHashMap<Float, List<AdResultBuilder>>());
            }

            // Ads with equal prices share one list under that price key.
            List<AdResultBuilder> cached = cacheItem.getAdsByPrice().get(price);
            if (cached != null) {
                cached.add(adResultBuilder);
            } else {
                cached = new ArrayList<>();
                cached.add(adResultBuilder);
                cacheItem.getAdsByPrice().put(price, cached);
            }
            cachedCount++;
            AdLog.log("RewardVideoCacheAd cacheSize: " + cachedCount);
            // Only moves on if this was the last pending request of the batch.
            advanceGroup();
            
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    //请求广告
    public void start(AdRequestConfig config, CacheCompleteListener callback) {

        this.config = config;
        this.listener = callback;
        if (ads == null) {
            ads = new ArrayList<>();
        }
        ads.clear();
        if (adFetcher == null) {
            adFetcher = new AdLoader();
        }
        // 初始获取占位价格
        float placeholderPrice = AdCacheManager.getInstance().getScore(config.getExtra());
        JSONObject adKeys = AdCacheManager.getInstance().getCacheInfo(config.getExtra());
        adFetcher.requestAd(context, config, adType, placeholderPrice, adKeys, this);
    }

    /**
     * Rebuilds adGroups as a single group whose batches hold one item each, so later requests go
     * out one at a time. A group is skipped whole when the pool price is at least its first item's
     * price; otherwise each item priced strictly above the pool price is kept, or every item when
     * no pool entry exists. Example: pool price 5 turns [[[3,2]],[[8,4],[6]]] into [[[8],[6]]].
     */
    public void filterAdsByPrice(List<List<List<AdConfig.AdItem>>> adGroups) {
        // 将一级渠道挑选出来，暂时保存
        List<List<AdConfig.AdItem>> tempItems = new ArrayList<>();
        boolean isFilterPrice ;
        AdCacheEntry cacheItem = AdCacheManager.getInstance().adCache.get(
                config.getExtra());
        for (int i = 0; i < adGroups.size(); i++) {
            // 判断首个广告的价格是否可用
            if (adGroups.get(i) == null
                    || adGroups.get(i).size() <= 0
                    || adGroups.get(i).get(0) == null
                    || adGroups.get(i).get(0).size() <= 0
                    || adGroups.get(i).get(0).get(0) == null
                    || cacheItem == null) {
            } else {
                if (cacheItem.getPrice() >= adGroups.get(i).get(0).get(0).getPrice()) {
                    continue;
                }
            }
            // 循环遍历各渠道价格，保留高于缓存价格的渠道
            for (int j = 0; j < adGroups.get(i).size(); j++) {
                for (int k = 0; k < adGroups.get(i).get(j).size(); k++) {
                    isFilterPrice = cacheItem == null;
                    if(cacheItem != null) {
                        if (cacheItem.getPrice() < adGroups.get(i).get(j).get(k).getPrice()) {
                            isFilterPrice = true;
                        }
                    }
                    if (isFilterPrice) {
                        List<AdConfig.AdItem> adItems = new ArrayList<>();
                        adItems.add(adGroups.get(i).get(j).get(k));
                        tempItems.add(adItems);
                    }
                }
            }
        }

        adGroups.clear();
        adGroups.add(tempItems);
    }



    public void advanceGroup() {
        try {
            // Nothing happens until every request of the current batch has answered.
            if  (pendingCount <= 0){
                if (loadDone){
                    this.finish();
                } else {
                    if (adGroups == null || adGroups.size() <= 0) {
                        this.finish();
                    } else {
                        // The group just served is dropped before filtering, so the rest is
                        // compared with the price the pool now holds.
                        adGroups.remove(0);
                        if (adGroups.size() > 0) {
                            filterAdsByPrice(adGroups);
                            AdLog.i("InterstialCacheAd 迭代器回归起点:----- " + adGroups.get(0).size());
                            if (adGroups.get(0).size() > 0) {
                                adIterator = adGroups.get(0).iterator();
                                cacheNextAd();
                            } else {
                                this.finish();
                            }
                        } else {
                            this.finish();
                        }
                    }
                }
                // Set after the first settled batch whichever branch ran, so the following settled
                // batch takes the finish path.
                loadDone = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void requestAd(AdConfig.AdItem item) {
        // Uninitialized sources are set up first; a failed setup is fed back as a not-ready result
        // so the pending count still reaches zero.
        if (item.getAdSource().isInitialized()) {
            startCaching(item);
        } else {
            AdSdkInitializer.getInstance().initBySource(context, item, new AdItemReadyListener() {
                @Override
                public void onItemReady(AdConfig.AdItem adItem) {
                    startCaching(adItem);
                }

                @Override
                public void fail(int errCode, String errMsg) {
                    // 初始化失败，按未就绪广告处理
                    RewardVideoCacheAd.this.onAdReady(null, 0, null, false, 0);
                }
            });
        }
    }

    public final void cacheAllAds(List<AdConfig.AdItem> adList) {
        // An empty batch or missing context ends the whole run rather than trying the next batch.
        if (adList == null || adList.size() == 0 || context == null) {
            this.finish();
        } else {
            // Set before any request goes out, so every callback decrements from the full batch
            // size.
            pendingCount = adList.size();
            AdLog.log("RewardVideoCacheAd requestAllAd: size " + pendingCount);
            for (int i = 0; i < adList.size(); i++) {
                requestAd(adList.get(i));
            }
        }
    }


    public void finish() {
        // Repeat calls return at once; otherwise the loader's timer is cancelled and the listener
        // receives cachedCount.
        if (finished) return;
        finished = true;
        if (adFetcher != null){
             adFetcher.cancelTimer();
        }
        if (listener != null) {
            listener.onCacheComplete(cachedCount);
        }
    }


}
