/*
 * Caches interstitial ads for one request config. The constructor asks AdLoader for a config, and
 * its grouped items arrive in loadAd, where they are walked group by group and batch by batch.
 * loadNext takes the next batch, prepareAd initializes each item's source if needed, and requestAd
 * builds an InterstitialAdController that reports back through onAdResult. Loaded controllers are
 * filed by price in the shared PriceBucket under the config's extra id. One retry pass can then
 * flatten the remaining groups, keeping only items priced above the best cached price. finish
 * cancels the loader timer, reports successCount to the CacheCompleteListener off the calling
 * thread and releases the activity.
 */
package ad.banner;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.open.ad.polyunion.view.AdRequestConfig;

import ad.union.sdk.core.callback.api.CacheCompleteListener;
import ad.report.util.AdLog;
import ad.report.util.AdUtil;
import ad.sdk.callback.AdItemReadyListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class InterstitialCacheAd implements AdLifecycleListener, AdLoadListener {
   public final AdRequestConfig config;
   public final int cacheType;
   public AdLoader loader;
   public AdConfig.AdItem currentAd;
   /**
    * Checked by checkDestroyed before each batch; once it is false the load stops and finish runs.
    */
   public AtomicBoolean active = new AtomicBoolean(true);
   public boolean destroyed = false;
   public boolean finished = false;
   public AdReportRecord callback;
   /**
    * Error reports shared with each InterstitialAdController; loadAd clears the list for a new
    * config, and checkTimeout and checkDestroyed append to it.
    */
   public List<AdErrorLog> failureReports;
   /**
    * Groups of batches of items; the head group is the one being walked, and groups are removed
    * from the front as they finish.
    */
   public List<List<List<AdConfig.AdItem>>> adBatches;
   public List<AdConfig.AdItem> currentBatch;
   public Iterator<List<AdConfig.AdItem>> batchIterator;
   public WeakReference<Activity> activityRef;
   /**
    * Results received for currentBatch; when it reaches the batch size the batch is done. It is
    * reset to 0 for each batch and each new config.
    */
   public int batchIndex;
   /**
    * Highest price among controllers cached here; once it is positive, an empty final result of a
    * batch goes through cacheAd instead of loadNext.
    */
   public float maxPrice;
   public int successCount;
   public final CacheCompleteListener cacheListener;
   /**
    * Set by loadNextGroup for the single filtered pass; during that pass a completed batch with a
    * loaded ad ends the load.
    */
   public boolean retrying;

   public InterstitialCacheAd(Activity activity, @NonNull AdRequestConfig adRequestConfig, int cacheType, CacheCompleteListener cacheCompleteListener) {
      this.activityRef = new WeakReference(activity);
      this.config = adRequestConfig;
      this.cacheListener = cacheCompleteListener;
      this.cacheType = cacheType;
      this.retrying = false;
      this.active.set(true);
      this.maxPrice = 0.0F;
      this.batchIndex = 0;
      // Loading starts inside the constructor, so config, cacheListener and cacheType are assigned
      // before this call.
      this.startLoad(activity, cacheType);
   }

   public void startLoad(Activity activity, int cacheType) {
      if (this.config != null) {
         this.loader = new AdLoader();
         String unionId = this.config.getExtra();
         // The extra value is the key for the bid floor, the stored config and the price bucket
         // lookups.
         float bidFloor = AdConfigManager.getInstance().getBidFloor(unionId);
         JSONObject preCacheInfo = AdConfigManager.getInstance().getConfigJson(unionId);
         // This instance receives the loader's callbacks, onLoadError or loadAd.
         this.loader.requestAd(activity, this.config, cacheType, bidFloor, preCacheInfo, this);
      }
   }

   @Override
   public void onLoadError(int code, String message, AdReportRecord adReportRecord) {
      this.callback = adReportRecord;
      // Any code other than 40000 finishes the cache at once; with 40000 only the report record is
      // stored.
      if (code != 40000) {
         if (this.failureReports == null) {
            this.failureReports = new ArrayList();
         }
         this.finish();
      }
   }

   @Override
   public void loadAd(AdConfig adConfig, long costTime, String code, AdReportRecord adReportRecord) {
      try {
         if (this.failureReports == null) {
            this.failureReports = new ArrayList();
         }
         this.failureReports.clear();
         this.callback = adReportRecord;
         // Counters are reset so that a newly delivered config starts from its first batch.
         this.batchIndex = 0;
         this.successCount = 0;
         AdConfigManager.getInstance().saveConfig(adConfig, this.config);

         this.adBatches = adConfig.getGroupedItems();
         // For cacheType 4 on a slot that AdUtil reports as disabled, every group is dropped, so
         // the size check below ends in finish.
         if (!AdUtil.isSlotEnabled(adConfig.getSlotId()) && this.cacheType == 4) {

            this.adBatches.clear();
            adReportRecord.addUrl("无法缓存广告");
            if (this.failureReports == null) {
               this.failureReports = new ArrayList();
            }
         }

         if (this.adBatches != null && this.adBatches.size() > 0) {
            // Walking starts with the first group; loadNext moves on to later groups as each
            // iterator runs out.
            this.batchIterator = this.adBatches.get(0).iterator();

            this.loadNext();
         } else {
            this.finish();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onAdResult(AdConfig.AdItem adItem, InterstitialAdController interstitialAdController, String msg, boolean cancelled, int seq) {

      // Every result counts towards the batch, even when no batch is being tracked.
      if (this.loader != null && this.currentBatch != null) {
         ++this.batchIndex;

         if (interstitialAdController == null) {

            // Without a controller, nothing happens until the batch's last result arrives.
            // Example: in a batch of 3 with one earlier success, maxPrice is above 0, so the third
            // result, a failure, hands off to cacheAd, which starts the retry pass.
            if (this.batchIndex >= this.currentBatch.size()) {
               if (this.maxPrice > 0.0F && !this.retrying) {
                  // A null controller makes cacheAd skip storing and run only its end-of-batch
                  // check.
                  this.cacheAd(adItem, null);
               } else {
                  // Either no ad has been cached yet or the retry pass is running, so the next
                  // batch is loaded.
                  this.loadNext();
               }
            }
         } else {
            this.cacheAd(adItem, interstitialAdController);
         }
      } else {
         ++this.batchIndex;
      }

   }

   /**
    * Does nothing when adItem is null. A non-null controller is stored in the price bucket, and
    * batchIndex is then checked to see whether the batch is complete.
    */
   public void cacheAd(AdConfig.AdItem adItem, InterstitialAdController interstitialAdController) {
      if (adItem != null) {
         try {
            if (interstitialAdController != null) {
               ++this.successCount;
               AdLog.debug("InterstialCacheAd  currentPrice: " + adItem.getPrice());
               // maxPrice keeps the highest loaded price; the bucket's price is raised to it but
               // never lowered.
               if (this.maxPrice < adItem.getPrice()) {
                  this.maxPrice = adItem.getPrice();
               }

               // Storing needs the shared bucket map and a non-empty extra id; otherwise the
               // controller is counted in successCount but not kept.
               if (AdConfigManager.getInstance().priceBuckets != null && !TextUtils.isEmpty(this.config.getExtra())) {
                  PriceBucket priceBucket = AdConfigManager.getInstance().priceBuckets.get(this.config.getExtra());
                  // A newly created bucket is put into the shared map only in the branch below
                  // that also builds its price map.
                  if (priceBucket == null) {
                     priceBucket = new PriceBucket();
                  }

                  if (priceBucket.getPrice() < this.maxPrice) {
                     priceBucket.setPrice(this.maxPrice);
                  }

                  if (priceBucket.getAdsByPrice() != null) {
                     ConcurrentHashMap adsByPrice = priceBucket.getAdsByPrice();
                     // Controllers are listed per exact price: two ads at 1.5 share one list, and
                     // a third at 2.0 gets its own.
                     List<InterstitialAdController> interstialAds = (List)adsByPrice.get(adItem.getPrice());
                     if (interstialAds != null) {
                        interstialAds.add(interstitialAdController);
                        AdLog.debug("InterstialCacheAd  interstialAds: " + interstialAds.size());
                     } else {
                        List<InterstitialAdController> interstialAds1 = new ArrayList();
                        interstialAds1.add(interstitialAdController);
                        adsByPrice.put(adItem.getPrice(), interstialAds1);
                     }
                  } else {
                     ConcurrentHashMap<Float, List<InterstitialAdController>> adsByPrice = new ConcurrentHashMap();
                     List<InterstitialAdController> priceItems = new ArrayList();
                     priceItems.add(interstitialAdController);
                     adsByPrice.put(adItem.getPrice(), priceItems);
                     priceBucket.setAdsByPrice(adsByPrice);
                     AdConfigManager.getInstance().priceBuckets.put(this.config.getExtra(), priceBucket);
                  }
               }
            }

            //加载下一个批次
            if (this.batchIndex >= this.currentBatch.size()) {
               // The rest of the current group is abandoned, because loadNextGroup removes the
               // head group even if some of its batches were never loaded.
               if (!this.retrying) {
                  this.loadNextGroup("");
               } else {
                  this.finish();
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Runs the retry pass once: it drops the current group, flattens the remaining groups through
    * filterByPrice and walks the result. A second call, or an empty outcome, finishes instead.
    */
   public void loadNextGroup(String msg) {
      try {
         if (this.retrying) {
            this.finish();
         } else {
            // Set before any loading, so results of this pass end in finish rather than another
            // retry.
            this.retrying = true;

            if (this.adBatches != null && this.adBatches.size() > 0) {
               this.adBatches.remove(0);
               if (this.adBatches.size() > 0) {
                  // After filtering, adBatches holds a single group of one-item batches, so each
                  // item is requested and completed on its own.
                  this.filterByPrice(this.adBatches);
                  AdLog.info("InterstialCacheAd 迭代器回归起点:----- " + this.adBatches.get(0).size());

                  if (this.adBatches.get(0).size() > 0) {
                     this.batchIterator = this.adBatches.get(0).iterator();
                     this.loadNext();
                  } else {
                     this.finish();
                  }
               } else {
                  this.finish();
               }
            } else {
               this.finish();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   // Flattens the groups into one, keeping items priced above the best cached price;
   // groups led by an item at or below that price are skipped.
   public void filterByPrice(List<List<List<AdConfig.AdItem>>> list) {
      List<List<AdConfig.AdItem>> newList = new ArrayList();
      // The shared priceBuckets map must exist here; with no bucket for this extra id, every item
      // is kept.
      PriceBucket priceBucket = AdConfigManager.getInstance().priceBuckets.get(this.config.getExtra());

      for(int i = 0; i < list.size(); ++i) {
         // Example: with a bucket price of 2.0, a group led by 1.8 is dropped whole. A group led
         // by 2.5 is kept, but its items at 2.0 or 1.0 are still filtered out below, since only
         // strictly higher prices pass.
         if (list.get(i) == null || list.get(i).size() <= 0 || list.get(i).get(0) == null || list.get(i).get(0).size() <= 0 || list.get(i).get(0).get(0) == null || priceBucket == null || !(priceBucket.getPrice() >= list.get(i).get(0).get(0).getPrice())) {
            for(int j = 0; j < list.get(i).size(); ++j) {
               for(int k = 0; k < list.get(i).get(j).size(); ++k) {
                  if (priceBucket == null || priceBucket.getPrice() < list.get(i).get(j).get(k).getPrice()) {
                     List<AdConfig.AdItem> cache = new ArrayList();
                     cache.add(list.get(i).get(j).get(k));
                     newList.add(cache);
                  }
               }
            }
         }
      }

      // The list is refilled in place, so adBatches ends up holding only the flattened group,
      // which may be empty.
      list.clear();
      list.add(newList);
   }

   /**
    * Returns true after finishing once active is false, adding a stop report for currentAd if one
    * is set; callers return on true.
    */
   public final boolean checkDestroyed() {
      if (!this.active.get()) {
         if (this.currentAd != null) {
            AdErrorLog report = new AdErrorLog(this.currentAd.getParentAppId(), this.currentAd.getParentSlotId(), "STOP_REQUESTAD,isAdDestroyed: " + this.destroyed, "ExampleAdKit", this.currentAd.getLevel(), this.currentAd.getStrategySort(), this.currentAd.getPrice());
            if (this.failureReports == null) {
               this.failureReports = new ArrayList();
            }

            this.failureReports.add(report);
         }

         this.finish();
         return true;
      } else {
         return false;
      }
   }

   /**
    * An uninitialized ad source is set up first and the request follows on ready; on init failure
    * nothing is requested and the item is reported to onAdResult with no controller.
    */
   public final void prepareAd(final AdConfig.AdItem adItem) {
      try {
         if (adItem.getAdSource().isInitialized()) {
            this.requestAd(adItem);
         } else {
            AdSdkInitializer.getInstance().initBySource(this.activityRef.get(), adItem, new AdItemReadyListener() {
               @Override
               public void onItemReady(AdConfig.AdItem items) {
                  // The item passed back by the initializer is the one requested, not the original
                  // reference.
                  InterstitialCacheAd.this.requestAd(items);
               }

               @Override
               public void fail(int code, String error) {
                  // An init failure counts as one result with no controller, so the batch can
                  // still reach its size.
                  InterstitialCacheAd.this.onAdResult(adItem, null, null, false, 0);
               }
            });
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void requestAd(AdConfig.AdItem adItem) {
      // After release the reference is null, so a late request calls finish, which does nothing
      // once already finished.
      if (this.activityRef == null) {
         this.finish();
      } else {
         adItem.setLoaded(true);
         // The controller is not stored here; it is given this instance and the shared
         // failureReports list.
         new InterstitialAdController(this.activityRef.get(), this, null, this.config, adItem, this.failureReports, this.config.getWidth(), this.config.getHeight());
      }

   }

   public final void loadAdList(List<AdConfig.AdItem> adItems) {
      if (adItems != null && adItems.size() != 0 && this.activityRef != null) {
         // currentAd is the batch's first item and is used for timeout and stop reports.
         this.currentAd = adItems.get(0);

         for(int i = 0; i < adItems.size(); ++i) {
            AdConfig.AdItem item = adItems.get(i);
            // Every item in the batch is prepared in this loop; their results arrive through
            // onAdResult and are counted against the batch size.
            this.prepareAd(item);
         }
      } else {

         this.finish();
      }

   }

   /**
    * When the loader reports a timeout, adds a report for currentAd, finishes and returns true;
    * otherwise returns false.
    */
   public final boolean checkTimeout() {
      if (this.loader != null && this.loader.isTimedOut()) {
         if (this.failureReports == null) {
            this.failureReports = new ArrayList();
         }

         if (this.currentAd != null) {
            AdErrorLog report = new AdErrorLog(this.currentAd.getParentAppId(), this.currentAd.getParentSlotId(), "合并接口调用超时", "ExampleAdKit", this.currentAd.getLevel(), this.currentAd.getStrategySort(), this.currentAd.getPrice());
            this.failureReports.add(report);
         }

         this.finish();
         return true;
      } else {
         return false;
      }
   }

   /**
    * Called by finish; afterwards requestAd finishes instead of loading, because the activity
    * reference is gone.
    */
   public void release() {
      if (this.loader != null) {
         this.loader.cancelTimer();
      }

      this.activityRef = null;
      this.destroyed = true;
   }

   /**
    * Timeout, a stop, missing batch state or an exception each end the load through finish.
    */
   public final void loadNext() {
      try {
         if (this.batchIterator != null && this.adBatches != null && !this.adBatches.isEmpty()) {
            if (this.checkTimeout()) {
               return;
            }

            if (this.checkDestroyed()) {
               return;
            }

            if (this.batchIterator == null) {
               this.batchIterator = this.adBatches.get(0).iterator();
            }

            if (this.batchIterator.hasNext()) {
               // batchIndex is reset before loadAdList, because results for the new batch can
               // arrive while its items are being prepared.
               this.batchIndex = 0;
               List<AdConfig.AdItem> nextBatch = this.batchIterator.next();
               this.currentBatch = nextBatch;
               this.loadAdList(nextBatch);
            } else if (this.adBatches.size() > 0) {
               // The exhausted head group is removed and walking goes on with the new head.
               // Example: with groups [[a],[b]] and [[c]], once b is done the first group is
               // dropped and c loads next.
               this.adBatches.remove(0);
               if (this.adBatches.size() > 0) {
                  this.batchIterator = this.adBatches.get(0).iterator();
                  this.loadNext();
               } else {
                  this.finish();
               }
            } else {
               this.finish();
            }

            return;
         }

         this.finish();

      } catch (Exception e) {
         this.finish();
         e.printStackTrace();
      }

   }

   public void finish() {
      // The finished flag makes this run once.
      if (!this.finished) {
         this.finished = true;
         if (this.loader != null) {
            this.loader.cancelTimer();
         }

         // The listener runs through ThreadUtils.execute, not on the calling thread, and reads
         // successCount when it runs.
         ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
               if (InterstitialCacheAd.this.cacheListener != null) {
                  InterstitialCacheAd.this.cacheListener.onCacheComplete(InterstitialCacheAd.this.successCount);
               }

            }
         });
         // Release follows right after scheduling, so the activity reference is cleared whether or
         // not the listener has run yet.
         this.release();
      }
   }
}
