/*
 * Runs a tiered banner ad request: a configuration callback supplies groups of ad sources, every
 * source in the current group is loaded at once, and the best-priced loaded source is shown in the
 * host AdView. Results come back through handleAdResult and onItemReady on the UI thread, which
 * count finished items in itemIndex and keep successful loaders in readyAds keyed by price, with
 * highestPrice as the top key. When a group ends with nothing to show, loadNextOrFail moves to the
 * next group while retries remain, or else reports failure through notifyFailure. startRequest
 * must come first, and destroy releases loaders and the context.
 */
package ad.banner;

import ad.banner.AdInfoContainer.AdEvent;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;

import ad.sdk.callback.AdItemReadyListener;
import ad.report.util.AdLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as both the state and the lifecycle listener handed to each BannerAdLoader, so loader
 * events arrive in the overridden callbacks below.
 */
public class BannerAd implements AdStateListener, AdLifecycleListener {

    public int adType = 0;
    /**
     * Reset to true by startRequest; loadNextOrFail sets it false once no group is left, after
     * which checkInterrupted stops further loads and showBanner refuses to reload.
     */
    public AtomicBoolean requesting = new AtomicBoolean(true);
    public AdConfig responseData;//分组的几个平台的对象
    /**
     * Starts at the number of groups in loadAd and is decremented by loadNextOrFail on each group
     * switch.
     */
    public int retryGroups;//重试的分组
    public int groupIndex;//当前平台分组index
    public List<List<AdConfig.AdItem>> adGroups;//组
    public List<AdConfig.AdItem> currentItems = new ArrayList<>();//当前组下的平台
    /**
     * Counts the items of currentItems that have reported; a group is finished once this reaches
     * currentItems.size(). Only results with position 0 advance it.
     */
    public int itemIndex = 0;//一排平台里面的index
    public AdLoader requestManager; //超时管理
    public boolean destroyed = false;
    public Context context;
    public AdViewListener listener;
    public AdView adView;
    public BannerAdLoader loader;
    public BannerAd2 splashAd;
    public AdConfig.AdItem currentItem; //当前层级播放的对
    /**
     * Keyed by item price, so two items with the same price keep only the loader stored last.
     */
    public final ConcurrentHashMap<Float, BannerAdLoader> readyAds = new ConcurrentHashMap<>();
    /**
     * Loaders held back from display; promotePendingAds moves them into readyAds when groupPrice
     * exceeds the item's price mode.
     */
    public final ConcurrentHashMap<Float, BannerAdLoader> pendingAds = new ConcurrentHashMap<>();
    /**
     * Largest key put into readyAds since startRequest reset it to zero; showAd looks up the
     * loader under this key.
     */
    public float highestPrice;//数据里面最高价格
    public float groupPrice = 0.0f;//同一个组下专供价格
    public AdRequestConfig requestConfig;
    public AdReportRecord response;
    /**
     * Handed to every loader created in loadItem and loadAd; loadAd creates it if needed and
     * empties it for each new configuration.
     */
    public List<AdErrorLog> errorLogs;
    /**
     * Set once, on the first item requested, and not reset by startRequest.
     */
    public Long firstRequestTime = null;
    /**
     * Checked at the start of handleAdResult; when true, results are dropped before any UI-thread
     * work is posted.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(false);

    public BannerAd(Context context, AdViewListener viewListener) {
        this.context = context;
        this.listener = viewListener;
    }

    /**
     * Once requestManager reports the overall timeout, logs an entry for currentItem when one is
     * set, reports the failure and returns true, which makes loadAds stop.
     */
    public final boolean checkTimeout() {
        if (requestManager != null && requestManager.isTimedOut()) {
            if (errorLogs == null) {
                errorLogs = new ArrayList<>();
            }
            if (currentItem != null) {
                AdErrorLog errorLog = new AdErrorLog(
                        currentItem.getParentAppId(),
                        currentItem.getParentSlotId(),
                        "合并接口调用超时",
                        "CloooudSDK",
                        currentItem.getLevel(),
                        currentItem.getStrategySort(),
                        currentItem.getPrice());
                errorLogs.add(errorLog);
            }
            notifyFailure("40000Request timed out");
            return true;
        }
        return false;
    }

