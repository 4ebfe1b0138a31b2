package cn.valtaren.tim_lib.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rallarix.lm.module.StartActivity;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.CallModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import app.chat.ImServer;
import app.util.EventLogger;

/**
 * A call invite that arrives after the IM login opens the ringing call screen; answering it starts the talk, and the peer's hang-up closes it.
 * A video invite in the background, with notifications not allowed, is kept and shown again on the first return to the foreground only.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    private ImServer im;
    /** The call screen, destroyed after each test as the system does once it finishes. */
    private ActivityController<AudioCallActivity> screen;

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
    public void anInviteRingsAndIsAnswered() throws Exception {
        im.login("13800000001");
        im.peerSends("10002", "10001", new CallModel(CallModel.ACTION_DIALING, "100001", 1).toJson());
        Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioCallActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals(1, ring.getIntExtra("type", 0));

        screen = Robolectric.buildActivity(AudioCallActivity.class, ring).setup();
        AudioCallActivity call = screen.get();
        ImServer.waitFor(() -> call.vWaiting.llDialing.isShown());
        call.vWaiting.llDialing.performClick();
        ImServer.waitFor(() -> call.v_control.isShown());
        assertTrue(call.v_control.isShown());

        im.peerSends("10002", "10001", new CallModel(CallModel.ACTION_HANGUP, "100001", 1).toJson());
        ImServer.waitFor(call::isFinishing);
        assertTrue(call.isFinishing());
    }

    @Test
    public void anInviteWhoseCallerCannotBeLoadedClosesTheCallScreen() throws Exception {
        im.login("13800000001");
        // no profile for 19999: the server answers the lookup with an error
        im.peerSends("19999", "10001", new CallModel(CallModel.ACTION_DIALING, "100003", 1).toJson());
        screen = Robolectric.buildActivity(AudioCallActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        AudioCallActivity call = screen.get();
        ImServer.waitFor(call::isFinishing);
        assertTrue(call.isFinishing());
    }

    @Test
    public void aBackgroundVideoInviteIsShownOnceOnReturn() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        im.login("13800000001");
        im.peerSends("10002", "10001", new CallModel(CallModel.ACTION_DIALING, "100002", 2).toJson());
        assertEquals("10002", callerOf(nextVideoCallScreen()));
        assertEquals("10002", ((UserModel) EventLogger.readObject(RuntimeEnvironment.getApplication(), "beingcall_user_model")).userId);

        // the user taps the launcher: the pending call screen opens again with the caller
        Robolectric.buildActivity(StartActivity.class).setup().pause().stop().destroy();
        assertEquals("10002", callerOf(nextVideoCallScreen()));
        // a second return to the foreground shows it no more
        Robolectric.buildActivity(StartActivity.class).setup();
        assertNull(nextVideoCallScreen());
    }

    /** The next video call screen started, past other screens (the launcher's route). */
    private static Intent nextVideoCallScreen() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (VideoCallActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    private static String callerOf(Intent ring) {
        assertEquals(1, ring.getIntExtra("type", 0));
        return ((UserModel) ring.getSerializableExtra("beingcall_user_model")).userId;
    }
}
