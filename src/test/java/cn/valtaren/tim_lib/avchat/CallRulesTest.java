package cn.valtaren.tim_lib.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import java.util.ArrayList;
import java.util.List;

import app.call.api.UserRepository2;
import app.chat.presenter.RoomJoinPresenter;
import app.chat.presenter.RoomJoinView;
import app.data.model.UserInfo2;
import app.net.LocalServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's rules for a new call, as the call screen's presenter asks for its room. */
@RunWith(RobolectricTestRunner.class)
public class CallRulesTest {
    private LocalServer server;

    /** What the call screen hears back. */
    private static class Screen implements RoomJoinView {
        final List<String> events = new ArrayList<>();

        @Override public void getUserSuccess(UserInfo2 userInfo2) { }
        @Override public void getUserFailed(String msg) { }
        @Override public void onJoinSuccess(int roomId, String callerRecord, String calledRecord) { events.add("room " + roomId); }
        @Override public void onJoinFailed(String msg) { events.add(msg); }
    }

    @Before
    public void startServer() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new LocalServer();
    }

    @After
    public void stopServer() {
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private List<String> callAs(String mobile, String peer) {
        UserRepository2.saveLogin(UserRepository2.loginByPassword(mobile, "", "pass1234", "").blockingGet());
        Screen screen = new Screen();
        new RoomJoinPresenter(screen).joinRoom(peer);
        return screen.events;
    }

    @Test
    public void aBusyPeerIsRefusedARoom() {
        List<String> first = callAs("13800000001", "10002");
        assertEquals(1, first.size());
        assertTrue(first.get(0).matches("room [1-9][0-9]*"));

        assertEquals(List.of("对方正在通话中"), callAs("13800000003", "10002"));
    }

    @Test
    public void tooFewCoinsForAMinuteGetNoRoom() {
        assertEquals(List.of("金币不足，请先充值"), callAs("13800000003", "10001"));
    }
}
