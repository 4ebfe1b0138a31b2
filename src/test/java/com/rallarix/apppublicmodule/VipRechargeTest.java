/*
 * Runs the VIP recharge flow against an in-process LocalServer: a scheme link opens the VIP card,
 * the card loads its plans, and the pay button passes a Product to the pay-way screen. Setup
 * replaces the RxJava main and io schedulers with trampoline so server calls complete on the test
 * thread, then logs in. Teardown stops the server and resets both plugin hooks so the replacement
 * does not carry into other test classes.
 */
package com.rallarix.apppublicmodule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalretec.torvatix.data.model.Product;
import com.rallarix.apppublicmodule.module.mine.SelectChargeWayActivity;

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
import app.scheme.SchemeRouter;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/** The huiyuan link: the server's VIP card, and paying for a plan checks it out on the pay-way screen. */
@RunWith(RobolectricTestRunner.class)
public class VipRechargeTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Trampoline runs each task at once on the calling thread, so subscribeOn and observeOn
        // work is finished before the next statement.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new LocalServer();
        // blockingGet waits for the login answer. saveLogin must run before any screen starts so
        // that its requests go out as a logged-in user.
        UserRepository2.saveLogin(UserRepository2.loginByPassword("13800000001", "", "pass1234", "").blockingGet());
    }

    @After
    public void stopServer() {
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void aVipPlanIsCheckedOutOnThePayWayScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Routing only records an intent; nothing runs until the activity is built from it below.
        SchemeRouter.route(from, "valtaren://huiyuan?level=1");
        ShadowLooper.idleMainLooper();
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipRechargeActivity.class.getName(), card.getComponent().getClassName());

        // The card is built from the recorded intent, so the extras the router put on it reach the
        // activity.
        VipRechargeActivity activity = Robolectric.buildActivity(VipRechargeActivity.class, card).setup().get();
        RecyclerView plans = activity.findViewById(R.id.rv_product);
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        plans.layout(0, 0, 1080, 1920);
        // Expects three adapter items, two of which are the server's plans.
        assertEquals(2, plans.getAdapter().getItemCount() - 1);
        // the screen's one pay button, under the plans
        activity.findViewById(R.id.btn_pay).performClick();
        ShadowLooper.idleMainLooper();

        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectChargeWayActivity.class.getName(), pay.getComponent().getClassName());
        // The extra key is read from SelectChargeWayActivity.EXTRA_PRODUCT. The expected id and
        // title belong to the first plan, because the pay button checks out the preselected plan
        // without any row being tapped.
        Product product = (Product) pay.getSerializableExtra(SelectChargeWayActivity.EXTRA_PRODUCT);
        assertEquals("vip1", product.id);
        assertEquals("VIP 1个月", product.title);
    }
}
