package cn.valtaren.tim_lib.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.rallarix.lm.R;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.call.api.UserRepository;
import app.chat.ImServer;
import app.dravino.CallManager;

/** A video call from the profile: the camera and microphone check, the call screen, answered and hung up it costs a minute at the video rate. */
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

    @Test
    public void anAnsweredVideoCallIsChargedAtTheVideoRate() throws Exception {
        im.login("13800000001");
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        CallManager.getInstance().startCallWithPermission(profile, 2, "10002");
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(VideoCallActivity.class, next).setup();
        VideoCallActivity call = screen.get();
        ImServer.waitFor(() -> TRTCAVCallImpl.sharedInstance(call).getCurRoomId() != null);

        // the peer's device answers
        im.peerSends("10002", "10001", new CallModel(CallModel.ACTION_ACCEPT, TRTCAVCallImpl.sharedInstance(call).getCurRoomId(), 2).toJson());
        ImServer.waitFor(() -> call.v_control.isShown());

        call.findViewById(R.id.btn_endcall).performClick();
        ImServer.waitFor(call::isFinishing);
        assertTrue(call.isFinishing());
        // 10002's video rate is 40 a minute started (audio 20)
        assertEquals(40 - 40, ImServer.await(UserRepository.fetchInfo()).gold);
    }
}