    /**
     * Keeps the new loader in the loader field, unlike loadItem; requestConfig must already be
     * set, which startRequest does.
     */
    public void loadAd() {
        if (context == null) {
            notifyFailure("Context empty");
        } else {
            loader = new BannerAdLoader(context,
                    this,
                    this,
                    requestConfig,
                    currentItem,
                    errorLogs,
                    requestConfig.isAutoPlay(),
                    adType, requestConfig.getWidth(),
                    requestConfig.getHeight(),
                    requestConfig.getMaxRetry());
        }
    }

    /**
     * After this the context is null, so later loadAd or loadItem calls report a missing context
     * instead of loading.
     */
    public void destroy() {
        if (requestManager != null) {
            requestManager.cancelTimer();
        }
        if (loader != null) {
            loader.cancelTimeout();
            loader.destroy();
            // Ready loaders are destroyed only when a current loader exists; otherwise the maps
            // below are just cleared.
            releaseAll();
            loader = null;
        }
        if (readyAds != null) {
            readyAds.clear();
        }
        if (pendingAds != null) {
            pendingAds.clear();
        }
        this.context = null;
        destroyed = true;
    }

    public void pauseAd() {
        if (loader != null) {
            // Sets the current loader's refresh interval to zero; nothing in this class sets it
            // back.
            loader.setRefreshInterval(0);
        }
    }

    public void showBanner() {
        // Reload applies only to the ad type checked here; adType comes from
        // requestConfig.getVersion() in startRequest.
        if (adType == 20151018) {
            // Needs a loader, a request that has not run out of groups, and a live context.
            if (loader == null || !requesting.get() || context == null) {
                AdLog.info("banner广告对象不可用。");
            } else {
                loader.reload(context);
            }
        } else {
            AdLog.info("仅AdConfig.AD_TYPE_BANNER 广告类型使用");
        }
    }

