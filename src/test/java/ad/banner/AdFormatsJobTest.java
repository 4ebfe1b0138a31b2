/*
 * Runs each ad format (splash, banner, interstitial and rewarded video) end to end through the
 * AdView facade against a local AdServer whose handler returns fixed waterfall or bidding JSON.
 * Each test builds an AdView from a format version and placement code, then waits on a listener
 * that records events as strings such as "price:260", "loaded", "click" or "failed:…". setUp
 * drains the event queue and clears the reporter and log database singletons, so events from one
 * test do not appear in the next. tearDown resets TTAdNative's answer mode and the tap guards,
 * which some tests change.
 */
package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.kwad.sdk.api.KsLoadManager;
import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;
import com.qumeng.advlib.core.IMultiAdObject;
import com.rallarix.baselibs.utils.PropertiesUtil;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.presenter.LoggedInServer;

/** The ad formats through the AdView facade, filled by the Pangle and Kuaishou stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdFormatsJobTest {
    /** One waterfall group: Kuaishou at 2.60 (its stand-in's eCPM), Pangle at 2.50 (prices in cents). */
    static final String ONE_GROUP = "{\"code\":\"0\",\"data\":{\"slotId\":\"s1\",\"groups\":[["
            + "{\"appId\":\"a4\",\"slotId\":\"9004\",\"channel\":4,\"price\":260},"
            + "{\"appId\":\"a1\",\"slotId\":\"9001\",\"channel\":1,\"price\":250}]]}}";

    /**
     * A copy-on-write list, because SDK and HTTP callbacks may add events from other threads while
     * the test thread polls contains.
     */
    final List<String> heard = new CopyOnWriteArrayList<>();
    Activity host;

    final AdViewListener listener = new AdViewListener() {
        @Override public void onAdLoaded(AdInfoContainer.AdEvent event) { heard.add("loaded"); }
        // The status code is the winning price in cents: 260 means the 260 entry won.
        @Override public void onAdStatusCode(int code) { heard.add("price:" + code); }
        @Override public void onAdMessage(String message) { }
        @Override public void onAdClick() { heard.add("click"); }
        @Override public void onAdFailed(String type) { heard.add("failed:" + type); }
    };

    @Before
    public void setUp() throws Exception {
        AdEventQueueTest.drain();
        LogDatabaseHelper.instance = null;
        AdEventReporter.instance = null;
        // The reporter was reset to null just above, so it needs the application context again.
        AdEventReporter.setContext(org.robolectric.RuntimeEnvironment.getApplication());
        // A real, fully set-up Activity hosts the containers and the dialogs.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Restores FILL, so the SILENT mode set by the timeout test does not carry into later
        // tests.
        TTAdNative.answer = TTAdNative.Answer.FILL;
        app.net.LocalServer.resetTapGuards();
    }

    /**
     * waitFor polls until the event appears; if it never does, the assert fails with the full list
     * of heard events in its message.
     */
    void awaitHeard(String event) throws InterruptedException {
        LoggedInServer.waitFor(() -> heard.contains(event));
        assertTrue(heard + " lacks " + event, heard.contains(event));
    }

    @Test
    public void theAppStartConfiguresTheLayerAndEachNetworkStartsOnItsFirstLoad() throws Exception {
        // RabbitApplication's start ran AdViewHolder.init with the app's ad config.
        assertEquals("YOUR_AD_APP_ID", AdGlobalConfig.getAppId());
        assertTrue(PropertiesUtil.d().getBoolean(PropertiesUtil.SpKey.INIT_AD_SUCESS, false));
        // Clearing the flag first means the check below can only pass if this load started the
        // network.
        AdSource.KUAISHOU.setInitialized(false);
        try (AdServer server = new AdServer(path -> ONE_GROUP)) {
            RelativeLayout container = new RelativeLayout(host);
            AdView adView = new AdView(host, new AdRequestConfig.Builder().setVersion(20151019).setPlacementCode("7")
                    .setContainer(container).build());
            adView.setListener(listener);
            // Price 260 means the channel 4 entry of ONE_GROUP beat the 250 one.
            awaitHeard("price:260");
            assertTrue(AdSource.KUAISHOU.isInitialized());
        }
    }

    @Test
    public void splashShowsTheHighestPricedNetwork() throws Exception {
        try (AdServer server = new AdServer(path -> ONE_GROUP)) {
            RelativeLayout container = new RelativeLayout(host);
            host.setContentView(container);
            AdView adView = new AdView(host, new AdRequestConfig.Builder().setVersion(20151019).setPlacementCode("7")
                    .setContainer(container).build());
            adView.setListener(listener);
            awaitHeard("price:260");
            adView.showSplash();
            // Idling the main looper runs the work showSplash posted, so the ad's view is in the
            // container before find searches it.
            ShadowLooper.idleMainLooper();
            TextView shown = find(container);
            assertEquals("Kuaishou ad", shown.getText().toString());
            awaitHeard("loaded");
            // A click on the shown view has to reach onAdClick through the layer.
            shown.performClick();
            awaitHeard("click");
        }
    }

    /** A splash that fails while being shown (a Qumeng ad without the wrapper that shows it) tells the app it failed. */
    @Test
    public void aSplashThatFailsWhileShowingTellsTheApp() {
        // The manager is set up by hand with a loader, a container, and a holder at its bestPrice
        // whose tag is an IMultiAdObject proxy whose every method returns null.
        SplashAdManager splash = new SplashAdManager(host, listener);
        splash.requestTask = new AdLoader();
        splash.container = new RelativeLayout(host);
        AdViewHolder qm = new AdViewHolder();
        qm.setView(new FrameLayout(host));
        qm.setTag(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IMultiAdObject.class}, (p, m, a) -> null));
        splash.adsByPrice.put(splash.bestPrice, qm);
        splash.showSplashAd();
        ShadowLooper.idleMainLooper();
        // Exactly one event and it is a failure, so nothing was reported as loaded or clicked
        // before it.
        assertEquals(1, heard.size());
        assertTrue(heard.get(0), heard.get(0).startsWith("failed:"));
    }

    /** Pangle alone, then Kuaishou in a second group: the waterfall's fall-through. */
    static final String TWO_GROUPS = "{\"code\":\"0\",\"data\":{\"slotId\":\"s1\",\"groups\":[["
            + "{\"appId\":\"a1\",\"slotId\":\"9001\",\"channel\":1,\"price\":300}],["
            + "{\"appId\":\"a4\",\"slotId\":\"9004\",\"channel\":4,\"price\":260}]]}}";

    @Test
    public void aNetworkThatNeverAnswersTimesOutAndTheNextGroupFills() throws Exception {
        // SILENT means TTAdNative never answers, so the first group's only entry, channel 1 at
        // 300, has to time out.
        TTAdNative.answer = TTAdNative.Answer.SILENT;
        try (AdServer server = new AdServer(path -> TWO_GROUPS)) {
            RelativeLayout container = new RelativeLayout(host);
            host.setContentView(container);
            AdView adView = new AdView(host, new AdRequestConfig.Builder().setVersion(20151019).setPlacementCode("7")
                    .setContainer(container).build());
            adView.setListener(listener);
            // the waterfall first: the server has its request and the client is done with the answer
            LoggedInServer.waitFor(() -> server.bodies.stream().anyMatch(b -> b.startsWith("/jvhe_data/appconfig/signal"))
                    && HttpClient.getClient().dispatcher().runningCallsCount() == 0);
            // Up to ten rounds move the looper clock 500 ms each, 5 s in total, which is past the
            // 2 s wait; the short real sleep lets work on other threads run.
            for (int i = 0; i < 10 && heard.isEmpty(); i++) {
                // Pangle's wait (2 s by default) runs on the looper's clock.
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // After the timeout, the second group's channel 4 entry at 260 fills the slot.
            awaitHeard("price:260");
            adView.showSplash();
            assertEquals("Kuaishou ad", find(container).getText().toString());
        }
    }

    /** A Kuaishou bid (its stand-in quotes 2.60) against a floor, beside a Pangle waterfall entry at 2.50. */
    static String bidding(int floor) {
        // priceMethod is the floor. With 3, the 2.60 quote is under it and the 250 waterfall entry
        // wins. With 2, the bid wins at its own 260, not at the 100 in its JSON entry.
        return "{\"code\":\"0\",\"data\":{\"slotId\":\"s1\",\"position\":2,\"priceMethod\":" + floor + ","
                + "\"ads\":[{\"appId\":\"a4\",\"slotId\":\"9004\",\"channel\":4,\"price\":100}],"
                + "\"groups\":[[{\"appId\":\"a1\",\"slotId\":\"9001\",\"channel\":1,\"price\":250}]]}}";
    }

    @Test
    public void aBidWinsAtItsOwnPriceOnlyAboveTheFloor() throws Exception {
        for (int floor : new int[]{3, 2}) {
            // Cleared each round so the second round's wait cannot pass on an event from the first
            // round.
            heard.clear();
            try (AdServer server = new AdServer(path -> bidding(floor))) {
                RelativeLayout container = new RelativeLayout(host);
                host.setContentView(container);
                AdView adView = new AdView(host, new AdRequestConfig.Builder().setVersion(20151019).setPlacementCode("7")
                        .setContainer(container).build());
                adView.setListener(listener);
                awaitHeard(floor == 3 ? "price:250" : "price:260");
                adView.showSplash();
                assertEquals(floor == 3 ? "Pangle ad" : "Kuaishou ad", find(container).getText().toString());
            }
        }
    }

    /** A Qumeng reward bid (its stand-in quotes 1.50) under a floor of 2, beside a Pangle waterfall entry at 1.00. */
    static final String QM_REWARD_BID = "{\"code\":\"0\",\"data\":{\"slotId\":\"s1\",\"position\":2,\"priceMethod\":2,"
            + "\"ads\":[{\"appId\":\"a10\",\"slotId\":\"9010\",\"channel\":10,\"price\":100}],"
            + "\"groups\":[[{\"appId\":\"a1\",\"slotId\":\"9001\",\"channel\":1,\"price\":100}]]}}";

    @Test
    public void aRewardBidUnderTheFloorLosesToTheWaterfall() throws Exception {
        try (AdServer server = new AdServer(path -> QM_REWARD_BID)) {
            // Reward version 20151021 with no container and no AdViewListener: only the reward
            // listener reports, and onProgress carries the price.
            AdView adView = new AdView(host, new AdRequestConfig.Builder().setVersion(20151021).setPlacementCode("7").build());
            adView.setRewardVideoListener(new ad.sdk.callback.RewardVideoListener() {
                @Override public void onAdFailed(String message) { heard.add("failed:" + message); }
                @Override public void onAdClick(String clickId) { }
                @Override public void onVideoCached() { }
                @Override public void onVideoStart() { }
                @Override public void onVideoComplete() { }
                @Override public void onProgress(int progress) { heard.add("price:" + progress); }
                @Override public void onRewardVideoReady(AdInfoContainer.AdEvent event) { }
                @Override public void onAdClose() { }
            });
            // Up to 100 rounds of idling and 50 ms sleeps until something is heard.
            for (int i = 0; i < 100 && heard.isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            // The only event is the waterfall's 100, because the 1.50 quote is under the floor of
            // 2.
            assertEquals(List.of("price:100"), heard);
        }
    }

    @Test
    public void bannerShowsInTheAdViewAndReportsItsClick() throws Exception {
        try (AdServer server = new AdServer(path -> TWO_GROUPS)) {
            // Banner version 20151018 at 320 by 50; the AdView itself is the content view and
            // holds the ad.
            AdView adView = new AdView(host, new AdRequestConfig.Builder().setVersion(20151018).setPlacementCode("7")
                    .setWidth(320).setHeight(50).build());
            host.setContentView(adView);
            adView.setListener(listener);
            // TWO_GROUPS' first group, channel 1 at 300, answers here because tearDown has put the
            // answer mode back to FILL.
            awaitHeard("price:300");
            TextView shown = find(adView);
            assertEquals("Pangle ad", shown.getText().toString());
            awaitHeard("loaded");
            shown.performClick();
            awaitHeard("click");
        }
    }

    @Test
    public void interstitialIsReadyThenShowsOnItsPage() throws Exception {
        try (AdServer server = new AdServer(path -> ONE_GROUP)) {
            AdView adView = new AdView(host, new AdRequestConfig.Builder().setVersion(20151020).setPlacementCode("7").build());
            adView.setListener(listener);
            awaitHeard("price:260");
            // Once the price is heard the interstitial is ready; it then shows as the latest
            // dialog, and the click goes to the TextView in that dialog's decor view.
            assertTrue(adView.isInterstitialReady());
            adView.showInterstitial(host);
            ShadowLooper.idleMainLooper();
            assertEquals("Kuaishou ad", pageText());
            TextView shown = find((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
            awaitHeard("loaded");
            shown.performClick();
            awaitHeard("click");
        }
    }

    /** A Tanx interstitial's creative title is kept as the ad's title, which the material report sends. */
    @Test
    public void aTanxInterstitialKeepsItsCreativeTitleAsTheTitle() throws Exception {
        // Removing the channel 4 entry and turning the other into channel 5 at 100 leaves one
        // entry, so the title comes from it, with its slot id 9001.
        String tanx = ONE_GROUP.replace("{\"appId\":\"a4\",\"slotId\":\"9004\",\"channel\":4,\"price\":260},", "")
                .replace("\"channel\":1,\"price\":250", "\"channel\":5,\"price\":100");
        try (AdServer server = new AdServer(path -> tanx)) {
            AdView adView = new AdView(host, new AdRequestConfig.Builder().setVersion(20151020).setPlacementCode("7").build());
            adView.setListener(listener);
            // No listener event is awaited here; readiness is polled directly.
            LoggedInServer.waitFor(adView::isInterstitialReady);
            assertEquals("Tanx ad 9001", InterstitialAdController.getAdConfigOf(adView.interstitialAd.currentAd).getTitle());
        }
    }

    @Test
    public void watchAdTwoPlaysTheRewardedVideoAndCreditsTheRewardOnCompletion() throws Exception {
        // The handler answers the reward endpoint with code 0 and every other path with ONE_GROUP.
        try (AdServer server = new AdServer(path -> path.endsWith("adreward.php") ? "{\"code\":0}" : ONE_GROUP)) {
            // route returns true when it handles the scheme; the action then loads, prices and
            // shows the video by itself.
            assertTrue(app.scheme.SchemeRouter.route(host, "valtaren://watch_ad_two"));
            // Loaded, priced, then shown by the action itself.
            AdEventQueueTest.await(() -> "Kuaishou ad".equals(pageText()));
            // The reward credit is checked by the server having recorded a request to the
            // adreward.php path.
            AdEventQueueTest.await(() -> server.bodies.stream().anyMatch(b -> b.startsWith("/ad/task/adreward.php")));
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /** The text of the latest dialog's placeholder, if it shows one. */
    static String pageText() {
        // Returns null when no dialog has been shown or when the dialog holds no TextView, so the
        // await callers keep polling instead of throwing.
        android.app.Dialog page = ShadowDialog.getLatestDialog();
        TextView text = page == null ? null : find((ViewGroup) page.getWindow().getDecorView());
        return text == null ? null : text.getText().toString();
    }

    /**
     * Depth-first search: a TextView child wins over its later siblings, a nested group is
     * searched fully before the next sibling, and null comes back when there is no TextView.
     */
    static TextView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) return (TextView) group.getChildAt(i);
            if (group.getChildAt(i) instanceof ViewGroup) {
                TextView found = find((ViewGroup) group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
