/*
 * Runs the VIP center screen against a local server and checks that it shows the server's plans
 * and privileges, that tapping a privilege pops up its detail, and that the whole purchase path
 * opens the browser on the chosen plan's pay URL. That path is: pick the second plan, tap buy,
 * then confirm in the tip dialog. Setup makes Rx run synchronously and saves a login before the
 * activity is built, so the screen's requests finish before the assertions run.
 */
package com.rallarix.lm.module.mine;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.lm.R;
import com.rallarix.lm.web.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.call.api.UserRepository2;
import app.net.LocalServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/** The VIP center shows the server's plans and privileges; buying the picked one opens its pay page. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {
    /**
     * Created before each test and stopped after it.
     */
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // With trampoline schedulers, main-thread and io work run inline on the calling thread, so
        // the activity's loads complete within setup() and the clicks. Both handlers are reset in
        // stopServer so later tests get the real schedulers back.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new LocalServer();
        // Logs in through the server and saves the session before any screen is built.
        UserRepository2.saveLogin(UserRepository2.loginByPassword("13800000001", "", "pass1234", "").blockingGet());
    }

    @After
    public void stopServer() {
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void buyingThePickedPlanOpensItsPayPage() {
        VipCenterActivity activity = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        // Drains the tasks posted to the main looper so the loaded plans and the buy label are
        // bound before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("立即购买", activity.buy_tv.getText().toString());
        RecyclerView plans = activity.price_rv;
        // A RecyclerView binds no rows until it is measured and laid out. A height spec of 0 is
        // UNSPECIFIED mode, so the list measures to its full content height.
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        plans.layout(0, 0, 1080, 1920);
        // The server offers exactly two plans, so position 1 below is the last one.
        assertEquals(2, plans.getAdapter().getItemCount());
        // the privileges show their words; a tap shows what the privilege is
        RecyclerView rights = activity.action_rv;
        rights.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rights.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so this
        // relies on the layout done just above.
        View right = rights.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("专属标识", ((TextView) right.findViewById(R.id.tv_vip_action)).getText().toString());
        right.performClick();
        // The privilege detail is a PopupWindow, read through the application shadow's most recent
        // popup rather than through the activity.
        View info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("专属标识", ((TextView) info.findViewById(R.id.title_tv)).getText().toString());

        // Picking the plan at position 1 moves the price label to that plan's price.
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("￥78", activity.price_tv.getText().toString());
        activity.findViewById(R.id.buy_ll).performClick();
        ShadowLooper.idleMainLooper();
        // The confirmation is a framework DialogFragment (not a support one) added under the tag
        // "vip", so it is found through getFragmentManager.
        DialogFragment tip = (DialogFragment) activity.getFragmentManager().findFragmentByTag("vip");
        Dialog dialog = tip.getDialog();
        dialog.findViewById(R.id.buy_vip).performClick();
        ShadowLooper.idleMainLooper();

        // getNextStartedActivity removes the intent it returns. The pay URL ends with the product
        // id of the plan picked at position 1.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("https://www.app.example/pay/vipshop.php?productid=vip3", pay.getStringExtra("url"));
    }
}
