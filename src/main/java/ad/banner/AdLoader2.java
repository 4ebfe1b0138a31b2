/*
 * Runs one reward-video load. requestAd either reuses a ready ad from the shared AdCacheManager
 * pool or asks adManager to fetch a configuration, and that configuration returns through loadAd,
 * which sends it by adType to group handling (1) or bidding handling (3). loadItems starts a
 * RewardAdManager for each item of the current list, and onAdReady counts the answers, keeps the
 * highest price and stores ready ads in cacheMap. When the list is used up, selectCachedAd or
 * tryNextItem either gives the best ad to the listener or loads the next priority group. Most
 * methods read config, so load must run first; release stops the timer and drops the listener.
 */
package ad.banner;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;

import ad.banner.AdConfig.AdItem;
import ad.banner.AdInfoContainer.AdEvent;

import ad.sdk.callback.AdItemReadyListener;
import ad.sdk.callback.RewardVideoListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoader2 implements RewardVideoListener, AdLifecycleListener, RewardAdReadyListener
{
  public Context context;
  public RewardVideoListener listener;
  /**
   * Ready ads stored by onAdReady, keyed by config.getExtra(); loadAd and release clear it.
   */
  public ConcurrentHashMap<String, AdCacheEntry> cacheMap = new ConcurrentHashMap<>();
  public List<AdItem> itemList = new ArrayList<>();//广告源列表
  /**
   * Timer state, created lazily in requestAd; it is cancelled whenever an ad is delivered or a
   * failure is reported, and onAdReady checks it for expiry.
   */
  public AdLoader loadingState;
  public AdRequestConfig config;
  /**
   * groupCount is the number of groups left and drops by one each time tryNextItem advances
   * groupIndex; itemIndex counts the answers received for the current list.
   */
  public int groupCount = 0, groupIndex = 0, itemIndex = 0;//广告组 count index ，广告源索引
  public List<List<AdItem>> groups = new ArrayList<>();//广告优先级列表
  public AdCacheManager2 adManager;//广告缓存池
  public AdConfig adResponse;
  /**
   * Highest price reported in this round; loadAd resets it to 0, and it is used as the key into
   * the results map when picking the ad.
   */
  public float maxPrice;
  public RewardAdManager currentAd;//当前广告
  public AdItem currentItem;
  /**
   * Created in loadAd if absent, or taken from the shared pool in requestAd; its max price sets
   * the floor for bidding items.
   */
  public AdCacheEntry cachedResult;//缓存结果对象
  /**
   * Set to 3 by requestAd when a ready pooled ad exists, and set back to 1 otherwise.
   */
  public int adType = 1;//请求默认广告  1 组  3 竞价
  public boolean destroyed = false;
  public List<AdErrorLog> adViews = new ArrayList<>();
  /**
   * Set when a bidding response is loaded; onRewardVideoReady passes its negation to notifyReady.
   */
  public boolean biddingFlag = false;
  /**
   * Price that is sent with the onAdExpired report in onProgress.
   */
  public float ecpm = 0;
  public AdReportRecord responseInfo;
  /**
   * onAdReady ignores answers while this is true; this class only ever sets it to false.
   */
  public boolean finished = false;

  public AdLoader2(Context context, RewardVideoListener listener)
  {
    this.listener = listener;
    this.context = context;
    setAdType(1);
    if (adManager == null) {
      adManager = new AdCacheManager2();
    }
  }

  /**
   * 选择广告
   *
   */
  public final void selectCachedAd()
  {
    // A chosen item, at least one cached answer and a listener are required; without them the load
    // fails.
    if (currentItem == null || cacheMap.size() == 0 || listener == null) {
      onLoadFailed("null or AdTimeout");
      return;
    }
    // The bucket for the top price seen is looked up, and its first entry becomes the ad to show.
    AdCacheEntry result = cacheMap.get(config.getExtra());
    if (result != null && result.getResults() != null && result.getResults().size() > 0) {
      List<AdCacheEntry.AdResultBuilder> adResults = result.getResults().get(maxPrice);
      if (adResults != null && adResults.size() > 0) {
        currentAd = adResults.get(0).getManager();
        currentItem = adResults.get(0).getSlotConfig();
        currentAd.setAdListener(this);
        if (adResults.get(0).getSlotConfig().getPosition() == 2) {
          ecpm = currentItem.getPrice();
        }
      }
      // If the only cached ad is the single one at the top price and its source kind is 1, it is
      // checked against the first item of the next group. For example, a cached price of 5 against
      // 8: itemIndex is set to the list size, so tryNextItem sees the list as used up and loads
      // that group instead.
      if (result.getResults().size() == 1 && adResults != null && adResults.size() == 1) {
        if (groups != null && adResults.get(0).getSlotConfig().getSourceKind() == 1) {
          if (groupCount > 0 && groupIndex < groups.size() - 1) {
            List<AdItem> tempItemList = groups.get(groupIndex + 1);
            itemList = tempItemList;

            if (itemList != null && itemList.size() > 0 && adResults.get(0).getSlotConfig().getPrice() < itemList.get(0).getPrice()) {
              itemIndex = itemList.size();
              tryNextItem("onError: Bidding failure");
              return;
            }
          }

        }
      }

      if (loadingState != null) {
        loadingState.cancelTimer();
      }

      listener.onVideoCached();
      // Progress is maxPrice times the settle rate, truncated to an int; a price of 10 at rate 0.5
      // reports 5.
      onProgress((int) (maxPrice * PolyConfig.getSettleRate(context)));
    } else {
      onLoadFailed("null or AdTimeout");
    }
  }

  @Override
  public void onRewardVideoReady(AdEvent event1)
  {
    if (listener != null) {
      listener.onRewardVideoReady(event1);
    }
    // The flag is true unless the ad came from a bidding response.
    notifyReady(!biddingFlag);
  }

  @Override
  public void onProgress(int progress)
  {

    if (listener != null) {
      listener.onProgress(progress);
    }
    if (adManager != null) {
      // The delivery paths in selectCachedAd, handleBiddingResponse and tryNextItem pass through
      // here, so adManager also gets the delivered item and ecpm.
      adManager.onAdExpired(currentItem, cachedResult, config.getPlacementCode(), adType, ecpm);
    }
  }

  @Override
  public void onLoadError(int code, String message, AdReportRecord info)
  {
    responseInfo = info;
    if (loadingState != null) {
      loadingState.cancelTimer();
    }
    //处理缓存
    if (code == 40000) {
      selectCachedAd();
    } else {

      if (currentAd != null && listener != null && cachedResult != null && cachedResult.getResults() != null) {
        listener.onVideoCached();
        listener.onProgress((int) (maxPrice * PolyConfig.getSettleRate(context)));
        return;
      }
      if (listener != null) {
        listener.onAdFailed(message);
      }

      currentAd = null;
    }

  }

  @Override
  public void onVideoStart()
  {
    if (listener != null) {
      listener.onVideoStart();
    }
  }

  public void setAdType(int adType)
  {
    this.adType = adType;
  }

  /**
   * 展示视频
   */
  public void showRewardVideo(Activity activity)
  {
    // The ad is shown only when isRewardVerified confirms it is ready; otherwise the listener gets
    // a failure.
    if (isRewardVerified() && currentAd != null) {
      currentAd.showAd(activity);
    } else if (listener != null) {
      listener.onAdFailed("激励视频广告已过期");
    }
  }

  public void createAd(AdItem item)
  {
    currentAd = new RewardAdManager(context, this, this, config, item, adViews);
    currentAd.requestAd();
  }

  public final void handleBiddingResponse(AdConfig response)
  {
    if (itemList == null) {
      itemList = new ArrayList<>();
    }
    // Emptied so that the bidding items replace any group items left over.
    itemList.clear();
    if (response.getPosition() == 2 && response.getAdItems() != null && response.getAdItems().size() > 0) {
      biddingFlag = true;
      currentItem = response.getAdItems().get(0);
      // The ratio is the larger of the pooled max price and the item's own price; pooled 12
      // against item 9 gives 12.
      currentItem.setRatio(cachedResult.getMaxPrice() > currentItem.getPrice() ? cachedResult.getMaxPrice() : currentItem.getPrice());
      itemList.addAll(response.getAdItems());
      loadItems();
    } else if (response.getAdItems() != null && response.getAdItems().size() > 0 &&
            response.getAdItems().get(0) != null &&
            response.getAdItems().get(0).getCategory().equals("0") && response.getAdItems().get(0).getSummary().equals("0")) {
      // An item whose category and summary are both "0" also counts as a bidding answer, and here
      // ecpm also takes its price.
      biddingFlag = true;
      currentItem = response.getAdItems().get(0);
      ecpm = currentItem.getPrice();
      currentItem.setRatio(cachedResult.getMaxPrice() > currentItem.getPrice() ? cachedResult.getMaxPrice() : currentItem.getPrice());
      itemList.addAll(response.getAdItems());
      loadItems();
    } else if (currentAd != null && listener != null && adManager != null) {
      itemList = null;
      maxPrice = cachedResult.getMaxPrice();
      if (loadingState != null) {
        loadingState.cancelTimer();
      }
      listener.onVideoCached();
      onProgress((int) (maxPrice * PolyConfig.getSettleRate(context)));
    }
  }

  public void load(AdView adView, @NonNull AdRequestConfig config)
  {
    this.config = config;
    // Error logs from the previous load are dropped before the new request starts.
    if (adViews == null) {
      adViews = new ArrayList<>();
    }
    adViews.clear();
    requestAd();
  }

  public void onLoadFailed(String message)
  {
    // The current ad is dropped and the timer stopped before the listener is told.
    currentAd = null;
    if (loadingState != null) {
      loadingState.cancelTimer();
    }

    if (listener != null) {
      listener.onAdFailed(message);
    }
  }

  @Override
  public void onAdClick(String code)
  {
    if (listener != null) {
      listener.onAdClick(code);
    }
  }

  @Override
  public void onAdClose()
  {
    if (listener != null) {
      listener.onAdClose();
    }
    // With splash-skip set, a new RewardVideoCacheAd of type 4 starts another request with the
    // same config, and its timeout is raised to at least 10000.
    if (config.isSplashSkip()) {
      if (context != null) {
        if (config.getRequestTimeout() < 10000) {
          config.setRequestTimeout(10000);
        }
        RewardVideoCacheAd rewardVideoCacheAd = new RewardVideoCacheAd(context);
        rewardVideoCacheAd.setAdType(4);
        rewardVideoCacheAd.start(config, null);
      }
    }
  }

  @Override
  public void onAdFailed(String errorMessage)
  {
    currentAd = null;
    if (listener != null) {
      listener.onAdFailed(errorMessage);
    }
    // Same refill as in onAdClose, after a failure.
    if (config.isSplashSkip()) {
      if (context != null) {
        if (config.getRequestTimeout() < 10000) {
          config.setRequestTimeout(10000);
        }
        RewardVideoCacheAd rewardVideoCacheAd = new RewardVideoCacheAd(context);
        rewardVideoCacheAd.setAdType(4);
        rewardVideoCacheAd.start(config, null);
      }
    }
  }

  @Override
  public void onVideoCached()
  {
    if (listener != null) {
      listener.onVideoCached();
    }
  }

  @Override
  public void onVideoComplete()
  {
    if (listener != null) {
      listener.onVideoComplete();
    }
  }

  public void notifyReady(boolean flag)
  {
    if (adManager != null) {
      // Passes the flag to adManager.removeCachedAd for the pool entry under config.getExtra().
      adManager.removeCachedAd(cachedResult, config.getExtra(), flag);
    }
  }

  @Override
  public synchronized void onAdReady(AdCacheEntry.AdResultBuilder best, float maxPrice,
          String message, boolean hasTimedOut, int type)
  {
    // Answers that arrive after finished is set are dropped before any task is queued.
    if (finished) {
      return;
    }
    // Work moves off the caller's thread; the task holds this loader's lock, so answers are
    // counted and the choice is made one at a time.
    ThreadUtils.execute(new Runnable()
    {
      @Override
      public void run()
      {
        synchronized (AdLoader2.this) {
          // A cleared list or an expired timer still counts the answer but stops all further work.
          if (itemList == null || loadingState.isTimedOut()) {
            itemIndex += 1;
            return;
          }
          // Only type-0 answers move the count forward; other types only update the price and the
          // cache.
          if (type == 0) {
            itemIndex = itemIndex + 1;
          }

          try {
            // Keeps the largest price seen; answers of 3, 7 and 5 leave 7.
            if (maxPrice > AdLoader2.this.maxPrice) {
              AdLoader2.this.maxPrice = maxPrice;
            }
            // Only an ad whose manager reports ready is stored, and it is stored under this
            // answer's own price.
            if (best != null) {
              if (best.getManager().isAdReady()) {
                if (adManager != null) {
                  adManager.cacheAd(cacheMap, cachedResult, best, config.getExtra(), maxPrice);
                }
              }
            }
            // Once every item has answered: fail on timeout, pick from cacheMap if anything was
            // stored, or else move on with tryNextItem.
            if (itemIndex >= itemList.size()) {
              if (checkTimeout()) {
                //超时
                onLoadFailed("40001 Timeout or empty request data");
                return;
              }
              AdCacheEntry result = cacheMap.get(config.getExtra());
              if (result != null && result.getResults() != null && result.getResults().size() > 0) {

                selectCachedAd();
              } else {
                tryNextItem(message);
              }
              return;
            }
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });

  }

  @Override
  public void loadAd(AdConfig response, long costTime, String code, AdReportRecord info)
  {
    try {
      responseInfo = info;
      adResponse = response;
      // State of the previous round is reset so it cannot affect the price checks or the answer
      // count. Clearing splash-skip makes a later requestAd go straight to adManager.
      ecpm = 0;
      itemIndex = 0;
      maxPrice = 0;
      biddingFlag = false;
      cacheMap.clear();
      config.setSplashSkip(false);


      AdCacheManager.getInstance().cacheAds(response, config);
      // Code 900011 cancels the timer and starts over as a group request.
      if (!TextUtils.isEmpty(code) && code.equals("900011")) {
        if (loadingState != null) {
          loadingState.cancelTimer();
        }
        adType = 1;
        finished = false;
        requestAd();
        return;
      }
      // The handlers read its max price, so it must exist before the dispatch.
      if (cachedResult == null) {
        cachedResult = new AdCacheEntry();
      }
      switch (adType) {
        case 1:
          handleGroupResponse(response);
          break;
        case 3:
          handleBiddingResponse(response);
          break;
        // Any other adType leaves the response unhandled.
        default:
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void requestAd()
  {
    try {
      if (loadingState == null) {
        loadingState = new AdLoader();
      }
      String adFrequency = config.getExtra();

      // A plain group request (type 1) goes out when there is no extra key, the shared cache is
      // empty or splash-skip is off.
      if (TextUtils.isEmpty(adFrequency) || AdCacheManager.getInstance().adCache == null || AdCacheManager.getInstance().adCache.size() == 0 || !config.isSplashSkip()) {
        if (adManager != null) {
          adManager.loadAd(context, loadingState, config, adFrequency, 1, this);
        }
        return;
      }
      AdCacheEntry result = AdCacheManager.getInstance().adCache.get(config.getExtra());
      if (result == null) {
        adType = 1;
      } else {
        AdCacheEntry.AdResultBuilder best = null;
        if (result.getResults() != null) {
          if (adManager != null) {
            // Expired entries are cleared before the top-price ad is picked.
            adManager.clearExpiredAds(result);
          }
          if (result.getResults() != null && result.getResults().size() > 0) {
            List<AdCacheEntry.AdResultBuilder> adResults = result.getResults().get(result.getMaxPrice());
            if (adResults != null && adResults.size() > 0) {
              best = adResults.get(0);
            }
          }
        }
        // Nothing usable is left in the pool, so a plain group request goes out.
        if (best == null) {
          if (adManager != null) {
            adManager.loadAd(context, loadingState, config, adFrequency, 1, this);
          }
          return;
        }
        this.cachedResult = result;
        maxPrice = result.getMaxPrice();
        currentAd = best.getManager();
        currentAd.setAdListener(this);
        // A pooled ad that is not ready is reported and passed to notifyReady, then the request
        // starts over.
        if (!isRewardVerified()) {
          AdEventReporter.getInstance().reportPlaceholder(best.getSlotConfig(), 1, System.currentTimeMillis());
          notifyReady(true);
          finished = false;
          requestAd();
          return;
        }
        // A ready pooled ad is kept in currentAd and a bidding request (type 3) goes out;
        // handleBiddingResponse and tryNextItem fall back to this ad.
        adType = 3;
      }
      if (adManager != null) {
        adManager.loadAd(context, loadingState, config, adFrequency, adType, this);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 加载广告
   */
  public final void loadItems()
  {
    try {
      // Fails at once on an empty list or a timeout.
      if (itemList == null || itemList.size() == 0 || checkTimeout()) {
        onLoadFailed("40001 Timeout or empty request data");
        return;
      }
      currentItem = itemList.get(itemIndex);
      // Every item of the list is started together, so currentItem ends as the last item; answers
      // are counted in onAdReady.
      for (int m = 0; m < itemList.size(); m++) {
        currentItem = itemList.get(m);
        loadAdItem(currentItem);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void loadAdItem(AdItem adItem)
  {
    if (adItem.getAdSource().isInitialized()) {
      createAd(adItem);
    } else {
      // Items whose SDK source is not yet initialized are initialized first. An init failure is
      // reported to onAdReady as a type-0 answer with no ad, so the count still reaches the list
      // size.
      AdSdkInitializer.getInstance().initBySource(context, adItem, new AdItemReadyListener()
      {
        @Override
        public void onItemReady(AdItem item)
        {
          createAd(item);
        }

        @Override
        public void fail(int code, String message)
        {
          onAdReady(null, 0, message, false, 0);
        }
      });
    }
  }

  /**
   * 处理响应
   *
   * @param response
   */
  public final void handleGroupResponse(AdConfig response)
  {
    if (response.getGroupedItems() != null && response.getGroupedItems().size() > 0) {
      // Only the first element of the grouped items is used: a list of priority groups, tried in
      // order from group 0.
      groups = response.getGroupedItems().get(0);
      groupCount = response.getGroupedItems().get(0).size();
      groupIndex = 0;
      // If the first item of the last group has source kind 1, its price becomes ecpm.
      if (groups.get(groups.size() - 1).get(0).getSourceKind() == 1) {
        ecpm = groups.get(groups.size() - 1).get(0).getPrice();
      }
      itemList = groups.get(groupIndex);

      // For position 2, the bidding items are added to group 0 so that they load together with it.
      if (response.getPosition() == 2 && response.getAdItems() != null && response.getAdItems().size() > 0) {
        itemList.addAll(response.getAdItems());
      }
      loadItems();
    } else if (response.getPosition() == 2 && response.getAdItems() != null && response.getAdItems().size() > 0) {
      // With no groups, the bidding items alone form the list.
      itemList = new ArrayList<>();
      itemList.addAll(response.getAdItems());
      loadItems();
    } else {
      onAdFailed("返回数据为空");
    }

  }

  public void tryNextItem(String message)
  {
    try {
      // Acts only once every item of the current list has answered; otherwise it goes straight to
      // the failure at the end.
      if (itemIndex >= itemList.size()) {
        // In bidding mode, the pooled top-price ad held from requestAd is delivered instead of
        // failing.
        if (adType == 3 && cachedResult != null && listener != null && cachedResult.getResults() != null) {
          List<AdCacheEntry.AdResultBuilder> adResults = cachedResult.getResults().get(cachedResult.getMaxPrice());
          if (adResults != null && adResults.size() > 0) {
            currentItem = adResults.get(0).getSlotConfig();
            if (currentItem.getPosition() == 2) {
              biddingFlag = false;
            }
            if (loadingState != null) {
              loadingState.cancelTimer();
            }
            currentAd = adResults.get(0).getManager();
            currentAd.setAdListener(this);
            listener.onVideoCached();
            onProgress((int) (maxPrice * PolyConfig.getSettleRate(context)));
            return;
          } else {
            onLoadFailed(message);
            return;
          }
        }
        // In group mode, the next group is loaded while any remain. For example, with 3 groups,
        // using up group 0 leaves groupIndex 1 and groupCount 2, so group 1 loads with the answer
        // count reset.
        if (groups != null && itemIndex >= itemList.size()) {
          groupIndex += 1;
          groupCount -= 1;
          if (groupCount > 0 && groupIndex < groups.size()) {
            currentItem = null;
            itemIndex = 0;
            itemList = groups.get(groupIndex);
            loadItems();
            return;
          } else if (currentAd != null && listener != null && cacheMap != null) {
            AdCacheEntry result = cachedResult;

            if (result != null && result.getResults() != null && result.getResults().size() > 0) {
              List<AdCacheEntry.AdResultBuilder> adResults = result.getResults().get(result.getMaxPrice());
              if (adResults != null && adResults.size() > 0) {
                if (loadingState != null) {
                  loadingState.cancelTimer();
                }
                currentAd = adResults.get(0).getManager();
                currentAd.setAdListener(this);
                currentItem = currentAd.getSlot();
                listener.onVideoCached();
                onProgress((int) (maxPrice * PolyConfig.getSettleRate(context)));
                return;
              }
            }
          }
        }
      }
      onLoadFailed(message);

    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final boolean checkTimeout()
  {
    if (adManager != null) {
      // The answer comes from adManager.addTimeoutReport; without adManager this never reports a
      // timeout.
      return adManager.addTimeoutReport(loadingState, currentItem, adViews);
    }
    return false;
  }

  public boolean isRewardVerified()
  {
    boolean isCache = false;
    try {
      // True only for this exact config version when the current ad reports ready; any Throwable
      // gives false.
      if (config.getVersion() == 20151021) {
        if (currentAd != null && currentAd.isAdReady()) {
          isCache = true;
        }
      }
    } catch (Throwable e) {
    }
    return isCache;

  }

  public void release()
  {
    if (loadingState != null) {
      loadingState.cancelTimer();
    }
    if (currentAd != null) {
      currentAd.destroy();
      currentAd = null;
    }
    if (cacheMap != null) {
      cacheMap.clear();
    }
    // The listener is set to null so that later callbacks from running ads reach no one.
    listener = null;
    destroyed = true;
  }
}