    public final void loadAds() {
        try {
            // An empty group is reported as failure at once, before the timeout or interrupt
            // checks.
            if (currentItems == null || currentItems.size() == 0) {
                notifyFailure("40001 dsp返回数据为空");
                return;
            }
            //检测超时
            if (checkTimeout()) {
                return;
            }
            //检测是否中断
            if (checkInterrupted()) {
                return;
            }
            // Every item of the group is requested without waiting for the others; results arrive
            // later through handleAdResult, and currentItem ends up as the group's last item.
            for (int i = 0; i < currentItems.size(); i++) {
                currentItem = currentItems.get(i);
                //记录请求时间错
                if (firstRequestTime == null) {
                    firstRequestTime = System.currentTimeMillis();
                }
                requestItem(currentItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showAd() {
        // Needs the host view and at least one ready loader.
        if (adView == null || readyAds.size() == 0) {
            notifyFailure("null or AdTimeout");
            return;
        }
        // Old content is removed before the lookup, so a failed lookup leaves the view empty.
        adView.removeAllViews();
        // Replaces the loader field with the best-priced ready loader.
        loader = readyAds.get(highestPrice);
        if (loader == null) {
            notifyFailure("null or AdTimeout");
        } else {
            View adView = loader.getDisplayView();
            if (loader != null && adView != null) {
                this.adView.setVisibility(View.VISIBLE);
                if (requestManager != null) {
                    requestManager.cancelTimer();
                }
                // Reports the price scaled by the settle rate and truncated to int: a highestPrice
                // of 12.5 with a rate of 0.7 gives 8.75, sent as 8.
                onAdTimeLeft((int) (highestPrice * PolyConfig.getSettleRate(context)));
                currentItem = loader.getConfig();
                // Full width and wrapped height inside the host view.
                RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                this.adView.addView(adView, adViewLayoutParams);
            } else {
                notifyFailure("null or AdTimeout");
            }
        }
    }

    @Override
    public void onAdLoaded(AdEvent event) {
        if (listener != null) {
            listener.onAdLoaded(event);
        }
        // The extra ad created in loadAd when currentIndex is 1 is bound to the same host view
        // once it has an image.
        if (splashAd != null && splashAd.hasImage()) {
            AdLog.debug("adx 补 SplashAd setAdImpression 展示");
            splashAd.bindView(this.adView);
        }
    }

    @Override
    public void onAdTimeLeft(int timeLeft) {
        if (listener != null) {
            listener.onAdStatusCode(timeLeft);
        }
    }

    @Override
    public void onLoadError(int errorCode, String error, AdReportRecord response) {
        this.response = response;
        // Code 40000 tries to show whatever is already ready; any other code goes to the listener
        // and stops the overall timer.
        if (errorCode == 40000) {
            showAd();
        } else {
            if (listener != null) {
                listener.onAdFailed(error);
            }
            if (requestManager != null) {
                requestManager.cancelTimer();
            }
        }
    }

    @Override
    public void loadAd(AdConfig result, long costTime, String code, AdReportRecord response) {
        try {
            if (errorLogs == null) {
                errorLogs = new ArrayList<>();
            }
            errorLogs.clear();
            responseData = result;
            this.response = response;
            if (result.getGroupedItems() != null && result.getGroupedItems().size() > 0) {
                // Only the first entry of getGroupedItems is used, as the list of groups; the
                // search always restarts at group 0.
                adGroups = result.getGroupedItems().get(0);
                retryGroups = result.getGroupedItems().get(0).size();
                groupIndex = 0;
                currentItems = adGroups.get(0);
                if (result.getPosition() == 2 && result.getAdItems() != null && result.getAdItems().size() > 0) {
                    // Appends into the first group's own list, so the extra items also stay part
                    // of adGroups.
                    currentItems.addAll(result.getAdItems());
                }
                // If the last group's first item is of source kind 1, its price becomes
                // groupPrice, the bar promotePendingAds compares against; an empty last group
                // throws and ends in the catch below.
                if (adGroups.get(adGroups.size() - 1).get(0).getSourceKind() == 1) {
                    groupPrice = adGroups.get(adGroups.size() - 1).get(0).getPrice();
                }
                loadAds();
            } else {
                // Without groups, the extra items are appended to whatever currentItems already
                // holds.
                if (result.getPosition() == 2 && result.getAdItems() != null && result.getAdItems().size() > 0 && currentItems != null) {
                    currentItems.addAll(result.getAdItems());
                    loadAds();
                } else {
                    if (listener != null) {
                        listener.onAdFailed("返回数据为空");
                    }
                }
            }
            // Checked whether or not loading started above.
            if (result.getCurrentIndex() == 1) {
                splashAd = new BannerAd2(context, result.cloudSlotId, requestConfig.getPlacementCode(), requestConfig.getCount());
                AdLog.debug("adx loadCloooudSplashAd 开始请求: " + (splashAd != null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClose(String error) {
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }

    /**
     * Creates a loader for one item without storing it; the loader reports back through this
     * object.
     */
    public void loadItem(final AdConfig.AdItem item) {
        if (context == null) {
            notifyFailure("Context empty");
        } else {
            new BannerAdLoader(context, this, this, requestConfig, item, errorLogs, requestConfig.isAutoPlay(), adType, requestConfig.getWidth(), requestConfig.getHeight(), requestConfig.getMaxRetry());
        }
    }

    public void onItemReady(final AdConfig.AdItem item, final BannerAdLoader loader) {
        // All bookkeeping below runs on the UI thread, in order with the runnables posted by
        // handleAdResult.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (item != null) {
                        if (loader != null) {
                            // A null loader means a failed item or a re-check call: nothing is
                            // stored, but the group-finished check below still runs.
                            if (highestPrice < item.getPrice()) {
                                highestPrice = item.getPrice();
                            }
                            readyAds.put(item.getPrice(), loader);
                        }
                        if (item.getPosition() == 2) {
                            // Position-2 items of source kind 1 priced above their price mode
                            // raise groupPrice and are also parked in pendingAds.
                            if (item.getSourceKind() == 1 && item.getPrice() > item.getPriceMode()) {
                                groupPrice = item.getPrice();
                                if (loader != null) {
                                    pendingAds.put(item.getPrice(), loader);
                                }
                            }
                        }
                        // Acts only once every item of the current group has reported.
                        if (itemIndex >= currentItems.size()) {
                            if (responseData.getPosition() == 2) {
                                promotePendingAds(item);
                                BannerAdLoader adLoader = readyAds.get(highestPrice);
                                int sourceKind = 0;
                                if (adLoader != null) {
                                    AdConfig.AdItem nextItem = adLoader.getConfig();
                                    if (nextItem != null) {
                                        sourceKind = nextItem.getSourceKind();
                                    }
                                }
                                // With a single ready ad of source kind 1, retries left and a
                                // further group, the next group is tried if its first price beats
                                // that ad.
                                if (readyAds.size() == 1 && sourceKind == 1 && retryGroups > 0
                                        && adGroups != null && groupIndex < adGroups.size() - 1) {
                                    currentItems = adGroups.get(groupIndex + 1);
                                    AdConfig.AdItem nextItem = adLoader.getConfig();
                                    // With a ready ad at 5.0 and a next group starting at 8.0, the
                                    // ad is parked, readyAds is emptied and itemIndex is set to
                                    // the new group's size, so loadNextOrFail treats the group as
                                    // done, advances groupIndex to that same group and loads it.
                                    if (currentItems != null && currentItems.size() > 0 && nextItem.getPrice() < currentItems.get(0).getPrice()) {
                                        pendingAds.put(nextItem.getPrice(), adLoader);
                                        itemIndex = currentItems.size();
                                        readyAds.clear();
                                        loadNextOrFail("Request data is null");
                                        return;
                                    }
                                }
                            }
                            // Otherwise the best ready ad is shown.
                            showAd();
                        }
                    }
                } catch (Exception e) {
                    AdLog.info("47001" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    public synchronized void handleAdResult(final AdConfig.AdItem item,
                                            final BannerAdLoader loader, final String error, boolean hasImage, final int position) {
        // The lock covers only this check and the post; all state changes run later on the UI
        // thread.
        if (stopped.get()) return;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Results that arrive with no active request, or after the timeout, only advance
                // the counter.
                if (requestManager == null || currentItems == null || requestManager.isTimedOut()) {
                    itemIndex++;
                    return;
                }
                adView.removeAllViews();
                // Results with another position reach onItemReady without counting toward the
                // group.
                if (position == 0) {
                    itemIndex++;
                }
                if (loader == null) {
                    // A failed item matters only when it is the group's last to report: ready ads
                    // are shown if any exist, otherwise the next group is tried.
                    if (itemIndex >= currentItems.size()) {
                        int size = readyAds.size();
                        if (size > 0) {
                            onItemReady(item, null);
                        } else {
                            loadNextOrFail(error);
                        }
                    }
                } else {
                    onItemReady(item, loader);
                }
            }
        });
    }

    /**
     * Resets readyAds, highestPrice and itemIndex, then asks a new AdLoader for configuration,
     * which arrives in loadAd(AdConfig, ...).
     */
    public void startRequest(AdView adView, @NonNull AdRequestConfig requestConfig) {
        this.adView = adView;
        this.requestConfig = requestConfig;
        this.adType = requestConfig.getVersion();
        requesting.set(true);
        readyAds.clear();
        highestPrice = 0.0f;
        itemIndex = 0;
        requestManager = new AdLoader();
        requestManager.requestAdDefault(context, requestConfig, this);
    }

    @Override
    public void onAdClick() {
        if (listener != null) {
            listener.onAdClick();
        }
        // The click is also reported for the extra ad when it has an image.
        if (splashAd != null && splashAd.hasImage()) {
            AdLog.debug("adx 补 SplashAd onAdClicked 点击");
            splashAd.reportClick();
        }
    }


    @Override
    public void onAdFailed(String errorMessage) {
        if (listener != null) {
            listener.onAdFailed(errorMessage);
        }
    }


    /**
     * Runs on ThreadPool; listener is checked for null before use.
     */
    public void notifyFailure(final String errorMessage) {
        // Stops the loader's timeout and the overall timer before telling the listener, then sends
        // an empty message after the failure.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loader != null) {
                    loader.cancelTimeout();
                }
                if (requestManager != null) {
                    requestManager.cancelTimer();
                }
                if (listener != null) {
                    listener.onAdFailed(errorMessage);
                    listener.onAdMessage("");
                }
            }
        });
    }

    public final void releaseAll() {
        // Destroys each ready loader but leaves the entries in the map; destroy clears them
        // afterwards.
        for (float key : readyAds.keySet()) {
            BannerAdLoader adLoader = readyAds.get(key);
            if (adLoader != null) {
                adLoader.destroy();
            }
        }
    }

    public final void requestItem(AdConfig.AdItem adItem) {
        // Sources that are not yet set up are initialised first, then loaded from the callback; an
        // init failure is handled as the item's failed load.
        if (adItem.getAdSource().isInitialized()) {
            loadItem(adItem);
        } else {
            AdSdkInitializer.getInstance().initBySource(context, adItem, new AdItemReadyListener() {
                @Override
                public void onItemReady(AdConfig.AdItem adItem) {
                    loadItem(adItem);
                }

                @Override
                public void fail(int code, String msg) {
                    // Position 0 makes an init failure count toward itemIndex like a failed load.
                    handleAdResult(adItem, null, msg, false, 0);
                }
            });
        }
    }

    public void loadNextOrFail(String errMessage) {
        // With no group to work on, the request ends with the given message.
        if (currentItems == null || currentItems.size() == 0) {
            requesting.set(false);
            notifyFailure(errMessage);
            return;
        }
        // Does nothing while items of the current group are still outstanding or when there are no
        // groups.
        if (adGroups != null && itemIndex >= currentItems.size()) {
            // With 3 groups and retryGroups 3, finishing group 0 loads group 1 and finishing group
            // 1 loads group 2; after group 2, groupIndex becomes 3 and the request ends.
            // groupIndex is incremented even when this test fails.
            if (++groupIndex < adGroups.size() && retryGroups > 0) {
                --retryGroups;
                itemIndex = 0;
                currentItems = adGroups.get(groupIndex);
                loadAds();

            } else {
                // Parked ads get one more pass through onItemReady, where promotePendingAds can
                // move them into readyAds.
                if (pendingAds.size() > 0) {
                    onItemReady(currentItem, null);
                } else {
                    requesting.set(false);
                    notifyFailure(errMessage);
                }
            }
        }
    }

    public AdView getAdView() {
        return adView;
    }

    public final void promotePendingAds(AdConfig.AdItem adItem) {
        if (pendingAds.size() <= 0) {
            return;
        }
        // Promotes only when groupPrice is above this item's price mode; otherwise the parked ads
        // stay where they are.
        if (groupPrice > adItem.getPriceMode()) {
            for (float key : pendingAds.keySet()) {
                BannerAdLoader adLoader = pendingAds.get(key);
                if (adLoader != null) {
                    readyAds.put(key, adLoader);
                    if (highestPrice < key) {
                        highestPrice = key;
                    }
                    if (groupPrice < key) {
                        groupPrice = key;
                    }
                }
            }
            // Placed after the loop, so the map is cleared once every key has been handled.
            pendingAds.clear();
        }
    }

    public final boolean checkInterrupted() {
        // Once requesting is false, every further load logs the stop together with the destroyed
        // flag and reports an interrupt.
        if (!requesting.get()) {
            if (errorLogs == null) {
                errorLogs = new ArrayList<>();
            }
            if (currentItem != null) {
                String reason = "STOP_REQUESTAD,isAdDestroyed: " + destroyed;
                AdErrorLog errorLog = new AdErrorLog(
                        currentItem.getParentAppId(),
                        currentItem.getParentSlotId(),
                        reason,
                        "CloooudSDK",
                        currentItem.getLevel(),
                        currentItem.getStrategySort(),
                        currentItem.getPrice());
                errorLogs.add(errorLog);
            }
            notifyFailure("40002 Request interrupted");
            return true;
        }
        return false;
    }
}
