/*
 * showMineTab logs an account in against the local server with both Rx schedulers on the
 * trampoline, so login and user refresh finish at once. It then restores the real main-thread
 * scheduler and adds MineFragment to a bare host the way the main screen does. After one looper
 * run the tests read the tab's views: one follows the last menu entry to SettingsActivity, and the
 * other switches do-not-disturb off and reads the stored setting back. stopServer stops the server
 * and resets the IO scheduler override.
 */
package com.rallarix.lm.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.lm.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.call.api.ShopRepository;
import app.call.api.UserRepository2;
import app.data.model.LoginInfo;
import app.net.LocalServer;
import app.util.FragmentUtils;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The Mine tab as the main screen shows it: balance, counters, VIP tip, the menu and do-not-disturb. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private LocalServer server;
    private FragmentActivity host;

    private MineFragment showMineTab(String mobile) throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new LocalServer();
        LoginInfo login = UserRepository2.loginByPassword(mobile, "", "pass1234", "").blockingGet();
        UserRepository2.saveLogin(login);
        // Refreshing stores the server's user record locally before the tab is created.
        UserRepository2.refreshUser(login.userid).blockingGet();
        // the tab asks the server before its views exist (as MainActivity adds it): answers come through the main thread
        RxAndroidPlugins.reset();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = (MineFragment) FragmentUtils.switchFragment(host, host.getSupportFragmentManager(), null,
                android.R.id.content, MineFragment.class, 4);
        // This looper run delivers the answers to the requests the tab made, which now arrive
        // through the main thread.
        ShadowLooper.idleMainLooper();
        return mine;
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
    }

    @Test
    public void showsTheBalanceCountersAndMenuOfTheServer() throws Exception {
        MineFragment mine = showMineTab("13800000001");
        // The gold text is the string resource formatted with a balance of 40.
        assertEquals(host.getString(R.string.my_gold_num, 40), mine.my_gold.getText().toString());
        assertEquals("1", mine.fans_num.getText().toString());
        assertEquals("开通VIP，畅享特权", mine.vip_tip.getText().toString());

        RecyclerView menu = mine.action_rv;
        // RecyclerView binds no items until it is measured and laid out, and a phone-sized layout
        // makes the last item exist so it can be clicked.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        // The last menu entry opens the settings screen.
        menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 1).itemView.performClick();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void doNotDisturbIsSwitchedOnTheServer() throws Exception {
        MineFragment mine = showMineTab("13800000002");
        CheckBox dnd = mine.dnd_mode;
        // This account starts with do-not-disturb switched on.
        assertTrue(dnd.isChecked());

        dnd.performClick();
        // The toggle request's answer arrives through the main thread, so the looper runs before
        // the check.
        ShadowLooper.idleMainLooper();

        assertFalse(dnd.isChecked());
        // Trampoline again, so blockingFirst below gets the settings without a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // After switching off, the stored settings carry callaccept 2.
        assertEquals(2, ShopRepository.observeSettings(false).blockingFirst().realmGet$callaccept());
    }
}
