/*
 * Checks that initialising the ad SDK with an app id records success in the app's shared
 * properties.
 */
package app.ads;

import static org.junit.Assert.assertTrue;

import app.AppContext;

import com.rallarix.baselibs.utils.PropertiesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TtAdHolderTest {
    @Test
    public void initStartsPangleAndMarksTheAdsReady() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The app's start has already run this; the test starts from an unmarked state.
        PropertiesUtil.d().putBoolean(PropertiesUtil.SpKey.INIT_AD_SUCESS, false);
        // Only this call can turn the flag back to true, so the assertion below proves that init
        // set it.
        TtAdHolder.init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID");
        assertTrue(PropertiesUtil.d().getBoolean(PropertiesUtil.SpKey.INIT_AD_SUCESS, false));
    }
}
