/*
 * Runs one native ad request from setListener to a single outcome. requestAd either serves the
 * slot cache or starts a network request; loadAd turns the returned config into candidate items,
 * grouped for type 1 or flat for type 3. requestNextItem has BidDispatcher bid on every candidate
 * of the current group at once, and onAdsLoaded and onAdEvent count the replies. Once all have
 * answered, selectBestResponse delivers the list at the highest price, stashes it while later
 * groups are tried, or the code falls back to slot-cached ads. Every path ends in onAdReady or
 * finishWithError, and the completed flag lets only the first reach the listener.
 */
package app.ad.natives;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.listener.NativeAdsListener;
import com.open.ad.polyunion.util.PermissionsDialog;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdsResponse;
import com.open.ad.polyunion.view.NativeCachedAdUtil;

import ad.banner.AdConfig;
import ad.banner.AdDownloadDialog;
import ad.banner.AdErrorLog;
import ad.banner.AdGlobalConfig;
import ad.banner.AdLifecycleListener;
import ad.banner.AdLoadListener2;
import ad.banner.AdLoader;
import ad.banner.AdReportRecord;
import ad.banner.NativeAdSlotCache;
import ad.banner.BannerAd2;
import ad.banner.BidDispatcher;
import ad.banner.NativeAdCacheLoader;
import ad.report.util.AdLog;
import ad.report.util.AdUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class NativeAdLoader implements NativeAdsListener, AdLifecycleListener, AdLoadListener2 {
	public Context context;
	public AdRequestConfig requestConfig;
	public BidDispatcher bidDispatcher;
	public NativeAdsListener listener;
	public NativeAdSlotCache slotCache;
	public AdConfig currentAd;
	public AdConfig.AdItem currentItem;
	public AdLoader requestTask;
	public AdReportRecord requestInfo;
	public boolean released = false;

	/**
	 * Items of the current group; they are bid on together, and a round ends when responseCount
	 * reaches this list's size.
	 */
	public List<AdConfig.AdItem> candidates = new ArrayList<>();
	/**
	 * Ordered candidate groups tried one after another, with groupIndex pointing at the active
	 * one.
	 */
	public List<List<AdConfig.AdItem>> candidateGroups = new ArrayList<>();
	public int groupIndex = 0;
	public int adType = 1;
	/**
	 * Price passed to collectResults; taken from the winning response's channel price when its
	 * source kind is 1 or 3.
	 */
	public float currentPrice = 0.0f;
	/**
	 * Highest bid price seen with a non-empty response; it is the key used to pick the winning
	 * list from cachedResponses.
	 */
	public float maxPrice = 0.0f;
	public int responseCount = 0;
	/**
	 * Logs gathered per reply and on timeout, handed to BidDispatcher.collectResults when the
	 * request ends.
	 */
	public ArrayList<AdErrorLog> failureRecords = new ArrayList<>();
	/**
	 * A result from an earlier group held back while later groups are tried, and kept if nothing
	 * beats its price.
	 */
	public List<NativeAdsResponse> fallbackResults = new ArrayList<>();
	/**
	 * One-shot guard set by both finishWithError and onAdReady, so only the first outcome reaches
	 * the listener.
	 */
	public boolean completed = false;
	/**
	 * Responses keyed by bid price; replies at an equal price are merged into one list, and the
	 * map is not cleared between groups.
	 */
	public final ConcurrentHashMap<Float, List<NativeAdsResponse>> cachedResponses = new ConcurrentHashMap<>();
	/**
	 * Created in loadAd when the config's current index is 1, then attached to the first delivered
	 * response.
	 */
	public BannerAd2 splashAd;

	public NativeAdLoader(@NonNull Context context, @NonNull AdRequestConfig config) {
		this.context = context;
		requestConfig = config;
	}

	/**
	 * needCollect false skips reporting to BidDispatcher, as onLoadError does. The listener is
	 * only told once a BidDispatcher exists, which setListener guarantees.
	 */
	public final void finishWithError(boolean needCollect, String reason) {
		if (completed) {
			return;
		}
		completed = true;
		if (requestTask != null) {
			requestTask.cancelTimer();
		}
		if (bidDispatcher != null && needCollect) {
			bidDispatcher.collectResults(adType, failureRecords, requestInfo, currentPrice);
		}
		if (bidDispatcher != null&&listener!=null) {
			onAdFailed(reason);
		}
	}


	/**
	 * Only an Activity can host the dialog; any other context just logs.
	 */
	public static void showPermissionDialog(Context context, Map<String, String> permissionMap) {

		if (context instanceof Activity) {
			PermissionsDialog permissionDialog = new PermissionsDialog(context, permissionMap);
			permissionDialog.show();
		} else {
			AdLog.i("Context != Activity");
		}
	}

	/**
	 * Starts a network request of the given type: a blank app ID ends the request at once,
	 * otherwise one AdLoader is reused and given the price and size cached for the slot tag, with
	 * this object as its callback.
	 */
	@Override
	public void onError(int type) {
		adType = type;
		if (!AdUtil.isNotBlank(AdGlobalConfig.getAppId())) {
			finishWithError(true, "40003 应用ID为空");
			return;
		}

		String tempTag = requestConfig.getExtra();
		try {
			if (requestTask == null) {
				requestTask = new AdLoader();
			}
			float price = NativeCachedAdUtil.getInstance().getCachedAdPrice(tempTag);
			JSONObject size = NativeCachedAdUtil.getInstance().getCachedAdSize(tempTag);
			requestTask.requestAd(context, requestConfig, type, price, size, this);
		} catch (Exception e) {
			finishWithError(true, " Interface request error");
		}
	}

	/**
	 * Handles one bidder's reply; synchronized so counting and merging replies happen one at a
	 * time.
	 */
	@Override
	public synchronized void onAdsLoaded(List<NativeAdsResponse> responses,
										 AdErrorLog errorLog,
										 Float bidPrice,
										 boolean fromCache) {
		// Late replies after a timeout or a delivered result are dropped.
		if (requestTask.isTimedOut() || completed) {
			return;
		}

		if (responses != null && responses.size() > 0 && maxPrice < bidPrice) {
			maxPrice = bidPrice;
		}

		// A cache hit is delivered at once using the list stored under maxPrice; e.g. if a network
		// reply at 5.0 arrived earlier and the cache answers at 3.0, the 5.0 list is delivered.
		if (fromCache && responses != null && responses.size() > 0) {
			cachedResponses.put(bidPrice, responses);
			List<NativeAdsResponse> items = cachedResponses.get(maxPrice);
			if (items != null && items.size() != 0) {
				onAdReady(items);
			} else {
				finishWithError(true, "data is null");
			}
			return;
		}

		// Successful network replies also record their log for collectResults.
		if (!fromCache && responses != null && responses.size() > 0) {
			failureRecords.add(errorLog);
		}

		// isTimeout also appends a timeout record for currentItem when it returns true.
		if (isTimeout()) {
			finishWithError(true, "Timeout or abnormal condition");
			return;
		}

		// Merge the reply by price; once every candidate in the group has replied, pick a winner.
		if (responses != null && responses.size() > 0) {
			responseCount++;
			List<NativeAdsResponse> items = cachedResponses.get(bidPrice);
			if (items == null) {
				cachedResponses.put(bidPrice, responses);
			} else {
				items.addAll(responses);
			}
			if (responseCount >= candidates.size()) {
				selectBestResponse(cachedResponses, maxPrice);
			}
		} else {
			// An empty reply is counted as a failure through onAdEvent.
			onAdEvent(errorLog, "Request data is null");
		}
	}

	/**
	 * Type 40000, or an empty slot cache, ends without reporting; otherwise the slot-cached ads
	 * are delivered.
	 */
	@Override
	public void onLoadError(int type, String errorMsg, AdReportRecord recordInfo) {
		requestInfo = recordInfo;
		if (type == 40000) {
			finishWithError(false, "广告数据为空");
		} else if (bidDispatcher == null || slotCache == null || slotCache.getAds().size() <= 0) {
			finishWithError(false, "广告数据为空");
		} else {
			onAdReady(slotCache.getAds());
		}
	}

	/**
	 * Counts a failed reply; after the last one, any collected responses still win, else type 3
	 * falls back to the slot cache and other types move to the next group.
	 */
	@Override
	public void onAdEvent(AdErrorLog errorLog, String reason) {
		if (requestTask.isTimedOut() || completed) {
			return;
		}
		responseCount++;
		failureRecords.add(errorLog);
		if (responseCount >= candidates.size()) {
			if (cachedResponses != null && cachedResponses.size() > 0) {
				selectBestResponse(cachedResponses, maxPrice);
				return;
			}
			if (adType == 3) {
				handleFailureWithCache(reason);
			} else {
				tryNextGroup(reason);
			}
		}
	}

	/**
	 * Resets per-config state before routing: the slot ID becomes the request tag, and splash skip
	 * is turned on only for slots AdUtil reports enabled.
	 */
	@Override
	public void loadAd(AdConfig ad, long loadCode, String status, AdReportRecord recordInfo) {
		try {
			currentAd = ad;
			requestInfo = recordInfo;
			groupIndex = 0;
			currentPrice = 0.0f;
			requestConfig.setSplashSkip(false);

			NativeCachedAdUtil.getInstance().updateSceneSlotMap(ad.getDspIds(), ad.getSlotId());
			if (AdUtil.isSlotEnabled(ad.getSlotId())) {
				requestConfig.setSplashSkip(true);
			}
			requestConfig.setExtra(ad.getSlotId());

			// Status 900011: report what was collected and start over with type 1
			if (!TextUtils.isEmpty(status) && status.equals("900011")) {
				bidDispatcher.collectResults(adType, failureRecords, requestInfo, currentPrice);
				adType = 1;
				// requestAd then serves the slot cache when splash skip is on for this slot, or
				// asks the network again with type 1.
				requestAd();
				return;
			}

			// Type 1 configs carry groups of items, type 3 a flat item list; other types take no
			// action here.
			switch (adType) {
				case 1:
					handleAdGroups(ad);
					break;
				case 3:
					handleAdResponse(ad);
					break;
				default:
					break;
			}

			// The BannerAd2 is only created here, so onAdReady attaches null when the index is not
			// 1.
			if (ad.getCurrentIndex() == 1) {
				splashAd = new BannerAd2(context,
						ad.cloudSlotId,
						requestConfig.getPlacementCode(),
						requestConfig.getCount());

				AdLog.print("adx loadCloooudSplashAd 开始请求: " +
						(splashAd != null));
			}
		} catch (Throwable ignored) {
			ignored.printStackTrace();
		}
	}

	/**
	 * Returns the given list unchanged when there is no config or the cache lookup throws.
	 */
	public final List<NativeAdsResponse> applyCacheToAds(List<NativeAdsResponse> responses) {
		List<NativeAdsResponse> list = responses;
		try {
			if (currentAd != null) {
				String tempTag = requestConfig.getExtra();
				list = NativeCachedAdUtil.getInstance().getCacheAd(tempTag, currentAd.getSourceType(), list, cachedResponses);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Delivers slot-cached ads for type 3 if there are any, otherwise fails with the given reason.
	 */
	public void handleFailureWithCache(String msg) {
		if (requestTask.isTimedOut() || bidDispatcher == null) {
			return;
		}
		if (adType == 3 && slotCache != null && slotCache.getAds().size() > 0) {
			onAdReady(slotCache.getAds());
		} else {
			finishWithError(true, msg);
		}
	}

	/**
	 * With no slot cache it fails and, when splash skip is on, starts a type 4 NativeAdCacheLoader
	 * request; otherwise it delivers the slot-cached ads.
	 */
	public final void fallbackToCache() {
		if (bidDispatcher == null || slotCache == null || slotCache.getAds().size() <= 0) {
			finishWithError(true, "广告数据为空");
			if (requestConfig.isSplashSkip() && context != null) {
				NativeAdCacheLoader cacheLoader = new NativeAdCacheLoader(context);
				cacheLoader.onRequestStart(requestConfig, 4);
			} else {
				AdLog.i("cacheCall: 缓存未成功");
			}
		} else {
			onAdReady(slotCache.getAds());
		}
	}

	/**
	 * Besides answering, it adds a timeout record for currentItem each time it returns true, so
	 * repeated checks add repeated records.
	 */
	public final boolean isTimeout() {
		if (requestTask.isTimedOut()) {
			if (currentItem != null) {
				failureRecords.add(new AdErrorLog(
						AdGlobalConfig.getAppId(),
						requestConfig.getExtra(),
						"合并接口调用超时",
						"CloooudSDK",
						currentItem.getLevel(),
						currentItem.getStrategySort(),
						currentItem.getPrice()));
			}
			return true;
		}
		return false;
	}

	/**
	 * Starts one bidding round over the whole candidate list with the slot cache's current price;
	 * responseCount is reset so onAdsLoaded and onAdEvent can tell when every candidate has
	 * replied.
	 */
	public final void requestNextItem() {
		if (isTimeout()
				|| context == null
				|| candidates.size() == 0) {
			finishWithError(true, "Timeout or abnormal condition");
			return;
		}
		responseCount = 0;
		currentItem = candidates.get(0);
		if (bidDispatcher != null) {
			bidDispatcher.dispatchBids(
					context,
					requestConfig,
					candidates,
					slotCache.getCurrentPrice(),
					adType,
					this);
		}
	}

	/**
	 * A config without splash skip, or with an empty tag, goes to the network as type 1; otherwise
	 * the slot cache loads ads for the tag with this as callback.
	 */
	public void requestAd() {
		try {
			String tempTag = requestConfig.getExtra();
			if (!requestConfig.isSplashSkip() || TextUtils.isEmpty(tempTag)) {
				onError(1);
			} else {
				requestConfig.setExtra(tempTag);
				slotCache.loadCachedAds(requestConfig.getExtra(), this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called with maxPrice, so items is the highest-priced list. With several price keys it is
	 * delivered at once. With one key of source kind 1 or 3 and groups left, it is stashed and the
	 * next group is tried; otherwise a stashed list with a higher price replaces it. E.g. group 0
	 * stashes a 4.0 list; if group 1 answers at 6.0 the map holds two prices and the 6.0 list is
	 * delivered.
	 */
	public void selectBestResponse(
			ConcurrentHashMap<Float, List<NativeAdsResponse>> cache,
			Float price) {
		List<NativeAdsResponse> items = cache.get(price);
		if (cache.size() > 1) {
			onAdReady(items);
		} else if (items != null && items.size() > 0) {
			if ((items.get(0).getCurrentChannel().getSourceKind() == 1
					|| items.get(0).getCurrentChannel().getSourceKind() == 3)
					&& candidateGroups.size() - 1 > groupIndex) {
				fallbackResults = items;
				tryNextGroup("Request data is null");
			} else {
				if (fallbackResults != null &&
						fallbackResults.size() > 0 &&
						(items.get(0).getCurrentChannel().getSourceKind() == 1
								|| items.get(0).getCurrentChannel().getSourceKind() == 3)
						&& fallbackResults.get(0).getCurrentChannel().getPrice()
						> items.get(0).getCurrentChannel().getPrice()) {
					currentPrice = fallbackResults.get(0).getCurrentChannel().getPrice();
					items = fallbackResults;
				}
				onAdReady(items);
			}
		}
	}

	/**
	 * Advances to the next group. A stashed source-kind-1 result is delivered without bidding when
	 * its price beats the next group's first item; after the last group the stash, then the slot
	 * cache, is tried before failing.
	 */
	public void tryNextGroup(String reason) {
		if (requestTask.isTimedOut()) {
			return;
		}
		groupIndex++;
		if (context == null
				|| candidateGroups == null
				|| candidateGroups.size() == 0
				|| isTimeout()) {
			finishWithError(true, reason);
			return;
		}
		if (candidateGroups.size() > groupIndex) {
			candidates = candidateGroups.get(groupIndex);
			if (null != fallbackResults
					&& fallbackResults.size() > 0
					&& fallbackResults.get(0).getCurrentChannel() != null
					&& fallbackResults.get(0).getCurrentChannel().getSourceKind() == 1
					&& fallbackResults.get(0).getCurrentChannel().getPrice()
					> candidates.get(0).getPrice()) {
				onAdReady(fallbackResults);
			} else {
				requestNextItem();
			}
		} else {
			if (null != fallbackResults
					&& fallbackResults.size() > 0
					&& fallbackResults.get(0).getCurrentChannel() != null
					&& fallbackResults.get(0).getCurrentChannel().getSourceKind() == 1) {
				onAdReady(fallbackResults);
			} else if (bidDispatcher != null && slotCache != null && slotCache.getAds().size() > 0) {
				onAdReady(slotCache.getAds());
			} else {
				finishWithError(true, reason);
			}
		}
	}

	/**
	 * Builds the flat type 3 list: all items for position 2, a single item whose category and
	 * summary are both "0" (its price becomes currentPrice), or else the slot cache.
	 */
	public final void handleAdResponse(AdConfig ad) {
		if (null == candidates) {
			candidates = new ArrayList<>();
		}
		candidates.clear();
		if (ad.getPosition() == 2
				&& ad.getAdItems() != null
				&& ad.getAdItems().size() > 0) {
			currentItem = ad.getAdItems().get(0);
			candidates.addAll(ad.getAdItems());
			requestNextItem();
		} else if (ad.getAdItems() != null
				&& ad.getAdItems().size() > 0
				&& ad.getAdItems().get(0) != null
				&& ad.getAdItems().get(0).getCategory().equals("0")
				&& ad.getAdItems().get(0).getSummary().equals("0")) {
			currentItem = ad.getAdItems().get(0);
			currentPrice = currentItem.getPrice();
			candidates.add(currentItem);
			requestNextItem();
		} else {
			fallbackToCache();
		}
	}

	/**
	 * Type 1: without groups, position-2 items are bid on directly, else the request fails. With
	 * groups, only the first entry of getGroupedItems becomes candidateGroups, and position-2
	 * items extend group 0 and are also appended as a last group.
	 */
	public final void handleAdGroups(AdConfig ad) {
		if (ad.getGroupedItems() == null
				|| ad.getGroupedItems().size() <= 0) {
			if (ad.getPosition() == 2
					&& ad.getAdItems() != null
					&& ad.getAdItems().size() > 0
					&& candidates != null) {
				candidates.addAll(ad.getAdItems());
				requestNextItem();
			} else {
				onAdFailed("返回数据为空");
			}
		} else {
			candidateGroups = ad.getGroupedItems().get(0);
			if (candidateGroups.size() > 0
					&& candidateGroups.get(0).size() > 0) {
				// candidates refers to the group's own list, so the addAll below also grows that
				// group.
				candidates = candidateGroups.get(groupIndex);
				if (ad.getPosition() == 2
						&& ad.getAdItems() != null
						&& ad.getAdItems().size() > 0) {
					candidates.addAll(ad.getAdItems());
					candidateGroups.add(ad.getAdItems());
				}
			} else if (ad.getAdItems() != null
					&& ad.getAdItems().size() > 0) {
				candidateGroups.add(ad.getAdItems());
			}
			// currentPrice starts at the last group's first item price when that item's source
			// kind is 1 or 3.
			if (candidateGroups.get(candidateGroups.size() - 1).get(0).getSourceKind() == 1
					|| candidateGroups.get(candidateGroups.size() - 1).get(0).getSourceKind() == 3) {
				currentPrice = candidateGroups.get(candidateGroups.size() - 1).get(0).getPrice();
			}
			requestNextItem();
		}
	}

	/**
	 * Nulling context makes later rounds finish with an error and stops cache loader restarts.
	 */
	public void release() {
		if (fallbackResults != null) {
			fallbackResults.clear();
		}
		context = null;
		released = true;
	}

	/**
	 * Null until an item has been chosen.
	 */
	public AdSource getCurrentSource() {
		if (currentItem != null) {
			return currentItem.getAdSource();
		}
		return null;
	}

	/**
	 * Entry point: only the first listener is kept, and setting it creates the helpers and starts
	 * the request, so later calls are ignored.
	 */
	public void setListener(@NonNull NativeAdsListener listener) {
		if (this.listener != null) {
			return;
		}
		this.listener = listener;
		if (bidDispatcher == null) {
			bidDispatcher = new BidDispatcher();
		}
		if (slotCache == null) {
			slotCache = new NativeAdSlotCache();
		}
		requestAd();
	}

	/**
	 * Forwards the reason, then starts a type 4 NativeAdCacheLoader request when splash skip is on
	 * and context has not been released.
	 */
	@Override
	public void onAdFailed(String reason) {
		if (listener != null) {
			listener.onAdFailed(reason);
		}
		if (requestConfig.isSplashSkip() && context != null) {
			NativeAdCacheLoader cacheLoader = new NativeAdCacheLoader(context);
			cacheLoader.onRequestStart(requestConfig, 4);
		}
	}

	/**
	 * Only the first outcome is delivered: it stops the timer, reports results with the winner's
	 * price, then shapes the list for the listener.
	 */
	@Override
	public void onAdReady(List<NativeAdsResponse> responses) {
		try {
			if (listener == null
					|| completed) {
				return;
			}
			completed = true;
			if (requestTask != null) {
				requestTask.cancelTimer();
			}
			if (responses != null && responses.size() > 0) {
				if (responses.get(0).getCurrentChannel().getSourceKind() == 1 ||
						responses.get(0).getCurrentChannel().getSourceKind() == 3) {
					currentPrice = responses.get(0).getCurrentChannel().getPrice();
				}
				if (candidates != null && bidDispatcher != null) {
					bidDispatcher.collectResults(adType, failureRecords, requestInfo, currentPrice);
				}
				List<NativeAdsResponse> resultAds = new ArrayList<>();
				// When the config's source type is above 1 the list comes from applyCacheToAds
				// over the shared cachedResponses; otherwise only the first response is passed on.
				if (currentAd != null && currentAd.getSourceType() > 1) {
					resultAds = applyCacheToAds(resultAds);
				} else if (responses.size() > 0) {
					resultAds.add(responses.get(0));
				}
				if (requestConfig.isSkipEnabled()) {
					resultAds = AdDownloadDialog.filter(resultAds);
				}
				if (resultAds.size() > 0) {
					resultAds.get(0).setcAds(splashAd);
				}
				// The list is capped at the source type count, e.g. source type 2 with three ads
				// passes the first two.
				if (currentAd != null && resultAds.size() > currentAd.getSourceType() && currentAd.getSourceType() > 1) {
					listener.onAdReady(resultAds.subList(0, currentAd.getSourceType()));
				} else {
					listener.onAdReady(resultAds);
				}
			}
			if (slotCache != null && currentPrice < slotCache.getCurrentPrice()) {
				slotCache.consumeCachedAd();
			}
			// Like onAdFailed, every delivery also starts a type 4 NativeAdCacheLoader request
			// while splash skip is on.
			if (requestConfig.isSplashSkip() && context != null) {
				NativeAdCacheLoader cacheLoader = new NativeAdCacheLoader(context);
				cacheLoader.onRequestStart(requestConfig, 4);
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

}
