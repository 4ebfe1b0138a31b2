/*
 * Drives an outgoing audio call end to end under Robolectric against an in-process ImServer. Each
 * test builds a fresh server, and call() logs in as 10001 and walks the microphone check through
 * to the call screen. Teardown destroys the screen before it stops the server. One test has
 * 10002's device accept and then hangs up, checking that the balance drops by one minute's audio
 * rate. The other advances the main looper past the ring timeout and checks that nothing is
 * charged.
 */
package cn.valtaren.tim_lib.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.call.api.UserRepository;
import app.chat.ImServer;
import app.dravino.CallManager;

/** An audio call as the caller makes it: answered and hung up it costs a minute started; unanswered it gives up after 30 s. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Microphone.class)
public class AudioCallTest {
    private ImServer im;
    /** The call screen, destroyed after each test as the system does once it finishes. */
    private ActivityController<AudioCallActivity> screen;

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
    }

    @After
    public void tearDown() throws Exception {
        // The screen goes first, while the server is still running; screen is still null when a
        // test failed before call() built it.
        if (screen != null) screen.destroy();
        im.stop();
    }

    /** From the profile: the microphone check, then the call screen, which gets its room and rings the peer. */
    private AudioCallActivity call() {
        im.login("13800000001");
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        // RECORD_AUDIO is granted before startCallWithPermission, so the check passes and the next
        // activity the profile starts is expected to be the call screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Call type 1 is audio; 10002 is the peer's user id.
        CallManager.getInstance().startCallWithPermission(profile, 1, "10002");
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(AudioCallActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent, so the screen gets the extras that
        // startCallWithPermission put on it; setup() takes it through create, start and resume.
        screen = Robolectric.buildActivity(AudioCallActivity.class, next).setup();
        AudioCallActivity call = screen.get();
        // the room, and the invite delivered to the callee, who can only answer it then
        ImServer.waitFor(() -> TRTCAVCallImpl.sharedInstance(call).getCurRoomId() != null && ImServer.held("10002", "c2c_10001") > 0);
        return call;
    }

    @Test
    public void aCallThatIsAnsweredIsChargedWhenHungUp() throws Exception {
        AudioCallActivity call = call();
        // the peer's device answers
        im.peerSends("10002", "10001", new CallModel(CallModel.ACTION_ACCEPT, TRTCAVCallImpl.sharedInstance(call).getCurRoomId(), 1).toJson());
        // v_control showing means the screen has switched from ringing to the talking controls.
        ImServer.waitFor(() -> call.v_control.isShown());

        call.findViewById(R.id.btn_endcall).performClick();
        ImServer.waitFor(call::isFinishing);
        assertTrue(call.isFinishing());
        // the hang-up signal reaches the server on its own thread
        ImServer.waitFor(() -> ImServer.await(UserRepository.fetchInfo()).gold == 40 - 20);
        assertEquals(40 - 20, ImServer.await(UserRepository.fetchInfo()).gold);
    }

    @Test
    public void anUnansweredCallTimesOutAfterThirtySecondsAndCostsNothing() {
        AudioCallActivity call = call();
        // The main looper's clock is moved by hand: at 29 s the screen is still ringing, and the
        // 30th second alone ends it, which pins the timeout to 30 s.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertFalse(call.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ImServer.waitFor(call::isFinishing);
        assertTrue(call.isFinishing());
        // The balance stays at the starting 40 because the call was never answered.
        assertEquals(40, ImServer.await(UserRepository.fetchInfo()).gold);
    }
}
