/*
 * Runs a splash-ad load. loadSplashAd hands the request config to an AdLoader, whose response
 * arrives in loadAd as groups of ad slots that are tried one group at a time. Each slot in the
 * current group is initialized through its ad source and loaded by an AdWrapper, and results come
 * back through onSlotLoaded. Successful ads are cached in adsByPrice keyed by price, and some
 * bidding ads are held in pendingAds. Once every slot of a group has reported, the manager either
 * moves to the next group or settles on the highest price and reports it through deliverBestAd;
 * showSplashAd then renders that ad into the container.
 */
package ad.banner;

import ad.banner.AdInfoContainer.AdEvent;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.SplashAd;
import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;
import com.qq.e.ads.splash.SplashAD;
import com.qumeng.advlib.core.IMultiAdObject;
import com.shu.priory.IFLYSplashAd;

import ad.sdk.callback.AdItemReadyListener;
import ad.report.util.AdLog;
import ad.report.util.AdUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdManager implements SplashLoadListener, AdLifecycleListener {
    /**
     * Error records for the current load; loadAd clears it, it is handed to each AdWrapper, and
     * the timeout and stop checks append to it.
     */
    public List<AdErrorLog> reports;
    /**
     * Created once by loadSplashAd and reused; its isTimedOut result gates caching, selection and
     * showing.
     */
    public AdLoader requestTask;
    /**
     * Set by the first requestSlots call and never reset, so it keeps the start of the earliest
     * slot request on this instance.
     */
    public Long startTime = null;
    public AdReportRecord requestCallback;
    public AdConfig adResponse;
    /**
     * 模块ID
     */
    public String placementId = "";
    /**
     * 广告请求ID
     */
    public String requestId;
    /**
     * 请求线程控制
     */
    public AtomicBoolean requestActive = new AtomicBoolean(true);
    /**
     * failRequest sets this to null after notifying it, so after the first failure no further
     * callbacks from this manager reach the app.
     */
    public AdViewListener listener;
    /**
     * Slots of the group being loaded; this is the same list object held inside slotGroups, so
     * items that loadAd appends here also land in that group.
     */
    public List<AdConfig.AdItem> currentSlots = new ArrayList<>();
    public AdConfig.AdItem currentSlot;
    public boolean destroyed = false;
    public Activity activity;
    /**
     * Groups not yet used up; requestNextGroup decrements it together with advancing groupIndex
     * and stops once it reaches zero.
     */
    public int groupCount = 0;
    public int groupIndex = 0;
    /**
     * Loaded ads keyed by slot price; two slots with the same price share one key, so the later ad
     * replaces the earlier one.
     */
    public ConcurrentHashMap<Float, AdViewHolder> adsByPrice = new ConcurrentHashMap<>();
    /**
     * Bidding ads kept apart from adsByPrice until mergeBidding moves them in.
     */
    public ConcurrentHashMap<Float, AdViewHolder> pendingAds = new ConcurrentHashMap<>();
    /**
     * Count of index-0 slot callbacks in the current group; the group counts as complete once this
     * reaches currentSlots.size().
     */
    public int slotIndex = 0;
    public BannerAd2 cloudSplashAd;
    public ViewGroup container;
    /**
     * Highest price key stored in adsByPrice; it only rises during a load and loadAd resets it to
     * 0.
     */
    public float bestPrice;
    public FrameLayout splashFrame;
    public AdWrapper currentAd;
    public AdRequestConfig requestConfig;
    /**
     * Set from the last group's first slot when that slot is of source kind 1, raised by
     * successful bidding slots, and used as the key for a parked winner.
     */
    public float floorPrice = 0;
    public List<List<AdConfig.AdItem>> slotGroups;
    /**
     * While true, onSlotLoaded drops incoming slot results.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(false);

    public SplashAdManager(Activity activity, AdViewListener adViewListener) {
        this.activity = activity;
        this.listener = adViewListener;
    }

    public void stopRequestTask() {
        // Exceptions are printed and swallowed, so failure paths can call this without a second
        // failure.
        try {
            if (requestTask != null) {
                requestTask.cancelTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSplashAd() {
        try {
            // Same checks as deliverBestAd, but each one returns silently instead of reporting a
            // failure.
            if (requestTask == null || adsByPrice.size() == 0 || container == null) {
                return;
            }
            AdViewHolder adViewHolder = adsByPrice.get(bestPrice);
            if (adViewHolder == null || requestTask.isTimedOut()) {
                return;
            }
            // The tag holds the SDK ad object; its runtime type decides how it is rendered below.
            Object adObject = adViewHolder.getTag();
            if (adObject == null) {
                return;
            }
            if (container != null) {
                container.removeAllViews();
                this.currentAd = adViewHolder.getData();
                // Each cached ad is told whether it won before both caches are cleared below.
                markBestAd(adsByPrice);
                if (this.currentAd != null) {
                    this.currentSlot = this.currentAd.getAdSlot();
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The holder's view fills the container, and the SDK ad is then rendered into that
                // same view.
                container.addView(adViewHolder.getView(), layoutParams);
                // Each branch needs both the matching runtime type and an AdSource that resolves
                // by code; an object matching none of the four stays added with no SDK show call.
                if (AdSource.getAdSourceByCode(AdSource.GDT.getCode()) != null && adObject instanceof SplashAD) {
                    SplashAD adItem = (SplashAD) adObject;
                    adItem.showAd((ViewGroup) adViewHolder.getView());
                } else if (AdSource.getAdSourceByCode(AdSource.BAIDU.getCode()) != null && adObject instanceof SplashAd) {
                    SplashAd adItem = (SplashAd) adObject;
                    adItem.show((ViewGroup) adViewHolder.getView());
                } else if (AdSource.getAdSourceByCode(AdSource.IFLY.getCode()) != null && adObject instanceof IFLYSplashAd) {
                    IFLYSplashAd splashAd = (IFLYSplashAd) adObject;
                    splashAd.showAd((ViewGroup) adViewHolder.getView());
                } else if (AdSource.getAdSourceByCode(AdSource.QM.getCode()) != null && adObject instanceof IMultiAdObject) {
                    IMultiAdObject adItem = (IMultiAdObject) adObject;
                    // The QM ad is rendered through the wrapper with the activity instead of being
                    // given the view.
                    currentAd.showQmSplash(activity, adItem);
                }
            }
            // Both caches are emptied and set to null once the ad has been shown.
            if (adsByPrice != null) {
                adsByPrice.clear();
            }
            if (pendingAds != null) {
                pendingAds.clear();
            }
            pendingAds = null;
            adsByPrice = null;
        } catch (Throwable e) {
            // Any throw while rendering is reported as a failure carrying the exception message.
            failRequest("错误:" + e.getMessage());
        }
    }

    /**
     * @Description 展示缓存广告
     */
    public final void deliverBestAd() {
        try {
            if (requestTask == null || adsByPrice.size() == 0 || container == null) {
                // Each of the three checks stops the timer and reports the same failure message.
                stopRequestTask();
                failRequest("Request data is null");
                return;
            }
            AdViewHolder adViewHolder = adsByPrice.get(bestPrice);
            if (adViewHolder == null || requestTask.isTimedOut()) {
                stopRequestTask();
                failRequest("Request data is null");
                return;
            }
            if (adViewHolder.getTag() == null) {
                stopRequestTask();
                failRequest("Request data is null");
                return;
            }
            if (container != null) {
                // Reports the settled price as bestPrice times the settle rate, truncated to int;
                // for example 12.5 at rate 0.8 gives 10. onAdStatusCode forwards it only if the
                // current group is complete.
                onAdStatusCode((int) (bestPrice * PolyConfig.getSettleRate(activity)));
            }
            // The timer stops on success too; any throw in this method is swallowed without a
            // report.
            stopRequestTask();
        } catch (Throwable e) {
        }
    }

    @Override
    public void onAdLoaded(AdEvent adEvent) {
        //单屏透出上报
        if (listener != null) {
            listener.onAdLoaded(adEvent);
        }
        // The cloud ad is bound to the container only when it has an image, which counts as its
        // impression.
        if (this.cloudSplashAd != null && this.cloudSplashAd.hasImage()) {
            AdLog.info("adx 补 SplashAd setAdImpression 展示");
            this.cloudSplashAd.bindView(this.container);
        }
    }

    @Override
    public void onAdStatusCode(int price) {
        //竞价成功上报
        if (slotIndex >= currentSlots.size()) {
            // The price is forwarded only after every slot of the current group has reported.
            if (listener != null) {
                listener.onAdStatusCode(price);
            }
        }
    }

    @Override
    public void onLoadError(int status, String msg, AdReportRecord report) {
        //请求全部填充失败
        this.requestCallback = report;
        // Status 40000 still delivers whatever ad is already cached. Every other status reports
        // msg to the listener as a failure.
        if (status == 40000) {
            deliverBestAd();
        } else {
            if (listener != null) {
                listener.onAdFailed(msg);
            }
            stopRequestTask();
        }
    }

    @Override
    public synchronized void onSlotLoaded(AdConfig.AdItem slot, AdViewHolder adViewHolder, String message, boolean timedOut, int index) {
        // Results that arrive after a stop are dropped before anything is posted.
        if (stopped.get()) {
            return;
        }
        // The lock covers only the stop check and the posting; the state changes below run later
        // inside the posted Runnable.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (requestTask == null) {
                    slotIndex++;
                    return;
                }
                if (currentSlots == null) {
                    slotIndex++;
                    return;
                }
                // Only index-0 callbacks advance the count; for example, three slots each
                // reporting once with index 0 move slotIndex to 1, 2 and 3, and only the third
                // callback sees the group as complete.
                if (index == 0) {
                    slotIndex++;
                }
                if (adViewHolder == null) {
                    //到最后一个
                    if (slotIndex >= currentSlots.size()) {
                        // An empty result ends the group only if it is the last to report: cached
                        // ads go to selection through onSlotReady with no new holder, otherwise
                        // the next group is tried with this message as the failure reason.
                        if (adsByPrice != null && adsByPrice.size() > 0) {
                            onSlotReady(slot, null);
                        } else {
                            requestNextGroup(message);
                        }
                    }
                } else {
                    // A loaded ad is cached at once; onSlotReady decides whether the group is
                    // complete.
                    onSlotReady(slot, adViewHolder);
                }
            }
        });
    }


    @Override
    public void loadAd(AdConfig response, long costTime, String code, AdReportRecord record) {
        try {
            // The report list is reused across loads and emptied for each new response.
            if (reports == null) {
                reports = new ArrayList<>();
            }
            reports.clear();
            this.requestCallback = record;
            this.adResponse = response;
            if (response.getGroupedItems() != null && response.getGroupedItems().size() > 0) {
                // Only the first element of the grouped items is used; its inner lists are the
                // groups, tried in order.
                slotGroups = response.getGroupedItems().get(0);
                groupCount = response.getGroupedItems().get(0).size();
                groupIndex = 0;
                adsByPrice.clear();
                bestPrice = 0;
                slotIndex = 0;
                currentSlots = slotGroups.get(groupIndex);
                // For position 2 the extra items join the first group, so they are requested
                // together with it.
                if (response.getPosition() == 2 && response.getAdItems() != null && response.getAdItems().size() > 0) {
                    currentSlots.addAll(response.getAdItems());
                }
                // The last group's first slot sets floorPrice when it is of source kind 1; an
                // empty last group throws here, and the catch below reports it as a failure.
                if (slotGroups.get(slotGroups.size() - 1).get(0).getSourceKind() == 1) {
                    floorPrice = slotGroups.get(slotGroups.size() - 1).get(0).getPrice();
                }
                requestSlots();
            } else if (response.getPosition() == 2 && response.getAdItems() != null && response.getAdItems().size() > 0) {
                // With no groups, position-2 items are appended to the slots left over from an
                // earlier load, if any.
                if (currentSlots != null) {
                    currentSlots.addAll(response.getAdItems());
                    requestSlots();
                } else {
                    onAdFailed("返回数据为空");
                }
            } else {
                onAdFailed("返回数据为空");
            }
            if (response.getCurrentIndex() == 1) {
                // The cloud banner is created only for index 1; onAdLoaded binds its image and
                // onAdClick reports its clicks.
                this.cloudSplashAd = new BannerAd2(this.activity, response.cloudSlotId, this.requestConfig.getPosId(), this.requestConfig.getCount());
                AdLog.info("adx loadCloooudSplashAd 开始请求: " + (this.cloudSplashAd != null));
            }
        } catch (Throwable e) {
            // Any exception, including one from a null response, is reported through onAdFailed,
            // which leaves the listener set.
            onAdFailed("错误:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onAdMessage(String message) {
        if (listener != null) {
            listener.onAdMessage(message);
        }
    }

    public void loadSlot(AdConfig.AdItem currentSlot) {
        if (activity == null || activity.isFinishing()) {//上下文不为Null 并且App未被杀掉
            failRequest("Context empty");
            return;
        }
        // The wrapper receives this manager as both of its callback arguments; the new instance is
        // not stored here.
        new AdWrapper(activity, this, requestConfig, currentSlot, reports, this);
    }

    /**
     * @param slot          当前广告槽位
     * @param largestHolder 拉取到最高价广告
     * @Description 保存请求到的广告
     */
    public void onSlotReady(AdConfig.AdItem slot, AdViewHolder largestHolder) {
        try {
            // A null requestTask makes this line throw, and the catch below ends the call without
            // any report.
            if (requestTask.isTimedOut()) { // 超时屏蔽一切缓存的广告
                return;
            }
            if (slot == null) {
                return;
            }
            if (largestHolder != null) {
                adsByPrice.put(slot.getPrice(), largestHolder);
                if (bestPrice < slot.getPrice()) {
                    bestPrice = slot.getPrice();
                }
            }
            // 低价竞价请求成功
            if (slot.getPosition() == 2 && slot.getSourceKind() == 1 && slot.getPrice() > slot.getPriceMode()) {
                // A bidding slot priced above its price mode raises floorPrice and is also parked,
                // so it sits in both maps.
                floorPrice = slot.getPrice();
                if (largestHolder != null) {
                    pendingAds.put(slot.getPrice(), largestHolder);
                }
            }
            // Selection runs only after the whole group has reported.
            if (slotIndex >= (currentSlots.size())) {
                //选择广告返回
                if (adResponse.getPosition() == 2) {
                    // Parked bidding ads rejoin the cache before the winner is read back at
                    // bestPrice.
                    mergeBidding(slot);
                    AdViewHolder adViewHolder = adsByPrice.get(bestPrice);
                    int sourceKind = 0;
                    if (adViewHolder != null && adViewHolder.getData() != null) {
                        AdConfig.AdItem currentSlot = adViewHolder.getData().getAdSlot();
                        if (currentSlot != null) {
                            sourceKind = currentSlot.getSourceKind();
                        }
                    }
                    //竞价最后一轮成功广告没有数据  并且底价价格比缓存广告低
                    if (adsByPrice.size() == 1 && sourceKind == 1 && groupCount > 0) {
                        if (slotGroups != null) {
                            //瀑布流比 竞价广告 价格低
                            if (groupIndex < slotGroups.size() - 1) {
                                currentSlots = slotGroups.get(groupIndex + 1);
                                if (currentSlots != null && currentSlots.size() > 0) {
                                    // For example, a lone bidding winner at 5.0 against a next
                                    // group starting at 8.0 is parked under floorPrice, and the
                                    // next group is requested instead of delivering.
                                    if (adViewHolder.getData() != null && adViewHolder.getData().getAdSlot().getPrice() < currentSlots.get(0).getPrice()) {
                                        pendingAds.put(floorPrice, adViewHolder);
                                        // Setting slotIndex to the size lets requestNextGroup
                                        // treat the group as finished; it then advances groupIndex
                                        // to this same next group and restarts it from slot 0.
                                        slotIndex = currentSlots.size();
                                        adsByPrice.clear();
                                        requestNextGroup("Request data is null");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Any case not diverted above reports the best cached ad.
                deliverBestAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestSlots() {
        try {
            // An empty group ends the whole load at once.
            if (currentSlots == null || currentSlots.size() == 0) {
                stopRequestTask();
                failRequest("40001 dsp返回数据为空");
                return;
            }
            // Both checks stop the timer and report the failure themselves.
            if (checkTimeout() || checkRequestInactive()) {
                return;
            }
            // 逐个初始化并请求当前分组中的广告槽位
            for (int i = 0; i < currentSlots.size(); i++) {
                // currentSlot ends up as the last slot of the group, and the timeout and stop
                // records use it.
                currentSlot = currentSlots.get(i);
                if (startTime == null) {
                    startTime = System.currentTimeMillis();
                }
                // Every slot is started in turn without waiting for the earlier ones to report.
                initSlotDsp(currentSlot);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param slot 当前广告槽位
     * @Description 逻辑缓存SDK广告
     */
    public final void mergeBidding(AdConfig.AdItem slot) {
        //优先渲染缓存数据
        if (pendingAds != null && pendingAds.size() > 0) {
            // Parked ads merge only when floorPrice is above the slot's price mode; each key lifts
            // bestPrice and floorPrice if it is larger. For example, parked 6.0 and 9.0 with
            // bestPrice 7.0 leave bestPrice at 9.0.
            if (floorPrice > slot.getPriceMode()) {
                Set<Map.Entry<Float, AdViewHolder>> entrys = pendingAds.entrySet();
                for (Map.Entry<Float, AdViewHolder> entry : entrys) {
                    AdViewHolder adViewHolder = pendingAds.get(entry.getKey());
                    if (adViewHolder != null) {
                        adsByPrice.put(entry.getKey(), adViewHolder);
                        if (bestPrice < entry.getKey()) {
                            bestPrice = entry.getKey();
                        }
                        if (floorPrice < entry.getKey()) {
                            floorPrice = entry.getKey();
                        }
                    }
                }
                // Cleared after the merge so a later call cannot add the same ads again.
                pendingAds.clear();
            }
        }
    }

    /**
     * Sends every cached ad a bid notice and marks as winner only the entry whose key equals
     * bestPrice; keys are unique, so at most one ad is marked.
     */
    public final void markBestAd(ConcurrentHashMap<Float, AdViewHolder> ads) {
        Set<Map.Entry<Float, AdViewHolder>> adsEntry = ads.entrySet();
        for (Map.Entry<Float, AdViewHolder> entry : adsEntry) {
            AdViewHolder adViewHolder = ads.get(entry.getKey());
            if (adViewHolder != null) {
                AdWrapper adObj = adViewHolder.getData();
                if (adObj != null) {
                    adObj.sendBidNotification(bestPrice == entry.getKey(), 1);
                }
            }
        }
    }

    public int getCurrentAdType() {
        // Returns -1 until showSplashAd has set an ad.
        return currentAd != null ? currentAd.getMaterialType() : -1;
    }

    //点击上报
    public void onAdClick() {
        if (listener != null) {
            listener.onAdClick();
        }
        // A click is reported on the cloud ad only when it has an image, the same condition as its
        // impression in onAdLoaded.
        if (this.cloudSplashAd != null && this.cloudSplashAd.hasImage()) {
            AdLog.info("adx 补 SplashAd onAdClicked 点击");
            this.cloudSplashAd.reportClick();
        }
    }

    public void onAdFailed(String errMsg) {
        // Unlike failRequest, this notifies on the calling thread and keeps the listener set.
        if (listener != null) {
            listener.onAdFailed(errMsg);
        }
    }

    public final void initSlotDsp(AdConfig.AdItem slot) {
        if (activity == null) {
            failRequest("Context empty");
            return;
        }
        // A source that is already initialized loads at once. Otherwise loading waits for the SDK
        // setup. If setup fails, the failure is logged and the slot reports back with no ad.
        if (slot.getAdSource().isInitialized()) {
            loadSlot(slot);
        } else {
            AdSdkInitializer.getInstance().initBySource(activity, slot, new AdItemReadyListener() {
                @Override
                public void onItemReady(AdConfig.AdItem slot) {
                    loadSlot(slot);
                }

                @Override
                public void fail(int i, String msg) {
                    AdLog.info("初始化第三方 initDspSDK 出错" + slot.getAdSource() + "----" + msg);
                    // The failure is reported with index 0, so the slot still counts toward
                    // completing its group.
                    onSlotLoaded(slot, null, msg, false, 0);
                }
            });
        }
    }

    public void requestNextGroup(String msg) {
        try {
            // With nothing left to advance from, the load ends as a failure and further requests
            // are blocked.
            if (currentSlots == null || currentSlots.size() == 0 || slotGroups == null) {
                requestActive.set(false);
                stopRequestTask();
                failRequest(msg);// 异常失败无广告返回
                return;
            }
            // Only a finished group advances; while slots are still outstanding, this call does
            // nothing.
            if (slotIndex >= currentSlots.size()) {
                groupIndex++;
                groupCount--;
                // For example, with three groups the first finish gives groupIndex 1 and
                // groupCount 2, so the second group starts; after the third finishes, groupCount
                // is 0 and the load ends.
                if (groupCount > 0 && groupIndex < slotGroups.size()) {
                    slotIndex = 0;
                    currentSlots = slotGroups.get(groupIndex);
                    AdLog.info(" SplashAd requestAd  " + currentSlots.size());
                    requestSlots();
                } else {
                    // Parked bidding ads left at the end go through onSlotReady with no holder, so
                    // mergeBidding can make them selectable.
                    if (pendingAds != null && pendingAds.size() > 0) {
                        onSlotReady(currentSlot, null);
                        return;
                    }
                    // Clearing requestActive makes checkRequestInactive refuse any further slot
                    // requests.
                    requestActive.set(false);
                    stopRequestTask();
                    failRequest(msg);// 异常失败无广告返回
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createFrameLayout() {
        if (activity == null) {
            failRequest("Context empty");
            return;
        }
        // Built on the application context and given an id from AdUtil's sequence.
        splashFrame = new FrameLayout(activity.getApplicationContext());
        splashFrame.setId(AdUtil.nextSequence());
    }

    public void loadSplashAd(final AdView adView, @NonNull AdRequestConfig requestConfig) {
        this.requestConfig = requestConfig;
        // requestId and placementId are copied into every error record that the checks write.
        requestId = AdGlobalConfig.getAppId();
        placementId = this.requestConfig.getExtra();
        container = this.requestConfig.getContainer();
        // Reactivates requests that an earlier load may have stopped.
        requestActive.set(true);
        adsByPrice.clear();
        if (slotGroups != null) {
            slotGroups.clear();
        }
        if (this.requestConfig.getContainer() != null) {
            // Old views are removed before the new load starts.
            this.container.removeAllViews();
            createFrameLayout();
        }
        if (requestTask == null) {
            requestTask = new AdLoader();
        }
        // This manager is passed as the loader's callback, so the response arrives in loadAd or
        // onLoadError.
        requestTask.requestAdDefault(activity, requestConfig, this);
    }

    /**
     * @Description 失败调用
     */
    public void failRequest(String msg) {
        // The failure is posted through ThreadUtils.runOnUiThread rather than delivered on the
        // calling thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (listener != null) {
                        listener.onAdFailed(msg);
                    }
                    // The listener is dropped after its first failure, so later failures and every
                    // forward guarded by a null check are ignored.
                    listener = null;
                } catch (Exception e) {
                    AdLog.error(e);
                }
            }
        });
    }


    /**
     * @Description 服务请求已经停止, 请求SDK之前检索
     */
    public final boolean checkRequestInactive() {
        if (!requestActive.get()) {
            if (reports == null) {
                reports = new ArrayList<>();
            }
            if (currentSlot != null) {
                // The record notes whether destroy has run, together with the current slot's
                // level, sort order and price.
                AdErrorLog adErrorLog = new AdErrorLog(requestId, placementId, "STOP_REQUESTAD,isAdDestroyed: " + destroyed, "CloooudSDK",
                        currentSlot.getLevel(), currentSlot.getStrategySort(), currentSlot.getPrice());
                reports.add(adErrorLog);
            }
            stopRequestTask();
            failRequest("请求被中断");
            return true;
        }
        return false;
    }

    /**
     * @Description 检索超时
     */
    public final boolean checkTimeout() {
        // A null requestTask counts as not timed out.
        if (requestTask != null && requestTask.isTimedOut()) {
            if (reports == null) {
                reports = new ArrayList<>();
            }
            if (currentSlot != null) {
                AdErrorLog adErrorLog = new AdErrorLog(requestId, placementId, "合并接口调用超时", "CloooudSDK",
                        currentSlot.getLevel(), currentSlot.getStrategySort(), currentSlot.getPrice());
                reports.add(adErrorLog);
            }
            stopRequestTask();
            failRequest("请求超时");
            return true;
        }
        return false;
    }

    public void destroy() {
        if (requestTask != null) {
            // The maps are null-checked because showSplashAd sets both to null after showing.
            requestTask.cancelTimer();
        }
        if (currentAd != null) {
            currentAd.destroy(activity);
        }
        if (adsByPrice != null) {
            adsByPrice.clear();
        }
        if (pendingAds != null) {
            pendingAds.clear();
        }
        // With no activity, later loadSlot, initSlotDsp and createFrameLayout calls fail with
        // "Context empty".
        activity = null;
        this.destroyed = true;
    }


    /**
     * 缓存循环时间
     */
    @Override
    public long getTimeout() {
        // Values from 3000 to 5000 ms are used as they are; for example 4000 gives 4000, while
        // 2000 or 6000 gives 3000.
        if (this.requestConfig.getCacheDuration() >= 3000L && this.requestConfig.getCacheDuration() <= 5000L) {
            return this.requestConfig.getCacheDuration();
        }
        return 3000L;
    }
}
