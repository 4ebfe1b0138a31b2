/*
 * Checks two Navigator routes by building activities with Robolectric and reading the intents the
 * application's shadow records. Clicks go to the real layout views. getNextStartedActivity
 * consumes one intent per call, so each assertion reads the intent started by the click just
 * before it. The settings test opens About and then logs out. The charge test runs the success
 * page once as started by startChargeSuccess and once by startChargeSuccessWithReturn.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.rallarix.lm.R;
import com.rallarix.lm.module.MainActivity;
import com.rallarix.lm.module.login.TPLoginActivity;
import com.rallarix.lm.module.mine.AboutActivity;
import com.rallarix.lm.module.mine.SettingsActivity;
import com.rallarix.lm.ui.activity.CoinChargeSsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens opened through the Navigator by their callers: the settings rows and the recharge-success page. */
@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    @Test
    public void settingsOpenAboutAndLogoutReturnsToTheLoginChooser() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_set_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.tv_set_logout).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TPLoginActivity.class.getName(), next.getComponent().getClassName());
        // The extra must be present and equal to 0; the default of -1 would mean the logout route
        // put no such extra.
        assertEquals(0, next.getIntExtra("logout", -1));
        // Logout also finishes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theChargeSuccessPageGoesToMainUnlessItReturns() {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.startChargeSuccess(app, "100");
        Intent page = shadowOf(app).getNextStartedActivity();
        // The recorded intent is passed in so the page is built with the extras that Navigator put
        // on it.
        CoinChargeSsActivity success = Robolectric.buildActivity(CoinChargeSsActivity.class, page).setup().get();
        success.findViewById(R.id.tv_charge_ok).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // With the return flag true, OK only finishes the page: no start is recorded, as the null
        // below checks.
        Navigator.startChargeSuccessWithReturn(app, true, "100");
        CoinChargeSsActivity back = Robolectric.buildActivity(CoinChargeSsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        back.findViewById(R.id.tv_charge_ok).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(back.isFinishing());
    }
}
