package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import app.AppContext;
import app.route.action.RewardVideoAction;

import com.rallarix.baselibs.utils.PropertiesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TtAdHolderTest {
    @Test
    public void initStartsPangleAndMarksTheAdsReady() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The app's start has already run this; the test starts from an unmarked state.
        PropertiesUtil.d().putBoolean(PropertiesUtil.SpKey.INIT_AD_SUCESS, false);
        TtAdHolder.init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID");
        assertTrue(PropertiesUtil.d().getBoolean(PropertiesUtil.SpKey.INIT_AD_SUCESS, false));
    }

    @Test
    public void watchAdShowsThePangleVideoOnceCachedAndAddsUpTheRewardItArrivesWith() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoAction action = RewardVideoAction.create(host, Uri.parse("valtaren://watch_ad?adid=9001"));
        action.execute();
        ShadowLooper.idleMainLooper();
        // Loaded, cached, then shown; the placeholder video plays through and the reward arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1f, RewardVideoAction.getRewardData(action).getTotal(), 0f);
    }
}
