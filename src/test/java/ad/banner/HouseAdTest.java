/*
 * Exercises the house rewarded video and the watch_ad_two route against StubServer. The first test
 * routes the ad hosts straight to StubServer's port and waits for onAdReady. It then builds the
 * reward screen from the intent that showVideoAd started, and fires the video's completion to get
 * the reward. The second test puts an AdServer in front of StubServer, so every request is
 * recorded and then forwarded, and waits until one of them hits /ydsdk. Both tests restore routing
 * in finally.
 */
package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.cloooud.api.listener.CRewardVideoListener;
import com.open.ad.cloooud.view.CRewardVideoActivity;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.scheme.SchemeRouter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.presenter.LoggedInServer;
import stubserver.StubServer;

/** The house (cloooud) rewarded video: bid from the SSP, its video fetched, the reward screen, the reward on completion. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {
    /**
     * Events are recorded as strings, with ready and failed carrying their channel or message, so
     * a single contains check can find any event.
     */
    final List<String> heard = new CopyOnWriteArrayList<>();

    void awaitHeard(String event) throws InterruptedException {
        LoggedInServer.waitFor(() -> heard.contains(event));
        // The assertion message prints everything heard, so a "failed:" entry shows why ready
        // never came.
        assertTrue(heard + " lacks " + event, heard.contains(event));
    }

    @Test
    public void rewardVideoLoadsTheHouseBidShowsAndRewardsOnCompletion() throws Exception {
        StubServer server = new StubServer(0);
        try {
            // No AdServer here, so StubServer answers the app directly.
            AdServer.route(server.getPort());
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            CAdView adView = new CAdView(host, CAdType.VideoAd, "house-slot", 0, 0);
            adView.setRewardVideoListener(new CRewardVideoListener() {
                @Override public void onAdShow() { heard.add("show"); }
                @Override public void onAdReady(AdInfo adInfo) { heard.add("ready:" + adInfo.channel); }
                @Override public void onAdDismiss() { heard.add("dismiss"); }
                @Override public void onAdFailed(String errMsg) { heard.add("failed:" + errMsg); }
                @Override public void onAdClick(String exposureUrl) { heard.add("click"); }
                @Override public void onAdSkip() { heard.add("skip"); }
                @Override public void onPlayCompleted() { heard.add("reward"); }
            });
            // Loading runs in the background. Waiting for "ready:3" also checks the channel the
            // loaded ad reports.
            awaitHeard("ready:3");

            adView.showVideoAd();
            // Robolectric does not launch started activities. The intent is read from the host's
            // shadow, and the screen is built from it by hand.
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(CRewardVideoActivity.class.getName(), started.getComponent().getClassName());
            CRewardVideoActivity screen = Robolectric.buildActivity(CRewardVideoActivity.class, started).setup().get();
            awaitHeard("show");
            // the bid's video was fetched from the ad host into the cache, and the screen plays that file
            assertTrue(new File(shadowOf(screen.videoView).getVideoPath()).isFile());
            // The reward must not come before playback ends.
            assertTrue(heard.toString(), !heard.contains("reward"));

            // Calling the completion listener directly, with no player, ends playback for the
            // test. The reward must follow.
            shadowOf(screen.videoView).getOnCompletionListener().onCompletion(null);
            awaitHeard("reward");
        } finally {
            // Cleanup runs even when an assertion fails, so later tests see the normal host again.
            RewardVideoManager.release();
            server.stop();
            AdServer.route(AdServer.DEFAULT_HOST);
        }
    }

    /** watch_ad_two on the stand-in server's waterfall: the house network is asked for its bid beside the SDK networks. */
    @Test
    public void watchAdTwoAsksTheHouseNetworkForItsBidFromTheServersWaterfall() throws Exception {
        StubServer stub = new StubServer(0);
        OkHttpClient client = new OkHttpClient();
        // the ad hosts are answered by the stand-in server, through a recorder of the paths asked
        try (AdServer server = new AdServer(path -> {
            // The same path is forwarded to StubServer and its body returned. IOException is
            // rethrown unchecked because Function cannot throw checked exceptions.
            try (Response answer = client.newCall(new Request.Builder().url("http://127.0.0.1:" + stub.getPort() + path).build()).execute()) {
                return answer.body().string();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        })) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // route returns true only when the scheme was handled, so a wrong scheme fails here
            // before any waiting starts.
            assertTrue(SchemeRouter.route(host, "valtaren://watch_ad_two"));
            // bodies keeps the path in front of each body, so the house bid request appears as an
            // entry starting with "/ydsdk ".
            AdEventQueueTest.await(() -> server.bodies.stream().anyMatch(b -> b.startsWith("/ydsdk ")));
        } finally {
            stub.stop();
        }
    }
}
