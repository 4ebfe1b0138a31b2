/*
 * Drives the native ad loader under Robolectric. Most tests serve a waterfall JSON on any path
 * containing signal, build an Activity, register a NativeAdsListener and poll until the listener
 * has heard something, then check the ads handed back. Other tests call the loader's candidate
 * bookkeeping, BidDispatcher and BidResponseHandler directly, with no server. The houseAd helper
 * routes AdServer to a StubServer's port for one load and restores the default host afterwards, so
 * later tests do not inherit that route. Callbacks are gathered in CopyOnWriteArrayList because
 * waitFor polls the list while the load reports into it.
 */
package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ad.sdk.callback.AdInteractionListener;

import app.ad.natives.NativeAdLoader;
import app.ad.natives.NativeInterstitialAd;

import com.open.ad.R;
import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.listener.NativeAdsListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.presenter.LoggedInServer;
import stubserver.StubServer;

/** The native (feed) ad list: the waterfall from the server, one network's ads, handed to the app. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdListTest {
    /**
     * One group holding one bidder with slotId g1 and price 150. Other tests derive their networks
     * by replacing the literal "channel":2 text, so that exact substring must stay in this JSON or
     * those replace calls leave the channel unchanged.
     */
    static final String WATERFALL = "{\"code\":\"0\",\"data\":{\"slotId\":\"feed1\",\"maxCount\":3000,"
            + "\"groups\":[[{\"appId\":\"a1\",\"slotId\":\"g1\",\"channel\":2,\"renderType\":0,\"price\":150}]]}}";

    @Test
    public void aFeedLoadHandsTheNetworksTemplateAdsToTheApp() throws Exception {
        // Holds either the ad list from onAdReady or the reason string from onAdFailed, so the
        // assertions can tell which callback came.
        List<Object> heard = new CopyOnWriteArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every path containing signal gets the waterfall and every other request gets an empty
        // object; the server is closed when the try block ends, after the listener has answered.
        try (AdServer server = new AdServer(path -> path.contains("signal") ? WATERFALL : "{}")) {
            AdRequestConfig config = new AdRequestConfig.Builder().setPlacementCode("7").setWidth(320).setCount(1).build();
            NativeAdLoader loader = new NativeAdLoader(activity, config);
            loader.setListener(new NativeAdsListener() {
                @Override public void onAdReady(List<NativeAdsResponse> ads) { heard.add(ads); }
                @Override public void onAdFailed(String reason) { heard.add(reason); }
            });
            LoggedInServer.waitFor(() -> !heard.isEmpty());
        }
        assertEquals(1, heard.size());
        // String.valueOf(heard) is the failure message, so a failure reason shows up in the report
        // instead of a bare type mismatch.
        assertTrue(String.valueOf(heard), heard.get(0) instanceof List);
        NativeAdsResponse ad = ((List<NativeAdsResponse>) heard.get(0)).get(0);
        // Channel 2 in the waterfall is expected to come back as AdSource.GDT.
        assertEquals(AdSource.GDT, ad.getAdSource());
    }

    @Test
    public void aTemplateFeedAdIsAsTallAsAskedFor() throws Exception {
        List<NativeAdsResponse> heard = new CopyOnWriteArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the channel changes; the slot, price and group shape stay as in WATERFALL.
        String pangle = WATERFALL.replace("\"channel\":2", "\"channel\":1");
        try (AdServer server = new AdServer(path -> path.contains("signal") ? pangle : "{}")) {
            AdRequestConfig config = new AdRequestConfig.Builder().setPlacementCode("7").setWidth(320).setHeight(180).setCount(1).build();
            new NativeAdLoader(activity, config).setListener(new NativeAdsListener() {
                @Override public void onAdReady(List<NativeAdsResponse> ads) { heard.addAll(ads); }
                @Override public void onAdFailed(String reason) { }
            });
            LoggedInServer.waitFor(() -> !heard.isEmpty());
        }
        View ad = heard.get(0).getmTTExpressResponse().getExpressAdView();
        // The expected pixel height is the 180 passed to setHeight multiplied by the display
        // density and truncated by the cast: at density 1.0 that is 180, at 2.0 it is 360.
        assertEquals((int) (180 * activity.getResources().getDisplayMetrics().density), ad.getLayoutParams().height);
    }

    /** A Tanx feed ad's creative title is kept as the ad's title, which the material report sends. */
    @Test
    public void aTanxFeedAdKeepsItsCreativeTitleAsTheTitle() throws Exception {
        List<NativeAdsResponse> heard = new CopyOnWriteArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String tanx = WATERFALL.replace("\"channel\":2", "\"channel\":5");
        try (AdServer server = new AdServer(path -> path.contains("signal") ? tanx : "{}")) {
            new NativeAdLoader(activity, new AdRequestConfig.Builder().setPlacementCode("7").setWidth(320).setCount(1).build()).setListener(new NativeAdsListener() {
                @Override public void onAdReady(List<NativeAdsResponse> ads) { heard.addAll(ads); }
                @Override public void onAdFailed(String reason) { }
            });
            LoggedInServer.waitFor(() -> !heard.isEmpty());
        }
        // The expected title ends with g1, the bidder's slotId in WATERFALL, so changing that
        // slotId changes this expectation.
        assertEquals("Tanx ad g1", heard.get(0).getCurrentChannel().getTitle());
    }

    /** The dearer of two bidders answers last and with no ads: the cheaper one's ad is still handed out. */
    @Test
    public void anEmptyAnswerFromTheDearerBidderStillHandsOutTheCheaperAd() {
        List<Object> heard = new CopyOnWriteArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No server runs here; the test feeds onAdsLoaded by hand.
        NativeAdLoader loader = new NativeAdLoader(activity, new AdRequestConfig.Builder().setPlacementCode("7").setCount(1).build());
        loader.listener = new NativeAdsListener() {
            @Override public void onAdReady(List<NativeAdsResponse> ads) { heard.add(ads); }
            @Override public void onAdFailed(String reason) { heard.add(reason); }
        };
        // Gives the loader a request task so the answers below are handled as part of a running
        // request.
        loader.requestTask = new AdLoader();
        NativeAdsResponse cheap = AdCacheFilesTest.cachedAd(60);
        // Two candidates stand for two bidders, so the test expects the first answer alone not to
        // complete the slot.
        loader.candidates.add(cheap.getCurrentChannel());
        loader.candidates.add(AdCacheFilesTest.cachedAd(60).getCurrentChannel());
        // The cheaper bidder answers first, at price 2, with one ad.
        loader.onAdsLoaded(List.of(cheap), null, 2f, false);
        // The dearer bidder answers last, at price 5, with an empty list.
        loader.onAdsLoaded(List.of(), null, 5f, false);
        // Exactly one onAdReady carrying the cheap ad, and no onAdFailed caused by the empty
        // dearer answer.
        assertEquals(List.of(List.of(cheap)), heard);
    }

    /** A bidder whose network fails to start answers with that failure, so the slot can still complete. */
    @Test
    public void aBidderWhoseNetworkFailsToStartAnswersWithTheFailure() {
        List<String> heard = new CopyOnWriteArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig config = new AdConfig(null, "", "a1", "scene1", "", 0, null, null, 0, 1, 0, 0, "", 0, false, 0);
        // Tanx starts with the slot id as its app id, and refuses to start without one.
        AdConfig.AdItem tanx = config.new AdItem(config, "a5", "", 5, AdSource.TANX, 0, false, 200, 1800, "", 0,
                new ArrayList<>(), 0, 0);
        // Marks the network as not yet started so dispatchBids has to start it. The flag sits on
        // an enum constant, so it is shared by every test in the same JVM.
        AdSource.TANX.setInitialized(false);
        new BidDispatcher().dispatchBids(activity, new AdRequestConfig.Builder().setPlacementCode("7").setCount(1).build(),
                List.of(tanx), 0f, 1, new AdLoadListener2() {
                    @Override public void onAdsLoaded(List<NativeAdsResponse> ads, AdErrorLog info, Float outPrice, boolean isLoadFromBidAds) { heard.add("loaded"); }
                    @Override public void onError(int errorCode) { heard.add("error " + errorCode); }
                    @Override public void onAdEvent(AdErrorLog info, String message) { heard.add(message); }
                });
        // Runs the callbacks that the dispatch posted to the main looper.
        ShadowLooper.idleMainLooper();
        // Only the onAdEvent message arrives: neither onAdsLoaded nor onError is called for the
        // failed start.
        assertEquals(List.of("appId missing"), heard);
    }

    /** Baidu is asked to confirm app downloads by the same setting that gives GDT's ads their download confirmation. */
    @Test
    public void baiduDownloadConfirmationFollowsTheRequestsDownloadConfirmSetting() {
        AdRequestConfig config = new AdRequestConfig.Builder().setAutoRefresh(true).build();
        // The builder sets only setAutoRefresh(true), the handler gets a null first argument, and
        // its downloadConfirm field is expected to come out true from that config.
        assertTrue(new BidResponseHandler(null, config, 0, false).downloadConfirm);
    }

    /** On the stand-in server's waterfall the house bid answers too; with no height asked its big picture layout is built. */
    @Test
    public void theHouseBidFromTheServersWaterfallBuildsItsPictureLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdsResponse house = houseAd(activity, new AdRequestConfig.Builder().setPlacementCode("7").setWidth(320).setCount(1).build());
        // Without setHeight the house ad's getNative_type is expected to be 1; the video test
        // expects 4 once a height is given.
        assertEquals(1, house.getCloooudResponse().getNative_type());
        assertNotNull(house.getExpressAdView(activity));
    }

    /** At an asked height the house bid builds its video layout, whose button and close mark lie within that height. */
    @Test
    public void theHouseVideoAdKeepsItsButtonAndCloseMarkWithinTheAskedHeight() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdsResponse house = houseAd(activity, new AdRequestConfig.Builder().setPlacementCode("7").setWidth(320).setHeight(180).setCount(1).build());
        assertEquals(4, house.getCloooudResponse().getNative_type());
        View ad = house.getExpressAdView(activity);
        // The height comes from the layout params the ad view was built with, that is, the
        // requested height.
        int height = ad.getLayoutParams().height;
        // The view is not attached to a window, so it is measured and laid out by hand at exactly
        // 320 by that height before child bounds mean anything.
        ad.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        ad.layout(0, 0, 320, height);
        for (int id : new int[]{R.id.native_video_down_btn, R.id.c_native_close}) {
            View part = ad.findViewById(id);
            // Starts from the child's own size and is moved into the ad's coordinates by
            // offsetDescendantRectToMyCoords. The isEmpty check matters because a zero-sized child
            // would pass the contains test anywhere.
            Rect at = new Rect(0, 0, part.getWidth(), part.getHeight());
            ((ViewGroup) ad).offsetDescendantRectToMyCoords(part, at);
            assertTrue(at.toShortString(), !at.isEmpty() && new Rect(0, 0, 320, height).contains(at));
        }
        // Clicking the button starts an activity, and its WEB_URL_KEY extra is expected to carry
        // the ad's landing address.
        ad.findViewById(R.id.native_video_down_btn).performClick();
        assertEquals("https://ssp.adnet.example/landing", shadowOf(activity).getNextStartedActivity().getStringExtra("WEB_URL_KEY"));
    }

    /** The house network's ad from the stand-in server's waterfall, as the loader keeps it. */
    static NativeAdsResponse houseAd(Activity activity, AdRequestConfig config) throws Exception {
        List<NativeAdsResponse> heard = new CopyOnWriteArrayList<>();
        // Port 0; the port actually used is read back through getPort for the route.
        StubServer stub = new StubServer(0);
        NativeAdLoader loader = new NativeAdLoader(activity, config);
        try {
            // The route is set before setListener so that the load reaches the stub.
            AdServer.route(stub.getPort());
            loader.setListener(new NativeAdsListener() {
                @Override public void onAdReady(List<NativeAdsResponse> ads) { heard.addAll(ads); }
                @Override public void onAdFailed(String reason) { }
            });
            LoggedInServer.waitFor(() -> !heard.isEmpty());
        } finally {
            // Runs even when waitFor throws, so the stub stops and the default host comes back for
            // the tests that follow.
            stub.stop();
            AdServer.route(AdServer.DEFAULT_HOST);
        }
        // cachedResponses maps to lists of responses, which are flattened and searched for the
        // first CLOOOUD ad; get() throws NoSuchElementException if the house bid never answered.
        return loader.cachedResponses.values().stream().flatMap(List::stream)
                .filter(ad -> ad.getAdSource() == AdSource.CLOOOUD).findFirst().get();
    }

    @Test
    public void theNativeInterstitialRendersTheTemplateAdAndShowsItInThePopup() throws Exception {
        List<String> heard = new CopyOnWriteArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeInterstitialAd ad;
        try (AdServer server = new AdServer(path -> path.contains("signal") ? WATERFALL : "{}")) {
            // No width, height or count is set here, only the placement code and splash type 30.
            ad = new NativeInterstitialAd(activity, new AdRequestConfig.Builder().setPlacementCode("7").setSplashType(30).build());
            // The recorded labels are what the assertions compare, not the callback names:
            // onAdShow records ready, onVideoReady records exposed with the settle price, and
            // onAdExposed records dislike shown.
            ad.setListener(new AdInteractionListener() {
                @Override public void onVideoReady(AdInfoContainer.AdEvent event) { heard.add("exposed " + event.getSettlePrice()); }
                @Override public void onAdShow() { heard.add("ready"); }
                @Override public void onAdExposed() { heard.add("dislike shown"); }
                @Override public void onAdClick() { heard.add("click"); }
                @Override public void onAdDismissed() { heard.add("dismissed"); }
                @Override public void onAdFailed(String message) { heard.add("failed " + message); }
                @Override public void onError(String message) { heard.add("error " + message); }
            });
            LoggedInServer.waitFor(() -> !heard.isEmpty());
        }
        // Before show only onAdShow has fired.
        assertEquals(List.of("ready"), heard);
        // show posts work to the main looper, which is why the looper is idled before the popup is
        // checked.
        ad.show();
        ShadowLooper.idleMainLooper();
        assertTrue(ad.adManager.popupWindow.isShowing());
        // The popup's content view is searched for the text the ad renders.
        TextView placeholder = find(ad.adManager.popupWindow.getContentView());
        assertEquals("GDT ad", placeholder.getText().toString());
        placeholder.performClick();
        // Exposed on screen, at the price the network reported (GDT eCPM 220 cents, settle rate 100 %).
        assertEquals(List.of("ready", "exposed 220", "click"), heard);
    }

    /**
     * Depth-first search for the first TextView whose text is exactly GDT ad; returns null if none
     * is found. contentEquals compares characters, so a styled CharSequence also matches.
     */
    static TextView find(View view) {
        if (view instanceof TextView && "GDT ad".contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
