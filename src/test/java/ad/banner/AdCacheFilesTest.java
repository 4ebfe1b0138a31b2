/*
 * Checks the ad layer's local caches under Robolectric: the timed cleanup of the downloaded-APK
 * folder, expiry and hand-out of cached native ads, scene-to-slot binding, and how the reward and
 * interstitial caches treat waterfall groups when nothing is cached. Cached native ads are put
 * straight into the NativeCachedAdUtil singleton map, keyed by scene and then by price. Each test
 * uses its own scene name, so ads one test leaves in that shared map do not reach another.
 */
package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdsResponse;
import com.open.ad.polyunion.view.NativeCachedAdUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class AdCacheFilesTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void downloadedApksAreDroppedOnceTheirWeekIsOver() throws Exception {
        String dir = context.getFilesDir() + "/com.adx.sdk/c.ad.apk";
        // Gives the folder block counts in Robolectric's StatFs, so any disk-space reading the
        // lookup makes for this path has numbers to work with.
        ShadowStatFs.registerStats(dir, 1000, 1000, 1000);
        assertEquals(dir, AdCacheFiles.getApkCachePath(context, 1, false));
        File apk = new File(dir, "old.apk");
        assertTrue(apk.createNewFile());
        // Checked a moment ago: the file stays.
        AdCacheFiles.getApkCachePath(context, 1, false);
        assertTrue(apk.exists());
        // Moving the stored last-check time back one full FILE_CHECK_INTERVAL plus a second makes
        // the next lookup find the check overdue, so it clears the folder and old.apk is gone.
        context.getSharedPreferences("cloooud_poly_config", Context.MODE_PRIVATE).edit()
                .putLong("fileCheckTime", System.currentTimeMillis() - PrefsHelper.FILE_CHECK_INTERVAL - 1000).commit();
        AdCacheFiles.getApkCachePath(context, 1, false);
        assertFalse(apk.exists());
    }

    /**
     * Builds a scene1 native ad whose channel item started ageSeconds ago; the 1800 given to
     * AdItem is the lifetime the expiry test measures against, so 1801 is one second past it and
     * 60 is well inside it.
     */
    static NativeAdsResponse cachedAd(long ageSeconds) {
        NativeAdsResponse ad = new NativeAdsResponse();
        AdConfig config = new AdConfig(null, "", "a1", "scene1", "", 0, null, null, 0, 1, 0, 0, "", 0, false, 0);
        ad.currentChannel = config.new AdItem(config, "a1", "g1", 2, AdSource.GDT, 0, false, 200, 1800, "", 0,
                new ArrayList<>(), 0, 0);
        // startTime is in milliseconds, so an age of 1801 s puts it 1,801,000 ms before now.
        ad.currentChannel.startTime = System.currentTimeMillis() - ageSeconds * 1000;
        return ad;
    }

    @Test
    public void aCachedNativeAdPastItsLifetimeIsDroppedAndTheFreshOneIsHandedOut() {
        NativeAdsResponse expired = cachedAd(1801);
        NativeAdsResponse fresh = cachedAd(60);
        // One bucket holds two groups with the expired one first, so the load has to pass it to
        // reach the fresh one.
        AdBucket bucket = new AdBucket(null, new ArrayList<>());
        bucket.addAdGroup(List.of(expired));
        bucket.addAdGroup(List.of(fresh));
        ConcurrentHashMap<Float, AdBucket> byPrice = new ConcurrentHashMap<>();
        byPrice.put(2f, bucket);
        // The bucket is placed under price 2 for scene1 in the shared singleton map, which is
        // where loadCachedAds looks the scene up.
        NativeCachedAdUtil.getInstance().getAdsMap().put("scene1", byPrice);

        List<Integer> states = new ArrayList<>();
        NativeAdSlotCache cache = new NativeAdSlotCache();
        cache.loadCachedAds("scene1", new AdLoadListener2() {
            @Override public void onAdsLoaded(List<NativeAdsResponse> ads, AdErrorLog info, Float price, boolean bid) { }
            @Override public void onError(int state) { states.add(state); }
            @Override public void onAdEvent(AdErrorLog info, String message) { }
        });
        // One state 3, only the fresh ad handed out and a single group left in the bucket: the
        // expired group was removed, not shown.
        assertEquals(List.of(3), states);
        assertEquals(List.of(fresh), cache.getAds());
        assertEquals(1, bucket.getAdGroups().size());
        // Once the fresh one is shown too, the slot has nothing left to hand out.
        cache.consumeCachedAd();
        cache.loadCachedAds("scene1", new AdLoadListener2() {
            @Override public void onAdsLoaded(List<NativeAdsResponse> ads, AdErrorLog info, Float price, boolean bid) { }
            @Override public void onError(int state) { states.add(state); }
            @Override public void onAdEvent(AdErrorLog info, String message) { }
        });
        assertEquals(List.of(3, 1), states);
    }

    @Test
    public void theSlotCacheHoldsItsAdsWhenItTellsTheListenerTheyAreSet() {
        NativeAdsResponse fresh = cachedAd(60);
        AdBucket bucket = new AdBucket(null, new ArrayList<>());
        bucket.addAdGroup(List.of(fresh));
        ConcurrentHashMap<Float, AdBucket> byPrice = new ConcurrentHashMap<>();
        byPrice.put(2f, bucket);
        NativeCachedAdUtil.getInstance().getAdsMap().put("scene3", byPrice);
        NativeAdSlotCache cache = new NativeAdSlotCache();
        List<Object> seen = new ArrayList<>();
        cache.loadCachedAds("scene3", new AdLoadListener2() {
            @Override public void onAdsLoaded(List<NativeAdsResponse> ads, AdErrorLog info, Float price, boolean bid) { }
            // Reading getAds inside the callback shows the ads are already stored when state 3
            // arrives, not set after the listener returns.
            @Override public void onError(int state) { seen.add(state); seen.add(cache.getAds()); }
            @Override public void onAdEvent(AdErrorLog info, String message) { }
        });
        assertEquals(List.of(3, List.of(fresh)), seen);
    }

    @Test
    public void aSceneGivesBackTheSlotBoundToIt() {
        // Binding is keyed by scene, so a one-slot list gives that slot back for scene7.
        NativeCachedAdUtil.getInstance().updateSceneSlotMap(List.of("g7"), "scene7");
        assertEquals("g7", NativeCachedAdUtil.getInstance().getBindSlotIdByScene("scene7"));
    }

    @Test
    public void withNothingCachedYetTheRewardCacheKeepsTheLaterGroupsAdsToTry() {
        AdConfig.AdItem item = cachedAd(0).getCurrentChannel();
        RewardVideoCacheAd cacheAd = new RewardVideoCacheAd(context);
        cacheAd.config = new AdRequestConfig.Builder().setExtra("scene4").build();
        List<List<List<AdConfig.AdItem>>> groups = new ArrayList<>(List.of(List.of(List.of(item))));
        // With nothing cached for scene4 there is no cached price to weigh against, so the nested
        // groups come back unchanged.
        cacheAd.filterAdsByPrice(groups);
        assertEquals(List.of(List.of(List.of(item))), groups);
    }

    @Test
    public void withNothingCachedYetTheInterstitialCacheKeepsTheLaterGroupsAdsToTry() {
        AdConfig.AdItem item = cachedAd(0).getCurrentChannel();
        // The interstitial cache takes its scene from the request extra, scene5, where nothing is
        // cached.
        InterstitialCacheAd cacheAd = new InterstitialCacheAd(null, new AdRequestConfig.Builder().setExtra("scene5").build(), 2, null);
        List<List<List<AdConfig.AdItem>>> groups = new ArrayList<>(List.of(List.of(List.of(item))));
        cacheAd.filterByPrice(groups);
        assertEquals(List.of(List.of(List.of(item))), groups);
    }

    @Test
    public void cachedNativeAdsJoinTheFreshBidsInPriceOrder() {
        NativeAdsResponse fresh = cachedAd(0);
        NativeAdsResponse middle = cachedAd(60);
        NativeAdsResponse cheapest = cachedAd(60);
        ConcurrentHashMap<Float, AdBucket> byPrice = new ConcurrentHashMap<>();
        // Cached buckets at prices 3 and 1 under scene2; each gets a mutable list of one ad.
        for (float price : new float[]{3f, 1f}) {
            AdBucket bucket = new AdBucket(null, new ArrayList<>());
            bucket.addAdGroup(new ArrayList<>(List.of(price == 3f ? middle : cheapest)));
            byPrice.put(price, bucket);
        }
        NativeCachedAdUtil.getInstance().getAdsMap().put("scene2", byPrice);
        ConcurrentHashMap<Float, List<NativeAdsResponse>> bids = new ConcurrentHashMap<>();
        bids.put(5f, List.of(fresh));
        // The fresh bid at 5 joins the cached ads, and all three come back highest price first:
        // fresh (5), middle (3), cheapest (1).
        assertEquals(List.of(fresh, middle, cheapest),
                NativeCachedAdUtil.getInstance().getCacheAd("scene2", 3, new ArrayList<>(), bids));
    }
}
