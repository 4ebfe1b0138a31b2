/*
 * Pre-loads native ads into a cache by walking a waterfall of source groups. adGroups is a list of
 * levels, each a list of batches of AdItems; batchIterator walks the batches of the first level,
 * and requestAllAd sends every item of one batch at once, setting pendingCount to the batch size.
 * Each completion callback lowers pendingCount, and at zero the loader moves to the next batch or
 * level. Loaded ads are saved into NativeAdSlotCache under the request's extra string, and the run
 * ends in sendRealResMonitor.
 */
package ad.banner;

import android.content.Context;

import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdsResponse;
import com.open.ad.polyunion.view.NativeCachedAdUtil;

import ad.banner.AdConfig.AdItem;
import ad.report.util.AdLog;
import ad.report.util.AdUtil;
import ad.sdk.callback.AdItemReadyListener;
import ad.sdk.callback.NativeAdsLoadListener;
import app.ad.natives.NativeAdLoader2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 原生广告缓存加载器
 */
public class NativeAdCacheLoader implements AdLifecycleListener, NativeAdsLoadListener {
    /**
     * Levels of batches; index 0 is always the level being worked on, and levels are removed from
     * the front as they finish.
     */
    public List<List<List<AdItem>>> adGroups;
    public Iterator<List<AdItem>> batchIterator;
    public boolean finished = false;
    public int requestType;
    public NativeAdSlotCache cacheStore;
    /**
     * Items of the current batch still awaiting a callback; it can go below zero, e.g. the
     * blank-appId path in onRequestStart lowers it from 0 to -1.
     */
    public int pendingCount;
    public AdRequestConfig requestConfig;
    public AdLoader dspRequester;
    public ArrayList<AdErrorLog> cachedResults = new ArrayList<>();
    public Context appContext;
    public AdReportRecord callback;
    /**
     * Set when onFailureRecorded jumps to the next level; nothing here clears it, so that jump
     * happens at most once per loader.
     */
    public boolean advancing;

    public NativeAdCacheLoader(Context context) {
        // A null context leaves appContext null, which makes requestAllAd end the run at once.
        if (context == null){
            return;
        }
        appContext = AdEventReporter.getAppContext() != null ? AdEventReporter.getAppContext() : context.getApplicationContext();
        advancing = false;
    }

    @Override
    public void onAdsLoaded(List<NativeAdsResponse> ads, AdItem dspConfig, Float price) {
        if (ads != null) {
            if (ads.size() > 0) {
                AdLog.debug("NativeCacheAd saveAds: " + price);
                // Ads are saved under the request's extra key with the reported price; this path
                // does not change pendingCount.
                cacheStore.updateCachedAds(requestConfig.getExtra(), ads, price);
            }
        }
    }

