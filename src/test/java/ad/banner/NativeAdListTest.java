package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.ad.natives.NativeAdLoader;

import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.listener.NativeAdsListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdsResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The native (feed) ad list: the waterfall from the server, one network's ads, handed to the app. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdListTest {
    static final String WATERFALL = "{\"code\":\"0\",\"data\":{\"slotId\":\"feed1\",\"maxCount\":3000,"
            + "\"groups\":[[{\"appId\":\"a1\",\"slotId\":\"g1\",\"channel\":2,\"renderType\":0,\"price\":150}]]}}";

    @Test
    public void aFeedLoadHandsTheNetworksTemplateAdsToTheApp() throws Exception {
        List<Object> heard = new CopyOnWriteArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try (AdServer server = new AdServer(path -> path.contains("signal") ? WATERFALL : "{}")) {
            AdRequestConfig config = new AdRequestConfig.Builder().setPlacementCode("7").setWidth(320).setCount(1).build();
            NativeAdLoader loader = new NativeAdLoader(activity, config);
            loader.setListener(new NativeAdsListener() {
                @Override public void onAdReady(List<NativeAdsResponse> ads) { heard.add(ads); }
                @Override public void onAdFailed(String reason) { heard.add(reason); }
            });
            for (int i = 0; i < 1500 && heard.isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        }
        assertEquals(1, heard.size());
        assertTrue(String.valueOf(heard), heard.get(0) instanceof List);
        NativeAdsResponse ad = ((List<NativeAdsResponse>) heard.get(0)).get(0);
        assertEquals(AdSource.GDT, ad.getAdSource());
    }
}
