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
import org.robolectric.annotation.Config;

import app.call.api.UserRepository;
import app.chat.ImServer;
import app.dravino.CallManager;

/** An audio call from start to end: the microphone is granted, the call screen gets a room and rings the peer, the peer answers, the caller hangs up and pays a minute. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Microphone.class)
public class AudioCallTest {
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
    }

    @After
    public void tearDown() throws Exception {
        TRTCAVCallImpl.destroySharedInstance();
        im.stop();
    }

    @Test
    public void aCallThatIsAnsweredIsChargedWhenHungUp() throws Exception {
        im.login("13800000001");
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CallManager.getInstance().startCallWithPermission(profile, 1, "10002");
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(AudioCallActivity.class.getName(), next.getComponent().getClassName());

        AudioCallActivity call = Robolectric.buildActivity(AudioCallActivity.class, next).setup().get();
        ImServer.waitFor(() -> TRTCAVCallImpl.sharedInstance(call).getCurRoomId() != null);
        String room = TRTCAVCallImpl.sharedInstance(call).getCurRoomId();
        // the peer's device answers
        im.peerSends("10002", "10001", new CallModel(CallModel.ACTION_ACCEPT, room, 1).toJson());
        ImServer.waitFor(() -> call.v_control.isShown());

        call.findViewById(R.id.btn_endcall).performClick();
        ImServer.waitFor(call::isFinishing);
        assertTrue(call.isFinishing());
        assertEquals(40 - 20, ImServer.await(UserRepository.fetchInfo()).gold);
    }
}