    @Override
    public void onFailureRecorded(AdErrorLog errorLog) {
        // Records the failure and, once the batch is done, drops the current level, filters the
        // remaining levels through the cache store and restarts at the new first level; if that
        // cannot be done or was already done, the run finishes.
        pendingCount--;
        cachedResults.add(errorLog);
        if (pendingCount <= 0) {
            if (!advancing) {
                if (adGroups != null) {
                    if (adGroups.size() > 0) {
                        advancing = true;
                        adGroups.remove(0);
                        if (cacheStore != null) {
                            if (adGroups.size() > 0) {
                                AdLog.info("NativeCacheAd 迭代器回归起点: ");
                                cacheStore.filterWaterfallFlow(adGroups);
                                if (adGroups.get(0).size() > 0) {
                                    AdLog.info("NativeCacheAd 迭代器回归起点: " + adGroups.get(0).size());
                                    batchIterator = adGroups.get(0).iterator();
                                    doAdCache();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            sendRealResMonitor();
        }
    }

    @Override
    public void onLoadFailed(AdErrorLog errorLog, String msg) {
        // Unlike onFailureRecorded, reaching zero here only moves on to the next batch of the same
        // level.
        pendingCount--;
        if (errorLog != null) {
            cachedResults.add(errorLog);
        }
        if (pendingCount <= 0) {
            AdLog.debug("NativeCacheAd cacheFailure: ");
            doAdCache();
        }
    }

    public void sendRealResMonitor() {
        AdLog.info("NativeCacheAd sendRealResMonitor: ");
        if (callback != null) {
            // finished latches only when a callback is set, so a second call returns early;
            // without a callback nothing changes.
            if (finished) {
                return;
            }
            finished = true;
        }
    }

    @Override
    public void onLoadError(int code, String msg, AdReportRecord callback) {
        this.callback = callback;
        // Code 40000 does not end the run; any other error finishes it.
        if (code != 40000) {
            sendRealResMonitor();
        }
    }

    /**
     * 参数校验 初始化操作
     */
    @Override
    public void onRequestStart(AdRequestConfig requestConfig, int requestType) {
        if (cacheStore == null) {
            cacheStore = new NativeAdSlotCache();
        }
        this.requestType = requestType;
        this.requestConfig = requestConfig;
        // Timeouts below 10000 are raised to 10000, e.g. 3000 becomes 10000; this changes the
        // caller's own config object.
        if (requestConfig.getRequestTimeout() < 10000) {
            this.requestConfig.setRequestTimeout(10000L);
        }
        // A blank global appId fails through onLoadFailed with no error log, which lowers
        // pendingCount and calls doAdCache; with no groups loaded this ends the run.
        if (!AdUtil.isNotBlank(AdGlobalConfig.getAppId())) {
            onLoadFailed(null, "40003 应用ID为空");
            return;
        }
        String extra = requestConfig.getExtra();
        try {
            if (dspRequester == null) {
                dspRequester = new AdLoader();
            }
            // The cached price and ad size for this extra key go along with the request, and this
            // loader is passed as the listener for the reply.
            float price = NativeCachedAdUtil.getInstance().getCachedAdPrice(extra);
            JSONObject adSize = NativeCachedAdUtil.getInstance().getCachedAdSize(extra);
            dspRequester.requestAd(appContext, requestConfig, requestType, price, adSize, this);
        } catch (Exception e2) {
            AdLog.error(e2);
        }
    }

    @Override
    public void loadAd(AdConfig config, long costTime, String code, AdReportRecord callback) {
        try {
            this.callback = callback;
            AdLog.debug("NativeCacheAd onDspInfosBack: ");
            // For request type 4, a slot that AdUtil.isSlotEnabled rejects has its groups cleared
            // so nothing is cached, and the callback records the reason.
            if (!AdUtil.isSlotEnabled(config.getSlotId())
                    && config.getGroupedItems() != null && this.requestType == 4) {
                config.getGroupedItems().clear();
                callback.addUrl("无法缓存广告");
            }
            NativeCachedAdUtil.getInstance().updateSceneSlotMap(config.getDspIds(), config.getSlotId());
            if (config.getGroupedItems() != null) {
                if (!config.getGroupedItems().isEmpty()) {
                    if (config.getGroupedItems().size() > 0) {
                        adGroups = config.getGroupedItems();
                        batchIterator = adGroups.get(0).iterator();
                        doAdCache();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void doAdCache() {
        if (adGroups != null) {
            if (!adGroups.isEmpty()) {
                AdLog.debug("NativeCacheAd doAdCache: ");
                if (batchIterator == null) {
                    batchIterator = adGroups.get(0).iterator();
                }
                // Runs one batch per call; when the current level has no batches left it is
                // removed and the next level starts, recursing once per empty level, and running
                // out of levels ends the run.
                if (batchIterator.hasNext()) {
                    requestAllAd(batchIterator.next());
                } else if (adGroups.size() > 0) {
                    adGroups.remove(0);
                    if (adGroups.size() > 0) {
                        batchIterator = adGroups.get(0).iterator();
                        doAdCache();
                    } else {
                        sendRealResMonitor();
                    }
                } else {
                    sendRealResMonitor();
                }
                return;
            }
        }
        sendRealResMonitor();
    }

    public final void initBidAd(Context context, NativeAdLoader2 bidHandler, AdItem dspConfig, AdErrorLog errorLog, int index) {
        AdSdkInitializer.getInstance().initBySource(context, dspConfig, new AdItemReadyListener() {
            @Override
            public void onItemReady(AdItem config) {
                // The item is marked loaded only after its source initializes; an init failure
                // counts as a finished request through onLoadFailed, so the batch can still
                // complete.
                dspConfig.setLoaded(true);
                bidHandler.loadAdAsync(context, dspConfig, errorLog, index);
            }

            @Override
            public void fail(int code, String msg) {
                NativeAdCacheLoader.this.onLoadFailed(errorLog, msg);
            }
        });
    }

    public final void sendBidAd(Context context, NativeAdLoader2 bidHandler, AdErrorLog errorLog, AdItem dspConfig, int index) {
        if (dspConfig == null || context == null) return;
        if (!dspConfig.getAdSource().isInitialized()) {
            initBidAd(context, bidHandler, dspConfig, errorLog, index);
            return;
        }
        dspConfig.setLoaded(true);
        bidHandler.loadAdAsync(context, dspConfig, errorLog, index);
    }

    public final void putAdsToMap(AdItem dspConfig, AdRequestConfig requestConfig) {
        if (dspConfig != null) {
            if (NativeCachedAdUtil.getInstance().getAdsMap() != null) {
                // Keeps one price-to-bucket map per extra key, reusing the existing map; an item
                // whose price is already present replaces that bucket, e.g. two items at 1.5 leave
                // one entry.
                ConcurrentHashMap<Float, AdBucket> adMap = new ConcurrentHashMap<>();
                if (NativeCachedAdUtil.getInstance().getAdsMap().get(requestConfig.getExtra()) != null) {
                    adMap = (ConcurrentHashMap) NativeCachedAdUtil.getInstance().getAdsMap().get(requestConfig.getExtra());
                    if (adMap == null) {
                        return;
                    }
                }
                adMap.put(dspConfig.getPrice(), new AdBucket(requestConfig, dspConfig.getTrackingIds()));
                NativeCachedAdUtil.getInstance().getAdsMap().put(requestConfig.getExtra(), adMap);
            }
        }
    }

    public final void requestAllAd(List<AdItem> dspConfigs) {
        if (dspConfigs == null || dspConfigs.size() == 0 || appContext == null) {
            sendRealResMonitor();
            return;
        }
        // pendingCount is reset to the batch size before any request goes out, so the countdown
        // refers to this batch.
        pendingCount = dspConfigs.size();
        AdLog.debug("NativeCacheAd requestAllAd: " + dspConfigs.size());
        for (int slotIdx = 0; slotIdx < dspConfigs.size(); slotIdx++) {
            SourceDispatcher bidHandler = new SourceDispatcher(this, requestConfig);
            putAdsToMap(dspConfigs.get(slotIdx), requestConfig);
            AdItem dspConfig = dspConfigs.get(slotIdx);
            AdErrorLog errorLog = new AdErrorLog(
                    dspConfig.getAppId(),
                    dspConfig.getSlotId(),
                    "",
                    "" + dspConfig.getSourceCode(),
                    dspConfig.getLevel(),
                    dspConfig.getStrategySort(),
                    dspConfig.getPrice());
            sendBidAd(appContext, bidHandler, errorLog, dspConfig, slotIdx);
        }
    }
}
