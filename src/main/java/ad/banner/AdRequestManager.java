/*
 * Drives one ad request for a placement. It asks a dispatcher for an ad configuration, loads every
 * candidate item of a group through InterstitialAdController, keeps the loaded ads keyed by price
 * and picks the highest bid, which is reported through the wrapped listener. requestAd may first
 * take a ready ad from a price bucket in AdConfigManager. That switches loadState to 3, so loadAd
 * handles the response with handleSingleResponse instead of handleGroupResponse. Results are
 * counted in adIndex by onAdResult, and when a group is exhausted nextGroupOrFail moves to the
 * next group or ends with reportFailure. Most listener callbacks are posted to the UI thread, and
 * reportFailure clears the listener, so only the first failure reaches it.
 */
package ad.banner;

import ad.banner.AdInfoContainer.AdEvent;
import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;


import ad.report.util.AdLog;
import ad.sdk.callback.AdItemReadyListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager implements AdLoadListener, AdLifecycleListener, AdViewListener {


    /**
     * Set from requestConfig.getVersion() in init. Only the values 20151020 and 20151022 let
     * isAdAvailable, showAd and showAdAsync show the ad.
     */
    public int adType = 0;
    /**
     * Error entries shared with every InterstitialAdController built in startItemLoad; loadAd
     * clears the list at the start of each response.
     */
    public List<AdErrorLog> requestLogs = new ArrayList<>();
    public List<AdConfig.AdItem> adItems = new ArrayList<>();
    /**
     * Groups of candidate items taken from the first entry of the response's grouped items.
     * adItems points at the group being loaded, so appending to adItems also grows that group.
     */
    public List<List<AdConfig.AdItem>> adGroups;
    public int groupCount = 0;
    public int groupIndex = 0;
    public boolean isDestroyed = false;
    public InterstitialAdController currentAd;
    /**
     * Number of results received for the current adItems list; a group is finished when this
     * reaches adItems.size().
     */
    public int adIndex = 0;
    public AdConfig adResponse;
    public Long firstRequestTime = null;
    public AdConfig.AdItem currentAdItem;
    public AdReportRecord currentResponse;
    /**
     * Cleared only by nextGroupOrFail once no group remains, and set again by init. While false,
     * abortIfRequestStopped fails any further loadAdItems call.
     */
    public AtomicBoolean canRequest = new AtomicBoolean(true);
    /**
     * Loaded ads keyed by bid price, so two ads with the same price keep only the later one.
     * maxPrice is the largest key and selects the winner in showBestAd.
     */
    public final ConcurrentHashMap<Float, InterstitialAdController> priceToAd = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Float, InterstitialAdController> cachedAdsByPrice = new ConcurrentHashMap<>();
    public float maxPrice;
    public float cachedPrice = 0f;
    // 1 = normal load, 3 = a ready cached ad is already held
    public int loadState = 1;
    public AdRequestConfig requestConfig;
    public AdLoadDispatcher adLoader;
    /**
     * Timeout tracker handed to the dispatcher. Once it reports a timeout, onItemLoaded ignores
     * further results and handleTimeout fails the request.
     */
    public AdLoader timeoutTimer;
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Weak, so a pending request does not keep the activity alive. destroy sets it to null, after
     * which requestAd and startItemLoad report failure.
     */
    public WeakReference<Activity> activityRef;
    public AdViewListener listener;
    public PriceBucket cacheEntry;
    public BannerAd2 splashAd;
    public AdRequestManager(Activity activity, AdViewListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
        adLoader = new AdLoadDispatcher();
    }

    /**
     * When canRequest has been cleared, logs a stop entry for currentAdItem (if any) and fails the
     * request. Returns true so the caller stops.
     */
    public final boolean abortIfRequestStopped() {
        if (!canRequest.get()) {
            if (currentAdItem != null) {
                AdErrorLog errorLog = new AdErrorLog(
                        currentAdItem.getParentAppId(),
                        currentAdItem.getParentSlotId(),
                        "STOP_REQUESTAD,isAdDestroyed: " + this.isDestroyed,
                        "CloooudSDK",
                        currentAdItem.getLevel(),
                        currentAdItem.getStrategySort(),
                        currentAdItem.getPrice()
                );

                if (requestLogs == null) {
                    requestLogs = new ArrayList<>();
                }

                requestLogs.add(errorLog);
            }

            reportFailure("请求被中断");
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern for an expired timer: the error entry names the item in progress
     * and the listener gets a timeout failure. Returns false when no timer exists yet.
     */
    public final boolean handleTimeout() {
        if (timeoutTimer != null && timeoutTimer.isTimedOut()) {
            if (requestLogs == null) {
                requestLogs = new ArrayList<>();
            }
            if (currentAdItem != null) {
                AdErrorLog errorLog = new AdErrorLog(
                        currentAdItem.getParentAppId(),
                        currentAdItem.getParentSlotId(),
                        "合并接口调用超时",
                        "CloooudSDK",
                        currentAdItem.getLevel(),
                        currentAdItem.getStrategySort(),
                        currentAdItem.getPrice()
                );
                requestLogs.add(errorLog);
            }


            reportFailure("请求超时");
            return true;
        }
        return false;
    }

    /**
     * Any Throwable from the readiness check is swallowed and treated as not available.
     */
    public boolean isAdAvailable() {
        try {
            // only these two ad types support show()
            if (adType != 20151020 && adType != 20151022) {
                return false;
            }
            return currentAd != null && currentAd.isInterstitialReady();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Runs on the UI thread, so its effects land after the call returns. A current ad that is
     * already ready is only dropped from this manager, while one still loading is destroyed.
     */
    public void destroy() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (timeoutTimer != null) {
                    timeoutTimer.cancelTimer();
                }

                if (currentAd != null && !currentAd.isInterstitialReady()) {
                    currentAd.destroy();
                }

                if (priceToAd != null) {
                    priceToAd.clear();
                }

                if (cachedAdsByPrice != null) {
                    cachedAdsByPrice.clear();
                }

                currentAd = null;
                listener = null;
                activityRef = null;
                isDestroyed = true;
            }
        });
    }

    /**
     * Resets price state, the result counter and the stop flag, but leaves loadState, requestLogs
     * and the group fields alone, then starts requestAd.
     */
    public void init(AdView adView, @NonNull AdRequestConfig config) {
        this.requestConfig = config;
        this.adType = config.getVersion();
        canRequest.set(true);
        priceToAd.clear();
        maxPrice = 0f;
        adIndex = 0;
        requestAd();
    }

    /**
     * Stops early when there is nothing to load, the timer has expired or requests were stopped.
     * Otherwise it starts a load for every item in list order. currentAdItem ends as the last
     * item, and firstRequestTime keeps the time of the first item of the whole request.
     */
    public final void loadAdItems() {
        try {
            if (adItems == null || adItems.size() == 0) {
                reportFailure("40001 dsp返回数据为空");
                return;
            }

            if (handleTimeout()) {
                return;
            }

            if (abortIfRequestStopped()) {
                return;
            }

            for (int i = 0; i < adItems.size(); i++) {
                AdConfig.AdItem item = adItems.get(i);
                currentAdItem = item;
                if (firstRequestTime == null) {
                    firstRequestTime = System.currentTimeMillis();
                }
                loadItem(currentAdItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the ad stored under maxPrice, makes this manager its listener, stops the timer,
     * reports win or loss to every priced ad and passes the settled price as a status code.
     * Example: maxPrice 12.5 with a settle rate of 0.8 gives status code 10, since the cast
     * truncates. If no ad is stored under maxPrice, the request fails.
     */
    public final void showBestAd() {
        if (adLoader == null || priceToAd.size() == 0 || listener == null) {
            reportFailure("null or AdTimeout");
            return;
        }
        currentAd = priceToAd.get(maxPrice);
        if (currentAd != null) {
            currentAd.setAdListener(this);
            if (timeoutTimer != null) {
                timeoutTimer.cancelTimer();
            }
            AdConfig.AdItem adItem = currentAd.getAdConfig();
            int kind = adItem == null ? 0 : adItem.getSourceKind();
            notifyPriceMap(priceToAd);
            onAdStatusCode((int) (maxPrice * PolyConfig.getSettleRate(activityRef.get())));
        } else {
            reportFailure("null or AdTimeout");
        }
    }


    @Override
    public void onAdLoaded(AdEvent event) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(event);
                }
            }
        });

        // When the banner created in loadAd has an image, it is bound to a new full-size container
        // built on the activity.
        if (splashAd != null && splashAd.hasImage()) {
            AdLog.info("adx 补 SplashAd setAdImpression 展示");
            FrameLayout splashContainer = new FrameLayout(activityRef.get());
            splashContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            splashAd.bindView(splashContainer);
        }
    }

    @Override
    public void onAdStatusCode(int code) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdStatusCode(code);
                }
            }
        });
    }

    /**
     * Code 40000 still ends with showBestAd on whatever was already loaded. Any other code fails
     * at once unless a ready current ad and a price bucket with ads are held. In that case adItems
     * is nulled, so later onAdResult calls only count, and maxPrice is reported as the status
     * code. This failure path calls the listener directly, not on the UI thread.
     */
    @Override
    public void onLoadError(int code, String msg, AdReportRecord record) {
        currentResponse = record;
        if (timeoutTimer != null) {
            timeoutTimer.cancelTimer();
        }
        if (code == 40000) {
            showBestAd();
        } else {
            if (currentAd == null || adLoader == null || !currentAd.isInterstitialReady() ||
                    cacheEntry == null || cacheEntry.getAdsByPrice() == null) {
                if (listener != null) {
                    listener.onAdFailed(msg);
                }
            } else {
                adItems = null;
                onAdStatusCode((int) (maxPrice * PolyConfig.getSettleRate(activityRef.get())));
            }
        }
    }

    @Override
    public synchronized void onAdResult(AdConfig.AdItem item, InterstitialAdController ad, String msg, boolean success, int index) {
        if (destroyed.get()) return;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (timeoutTimer != null && adItems != null) {
                    if (index == 0) {
                        adIndex++;
                    }
                    if (ad == null) {
                        if (adIndex >= adItems.size()) {
                            if (priceToAd.size() > 0 || cachedAdsByPrice.size() > 0) {
                                onItemLoaded(item, null);
                            } else {
                                nextGroupOrFail(msg);
                            }
                        }
                    } else {
                        onItemLoaded(item, ad);
                    }
                } else {
                    adIndex++;
                }
            }
        });
    }
    @Override
    public void loadAd(AdConfig adConfig, long costTime, String code, AdReportRecord record) {
        try {
            if (requestLogs == null) {
                requestLogs = new ArrayList<>();
            }
            requestLogs.clear();
            adResponse = adConfig;
            currentResponse = record;
            requestConfig.setSplashSkip(false);

            AdConfigManager.getInstance().saveConfig(adConfig, requestConfig);

            // code 900011: restart the request in normal load mode
            if (!TextUtils.isEmpty(code) && code.equals("900011")) {
                if (timeoutTimer != null) {
                    timeoutTimer.cancelTimer();
                }
                loadState = 1;
                requestAd();
                return;
            }

            switch (loadState) {
                case 1:
                    handleGroupResponse(adConfig);
                    break;
                case 3:
                    handleSingleResponse(adConfig);
                    break;
            }
            if (adConfig.getCurrentIndex() == 1) {
                splashAd = new BannerAd2(activityRef.get(), adConfig.cloudSlotId, requestConfig.getPlacementCode(), requestConfig.getCount());
                AdLog.info("adx loadCloooudSplashAd 开始请求: " + (splashAd != null));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts with group 0 of the first grouped entry, and at position 2 appends the response's
     * loose items to that group. If the last group starts with a source-kind-1 item, that item's
     * price becomes cachedPrice. Without groups, loose items are appended to an existing list and
     * loaded; otherwise the listener is told the data is empty.
     */
    public final void handleGroupResponse(AdConfig response) {
        if (response.getGroupedItems() != null && response.getGroupedItems().size() > 0) {
            adGroups = response.getGroupedItems().get(0);
            groupCount = response.getGroupedItems().get(0).size();
            groupIndex = 0;
            adItems = adGroups.get(0);
            if (response.getPosition() == 2 && response.getAdItems() != null && response.getAdItems().size() > 0) {
                adItems.addAll(response.getAdItems());
            }
            if (adGroups.get(adGroups.size() - 1).get(0).getSourceKind() == 1) {
                cachedPrice = adGroups.get(adGroups.size() - 1).get(0).getPrice();
            }
            loadAdItems();
        } else {
            if (response.getPosition() == 2 && response.getAdItems() != null && response.getAdItems().size() > 0 && adItems != null) {
                adItems.addAll(response.getAdItems());
                loadAdItems();
            } else if (listener != null) {
                listener.onAdFailed("返回数据为空");
            }
        }
    }

    /**
     * Used in cached-ad mode, where requestAd has already set cacheEntry. The first two branches
     * load the response items after raising the first item's ratio to at least the bucket price;
     * for example, bucket 6.0 and item 4.5 give ratio 6.0. The second branch accepts only an item
     * whose category and summary are both "0", and records its price as cachedPrice. With no
     * usable item, the held cached ad is used: the timer stops and maxPrice is reported. If no ad
     * or dispatcher is held, nothing is reported.
     */
    public final void handleSingleResponse(AdConfig response) {
        if (adItems == null) {
            adItems = new ArrayList<>();
        }
        adItems.clear();
        if (response.getPosition() == 2 && response.getAdItems() != null && response.getAdItems().size() > 0) {
            currentAdItem = response.getAdItems().get(0);
            currentAdItem.setRatio(cacheEntry.getPrice() > currentAdItem.getPrice() ? cacheEntry.getPrice() : currentAdItem.getPrice());
            adItems.addAll(response.getAdItems());
            loadAdItems();
        } else if (response.getAdItems() != null && response.getAdItems().size() > 0
                && response.getAdItems().get(0) != null
                && response.getAdItems().get(0).getCategory().equals("0")
                && response.getAdItems().get(0).getSummary().equals("0")) {
            currentAdItem = response.getAdItems().get(0);
            cachedPrice = currentAdItem.getPrice();
            currentAdItem.setRatio(cacheEntry.getPrice() > currentAdItem.getPrice() ? cacheEntry.getPrice() : currentAdItem.getPrice());
            adItems.addAll(response.getAdItems());
            loadAdItems();
        } else {
            if (currentAd == null || adLoader == null) {
                return;
            }

            adItems = null;
            if (cacheEntry != null && cacheEntry.getAdsByPrice() != null) {

                List<InterstitialAdController> ads = cacheEntry.getAdsByPrice().get(cacheEntry.getPrice());
                if (ads != null && ads.size() > 0) {
                    currentAd = ads.get(0);
                }
            }
            if (timeoutTimer != null) {
                timeoutTimer.cancelTimer();
            }
            onAdStatusCode((int) (maxPrice * PolyConfig.getSettleRate(activityRef.get())));
        }
    }

    @Override
    public void onAdMessage(String msg) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdMessage(msg);
                }
            }
        });
    }

    /**
     * Shows full screen only for the two supported ad types and a live activity. In cached-ad
     * mode, a winning price above cachedPrice reports the bucket as shown. With splash skip on,
     * another InterstitialCacheAd is started with argument 4 and a timeout of at least 10000.
     */
    public void showAd(Activity activity) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (adType == 20151020 || adType == 20151022) {
                    if (currentAd != null && activity != null &&  !activity.isFinishing()) {
                        currentAd.show( activity);
                    }
                }else {
                    AdLog.warn("other type can't show()");
                }

                if (loadState == 3 && maxPrice > cachedPrice) {
                    notifyCacheUpdate(true);
                }

                if (requestConfig.isSplashSkip() && activity != null) {
                    if (requestConfig.getRequestTimeout() < 10000) {
                        requestConfig.setRequestTimeout(10000);
                    }
                    new InterstitialCacheAd(activity, requestConfig, 4, null);
                }
            }
        });
    }

    /**
     * Because a failed initialization is fed to onAdResult with index 0, it still counts toward
     * adIndex and can close the group.
     */
    public final void loadItem(AdConfig.AdItem item) {
        try {
            // Sources not yet initialized are initialized first. An initialization failure is
            // reported as a result with no ad.
            if (item.getAdSource().isInitialized()) {
                startItemLoad(item);
            } else {
                AdSdkInitializer.getInstance().initBySource(activityRef.get(), item, new AdItemReadyListener() {
                    @Override
                    public void onItemReady(AdConfig.AdItem item) {
                        startItemLoad(item);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        onAdResult(item, null, msg, false, 0);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The controller gets this manager as both listener arguments, along with the shared
     * requestLogs. No reference to it is kept here.
     */
    public void startItemLoad(AdConfig.AdItem item) {
        if (activityRef == null) {
            reportFailure("Context empty");
            return;
        }
        new InterstitialAdController(activityRef.get(), this, this, requestConfig, item, requestLogs, requestConfig.getWidth(), requestConfig.getHeight());
    }

    /**
     * Records one result and, once every result of the group is in, chooses what to show. A loaded
     * ad is stored under its price and may raise maxPrice. A source-kind-1 item at position 2
     * priced above its price mode updates cachedPrice and parks the ad. Calls after a timeout, and
     * null items, are ignored.
     */
    public void onItemLoaded(AdConfig.AdItem item, InterstitialAdController ad) {
        try {
            if (timeoutTimer.isTimedOut()) {
                return;
            }
            if (item == null) {
                return;
            }

            if (ad != null) {
                if (maxPrice < item.getPrice()) {
                    maxPrice = item.getPrice();
                }
                priceToAd.put(item.getPrice(), ad);
            }

            if (item.getPosition() == 2 && item.getSourceKind() == 1 && item.getPrice() > item.getPriceMode()) {
                cachedPrice = item.getPrice();
                if (ad != null) {
                    cachedAdsByPrice.put(item.getPrice(), ad);
                }
            }

            if (adIndex < adItems.size()) return;

            if (adResponse.getPosition() == 2) {
                mergeCachedAds(item);

                InterstitialAdController rewardAd = priceToAd.get(maxPrice);
                int sourceKind = rewardAd != null && rewardAd.getAdConfig() != null
                        ? rewardAd.getAdConfig().getSourceKind()
                        : 0;

                // a single cached-kind ad that the next group can outbid: park it and try that group
                if (priceToAd.size() == 1 && sourceKind == 1 && groupCount > 0 &&
                        adGroups != null && groupIndex < adGroups.size() - 1) {
                    // Example: group 0 leaves one kind-1 ad at 5 and group 1 starts at 8. The ad
                    // is parked, priceToAd is emptied, and adIndex is set to the new list's size,
                    // so nextGroupOrFail advances groupIndex to that group and loads it. If the
                    // next group does not start higher, the single ad is shown.
                    adItems = adGroups.get(groupIndex + 1);
                    if (adItems != null && adItems.size() > 0 && rewardAd.getAdConfig().getPrice() < adItems.get(0).getPrice()) {
                        cachedAdsByPrice.put(rewardAd.getAdConfig().getPrice(), rewardAd);
                        adIndex = adItems.size();
                        maxPrice = 0;
                        priceToAd.clear();
                        nextGroupOrFail("Request data is null");
                        return;
                    }
                }
            }

            showBestAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves parked ads into priceToAd only when cachedPrice exceeds the item's price mode. In that
     * case it raises maxPrice and cachedPrice to the highest parked price and empties the parked
     * map; otherwise the parked ads stay out of the auction.
     */
    public final void mergeCachedAds(AdConfig.AdItem item) {
        if (cachedAdsByPrice.size() > 0 && cachedPrice > item.getPriceMode()) {
            for (float price : cachedAdsByPrice.keySet()) {
                InterstitialAdController ad = cachedAdsByPrice.get(price);
                if (ad != null) {
                    priceToAd.put(price, ad);
                    if (maxPrice < price) {
                        maxPrice = price;
                    }
                    if (cachedPrice < price) {
                        cachedPrice = price;
                    }
                }
            }
            cachedAdsByPrice.clear();
        }
    }

    @Override
    public void onAdClick() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });

        // As in onAdLoaded, the banner is involved only when it has an image.
        if (splashAd != null && splashAd.hasImage()) {
            AdLog.info("adx 补 SplashAd onAdClicked 点击");
            splashAd.reportClick();
        }
    }


    @Override
    public void onAdFailed(String msg) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed(msg);
                }
            }
        });
    }

    /**
     * Ends the request when the list is empty. With groups, once every result is in, it moves to
     * the next group while groupCount stays positive. Example: with three groups, after group 0
     * groupIndex is 1 and groupCount is 2, so group 1 loads; after group 2 groupCount reaches 0,
     * canRequest is cleared and the request fails. Without groups it fails only after the last
     * result, and earlier calls do nothing.
     */
    public void nextGroupOrFail(String reason) {
        try {
            if (adItems == null || adItems.size() == 0) {
                canRequest.set(false);
                reportFailure(reason);
                return;
            }
            if (adGroups != null && adIndex >= adItems.size()) {
                groupIndex++;
                groupCount--;
                if (groupCount > 0 && groupIndex < adGroups.size()) {
                    adIndex = 0;
                    adItems = adGroups.get(groupIndex);
                    loadAdItems();
                } else {
                    canRequest.set(false);
                    reportFailure(reason);
                }
            } else if (adIndex >= adItems.size()) {
                reportFailure(reason);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread: stops the timer, passes the message to the listener, and starts an
     * InterstitialCacheAd when splash skip is on. It then drops the listener, so later failures or
     * loads are not delivered. Exceptions are logged, not thrown.
     */
    public void reportFailure(String msg) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (timeoutTimer != null) {
                        timeoutTimer.cancelTimer();
                    }

                    if (listener != null) {
                        listener.onAdFailed(msg);
                    }

                    if (requestConfig.isSplashSkip()) {
                        if (activityRef != null) {
                            if (requestConfig.getRequestTimeout() < 10000) {
                                requestConfig.setRequestTimeout(10000);
                            }
                            new InterstitialCacheAd(activityRef.get(), requestConfig, 4, null);
                        }
                    }
                    listener = null;
                } catch (Exception e) {
                    AdLog.error(e);
                }
            }
        });
    }

    /**
     * Tells every priced ad whether it won by comparing its key with maxPrice; only the ad stored
     * under maxPrice gets true.
     */
    public final void notifyPriceMap(ConcurrentHashMap<Float, InterstitialAdController> priceToAd) {
        for (Float key : priceToAd.keySet()) {
            InterstitialAdController ad = priceToAd.get(key);
            if (ad != null) {
                ad.reportBidResult(maxPrice == key, 1);
            }
        }
    }

    /**
     * Passes the price bucket, the slot id from getExtra and the shown flag to the dispatcher, and
     * does nothing without a dispatcher.
     */
    public void notifyCacheUpdate(boolean isShow) {
        if (adLoader != null) {
            adLoader.updateCacheStatus(cacheEntry, requestConfig.getExtra(), isShow);
        }

    }

    /**
     * Chooses between a plain request and cached-ad mode. A mode-1 load is dispatched when there
     * is no slot id, no price bucket or splash skip is off, and also when the bucket holds no ad
     * at its price. A bucket ad that is not ready is reported, the bucket is marked as shown, and
     * the whole lookup repeats. A ready bucket ad becomes currentAd under the bucket price, and
     * the request goes out with loadState 3. Exceptions fail the request with the exception
     * message.
     */
    public void requestAd() {
        try {
            if (activityRef == null) {
                reportFailure("activity == null");
            }

            if (timeoutTimer == null) {
                timeoutTimer = new AdLoader();
            }

            String slotId = requestConfig.getExtra();
            if (TextUtils.isEmpty(slotId)
                    || AdConfigManager.getInstance().priceBuckets == null
                    || AdConfigManager.getInstance().priceBuckets.size() == 0
                    || requestConfig.isSplashSkip() == false) {
                if (adLoader != null) {
                    adLoader.dispatchLoad(activityRef.get(), timeoutTimer, requestConfig, slotId, 1, this);
                }
                return;
            } else {
                cacheEntry = AdConfigManager.getInstance().priceBuckets.get(requestConfig.getExtra());
                if (cacheEntry == null) {
                    loadState = 1;
                } else {
                    InterstitialAdController ad = null;
                    if (cacheEntry.getAdsByPrice() != null) {
                        if (adLoader != null) {
                            adLoader.bindCacheEntry(cacheEntry);
                        }
                        if (cacheEntry.getAdsByPrice().size() > 0) {
                            List<InterstitialAdController> ads = cacheEntry.getAdsByPrice().get(cacheEntry.getPrice());
                            if (ads != null && ads.size() > 0) {
                                ad = ads.get(0);
                            }
                        }
                    }

                    if (ad == null) {
                        if (adLoader != null) {
                            adLoader.dispatchLoad(activityRef.get(), timeoutTimer, requestConfig, slotId, 1, this);
                        }
                        return;
                    } else if (!ad.isInterstitialReady()) {
                        AdEventReporter.getInstance().reportPlaceholder(ad.getAdConfig(), 1, System.currentTimeMillis());
                        notifyCacheUpdate(true);
                        requestAd();
                        return;
                    }
                    maxPrice = cacheEntry.getPrice();
                    priceToAd.put(maxPrice, ad);
                    currentAd = ad;
                    loadState = 3;
                }
            }
                if (adLoader != null) {
                    adLoader.dispatchLoad(activityRef.get(), timeoutTimer, requestConfig, slotId, loadState, this);
                }
        } catch (Exception e) {
            reportFailure("gainCache:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as showAd, but shows the ad through showPopup.
     */
    public void showAdAsync(Activity activity) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (adType == 20151020 || adType == 20151022) {
                    if (currentAd != null && activity != null &&  !activity.isFinishing()) {
                        currentAd.showPopup(activity);
                    }
                }else{
                    AdLog.warn("other type can't show()");
                }
                if (loadState == 3 && maxPrice > cachedPrice) {
                    notifyCacheUpdate(true);
                }

                if (requestConfig.isSplashSkip() && activity != null) {
                    if (requestConfig.getRequestTimeout() < 10000) {
                        requestConfig.setRequestTimeout(10000);
                    }
                    new InterstitialCacheAd(activity, requestConfig, 4, null);
                }
            }
        });
    }
}
