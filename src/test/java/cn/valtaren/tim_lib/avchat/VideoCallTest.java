package cn.valtaren.tim_lib.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.apppublicmodule.AvCountDownDialog;
import com.rallarix.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.rallarix.lm.R;
import com.rallarix.apppublicmodule.module.mine.ChargeCoinActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.call.api.UserRepository;
import app.chat.ImServer;
import app.chat.msg.CustomMsgParser;
import app.dravino.CallManager;

/** A video call from the profile: the camera and microphone check, the call screen, answered by the peer; its controls and hang-up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Microphone.class)
public class VideoCallTest {
    private ImServer im;
    private ActivityController<VideoCallActivity> screen;

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) screen.destroy();
        im.stop();
    }

    /** The screen the call was started from. */
    private Activity profile;

    /** 10001 calls 10002, whose device answers. */
    private VideoCallActivity answeredCall() throws Exception {
        im.login("13800000001");
        profile = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        CallManager.getInstance().startCallWithPermission(profile, 2, "10002");
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(VideoCallActivity.class, next).setup();
        VideoCallActivity call = screen.get();
        // the room, and the invite delivered to the callee, who can only answer it then
        ImServer.waitFor(() -> TRTCAVCallImpl.sharedInstance(call).getCurRoomId() != null && ImServer.held("10002", "c2c_10001") > 0);

        im.peerSends("10002", "10001", new CallModel(CallModel.ACTION_ACCEPT, TRTCAVCallImpl.sharedInstance(call).getCurRoomId(), 2).toJson());
        ImServer.waitFor(() -> call.v_control.isShown());
        return call;
    }

    /** A tap a second after the last one (the controls ignore a second tap within 800 ms). */
    private static void tap(Activity call, int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        call.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** What the server sends as the system account "1000" during the call: the IM service pushes it at once. */
    private static void system(String info) {
        V2TIMMessageManager messages = V2TIMManager.getMessageManager();
        messages.deliver("1000", messages.createCustomMessage(("{\"type\":100,\"info\":" + info + "}").getBytes(StandardCharsets.UTF_8)), "10001", null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anAnsweredVideoCallIsChargedAtTheVideoRate() throws Exception {
        VideoCallActivity call = answeredCall();
        call.findViewById(R.id.btn_endcall).performClick();
        ImServer.waitFor(call::isFinishing);
        assertTrue(call.isFinishing());
        // 10002's video rate is 40 a minute started (audio 20)
        // the hang-up signal reaches the server on its own thread
        ImServer.waitFor(() -> ImServer.await(UserRepository.fetchInfo()).gold == 40 - 40);
        assertEquals(40 - 40, ImServer.await(UserRepository.fetchInfo()).gold);
    }

    @Test
    public void theControlsReachTheCallAndTheChatReachesThePeer() throws Exception {
        VideoCallActivity call = answeredCall();
        TRTCAVCallImpl trtc = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(call);
        assertTrue(trtc.isCameraOpen());

        tap(call, R.id.btn_mute);
        tap(call, R.id.btn_hands_free);
        tap(call, R.id.btn_close_camera);
        assertTrue(trtc.isMicMute());
        assertFalse(trtc.isHandsFree());
        assertFalse(trtc.isCameraOpen());
        tap(call, R.id.btn_close_camera);
        assertTrue(trtc.isCameraOpen());
        assertEquals("00:04", call.v_control.chronometer.getText().toString());

        // the in-call chat: what I send and what the peer sends show in the call's list
        tap(call, R.id.btn_msg);
        call.v_control.etInput.setText("hi");
        tap(call, R.id.btn_send);
        RecyclerView.Adapter<?> list = call.v_control.rvMsg.getAdapter();
        ImServer.waitFor(() -> list.getItemCount() == 1);
        im.peerSends("10002", "10001", "{\"type\":100,\"info\":{\"cmd\":\"TEXT\",\"msg\":\"hello\"}}");
        assertEquals(2, list.getItemCount());

        tap(call, R.id.btn_endcall);
        ImServer.waitFor(call::isFinishing);
        im.login("13800000002");
        List<String> got = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("10001", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override public void onSuccess(List<V2TIMMessage> msgs) {
                for (V2TIMMessage m : msgs) if (m.getCustomElem() != null) got.add(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8));
            }
            @Override public void onError(int code, String desc) { }
        });
        ImServer.waitFor(() -> !got.isEmpty());
        assertTrue(got.stream().anyMatch(m -> CustomMsgParser.parseMsg(m) instanceof CommonTextMsg && ((CommonTextMsg) CustomMsgParser.parseMsg(m)).msg.equals("hi")));
    }

    @Test
    public void theServersEventsDriveTheCall() throws Exception {
        VideoCallActivity call = answeredCall();
        String room = TRTCAVCallImpl.sharedInstance(call).getCurRoomId();
        String channel = "\"channelid\":\"" + room + "\"";

        // 10001's 40 coins paid the first minute at 10002's video rate (40): the server warns that they won't pay the next
        ImServer.waitFor(() -> call.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AvCountDownDialog));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AvCountDownDialog countDown = (AvCountDownDialog) call.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AvCountDownDialog).findFirst().get();
        assertEquals("金币余额不足一分钟，请尽快充值", countDown.tv_tips.getText().toString());
        assertTrue(countDown.tv_count.getText().toString().matches("00:5[0-9]"));
        countDown.btn_close.performClick();

        TRTCVideoLayout peer = call.mLayoutManagerTrtc.findCloudViewView("10002");
        assertFalse(peer.isShowingMask());
        system("{\"cmd\":\"SCREENMASKON\"," + channel + ",\"userid\":\"10002\"}");
        assertTrue(peer.isShowingMask());
        system("{\"cmd\":\"SCREENMASKOFF\"," + channel + ",\"userid\":\"10002\"}");
        assertFalse(peer.isShowingMask());

        system("{\"cmd\":\"endcamera\"," + channel + ",\"msg\":\"摄像头已被关闭\"}");
        assertFalse(((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(call)).isCameraOpen());
        assertTrue(call.v_control.btnCloseCamera.isSelected());

        system("{\"cmd\":\"updateguardscore\",\"userid\":\"10002\",\"guardscore\":3}");
        assertEquals("3", call.v_control.av_intimacy.getText().toString());

        system("{\"cmd\":\"endcall\"," + channel + ",\"code\":0,\"msg\":\"余额已用完\"}");
        ImServer.waitFor(call::isFinishing);
        assertTrue(call.isFinishing());
        assertEquals("余额已用完", ShadowToast.getTextOfLatestToast());
        // the minute started is charged
        assertEquals(40 - 40, ImServer.await(UserRepository.fetchInfo()).gold);
    }

    @Test
    public void theCountdownRunsOutWhileTheCallScreenIsInTheBackground() throws Exception {
        VideoCallActivity call = answeredCall();
        ImServer.waitFor(() -> call.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AvCountDownDialog));
        // the call screen goes to the background (its state saved) while the countdown runs out
        screen.pause().stop();
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(call.isFinishing());
    }

    @Test
    public void theServerEndsTheCallAtAMinuteTheCoinsCannotPay() throws Exception {
        VideoCallActivity call = answeredCall();
        // the first minute took the 40 coins: at the second (a minute on, as the server's timer runs) the server ends the call
        for (int i = 0; i < 15 && !call.isFinishing(); i++) {
            ImServer.waitFor(call::isFinishing);
        }
        assertTrue(call.isFinishing());
        // endcall 501: the screen the call came from opens the coin shop
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(profile).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.toString(), started.contains(ChargeCoinActivity.class.getName()));
        assertEquals(0, ImServer.await(UserRepository.fetchInfo()).gold);
    }
}
