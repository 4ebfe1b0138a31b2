/*
 * Logs an account in against the local server with Rx on the trampoline, so setup finishes
 * synchronously. It then shows a RedPacketDialog built from JSON shaped like the server's reply.
 * Opening the packet must show the amount and make a second claim fail on the server. The detail
 * link then opens RedPacketDetailActivity, which is built from the recorded intent with the real
 * main-thread scheduler, so its list fills after a looper run. stopServer resets both Rx hooks.
 */
package com.rallarix.lm.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.torvatix.data.model.UserUpdateResp;
import com.google.gson.Gson;
import com.rallarix.lm.module.login.RedPacketDetailActivity;
import com.rallarix.lm.module.login.RedPacketDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.call.api.UserRepository2;
import app.data.model.UserInfo3;
import app.net.LocalServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The new user's red packet: opened once on the server, then its details list who took what. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new LocalServer();
        UserRepository2.saveLogin(UserRepository2.loginByPassword("13800000001", "", "pass1234", "").blockingGet());
        UserRepository2.refreshUser("10001").blockingGet();
    }

    @After
    public void stopServer() {
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void openingShowsTheMoneyOnceAndTheDetailsListTheTaker() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The button's tag is the link the dialog follows for details, and its packetsid matches
        // redpacket_id.
        UserUpdateResp.Redpacket packet = new Gson().fromJson("{\"redpacket_id\":\"newuser\",\"nickname\":\"官方小助手\","
                + "\"money\":\"1.88\",\"description\":\"新人红包\",\"button\":{\"text\":\"查看领取详情\","
                + "\"tag\":\"valtaren://getpacketdetails?packetsid=newuser\"}}", UserUpdateResp.Redpacket.class);
        // setOpened(false) shows the unopened side with its open button.
        RedPacketDialog dialog = new RedPacketDialog().setOpened(false).setRedPacket(packet);
        dialog.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        // Opening claims the packet on the server, and the looper run lets the dialog show the
        // answer.
        dialog.btnOpen.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1.88", dialog.tvOpened.getText().toString());
        // A second claim for the same id is refused, which shows the first claim was recorded.
        UserRepository2.getRedPacket("newuser").test().assertErrorMessage("红包已经领过了");

        dialog.tv_detail_tips.performClick();
        ShadowLooper.idleMainLooper();
        // The details screen is started through the application, where its intent is recorded.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the screen asks for the details before it makes its list: the answer comes back through the main thread
        RxAndroidPlugins.reset();
        RedPacketDetailActivity activity = Robolectric.buildActivity(RedPacketDetailActivity.class, details).setup().get();
        ShadowLooper.idleMainLooper();
        BaseQuickAdapter<?, ?> takers = (BaseQuickAdapter<?, ?>) activity.rv_list.getAdapter();
        // The list holds a single taker, carrying the amount that was just claimed.
        assertEquals(1, takers.getData().size());
        assertEquals("小林", ((UserInfo3) takers.getData().get(0)).nickname);
        assertEquals("1.88", ((UserInfo3) takers.getData().get(0)).goldNum);
    }
}
