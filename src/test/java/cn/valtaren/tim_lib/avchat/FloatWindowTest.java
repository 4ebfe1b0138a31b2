/*
 * Runs answered audio and video calls against a fresh ImServer, with real service binding switched
 * on so the float service lives and dies as the platform binds it. minimise() presses the minimise
 * button, stops the call screen and hands the recorded service start to the bound service by hand,
 * returning its window. overlays() reads the window manager's added views to tell whether that
 * window is shown. tapBack() taps the window and replays the single-instance relaunch on the same
 * controller. Between them the tests follow the call screen, its room and the peer's video view as
 * they move between screen and window.
 */
package cn.valtaren.tim_lib.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallarix.lm.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.chat.ImServer;
import app.dravino.CallManager;
import app.dravino.ui.DraggableFloatView;
import cn.valtaren.tim_lib.avchat.floatwindow.AvFloatWindowService;
import cn.valtaren.tim_lib.avchat.floatwindow.FloatVideoWindow;

/** A live call shrunk to the float window: shown over the app while the call goes on, back to the call on a tap, gone when the call ends. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Microphone.class)
public class FloatWindowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ImServer im;
    /**
     * A wildcard type, because the tests build either an audio or a video call screen; tearDown
     * destroys whichever one is left.
     */
    private ActivityController<? extends BaseDraviNoActivity> screen;

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
        // the float service is bound as Android binds it: created from the manifest, destroyed at the last unbind
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) screen.destroy();
        im.stop();
        // Cleared because a system property is JVM-wide and would otherwise carry over into test
        // classes run after this one.
        System.clearProperty("robolectric.bindRealServices");
    }

    private List<View> overlays() {
        // Every view added through the window manager, the float window's content among them; a
        // view that has been removed drops out of this list.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The minimise button; Android stops the call screen its task went back with, and delivers the float service's start. */
    private DraggableFloatView minimise(BaseDraviNoActivity call) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        call.findViewById(R.id.tv_small).performClick();
        screen.pause().stop();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AvFloatWindowService.class.getName(), start.getComponent().getClassName());
        // Idling lets the binding made by the click complete, after which CallManager holds the
        // float service.
        ShadowLooper.idleMainLooper();
        AvFloatWindowService service = CallManager.getInstance().getFloatService();
        // Robolectric only records the started service, so its onStartCommand is called here with
        // startId 1, as the first delivery.
        service.onStartCommand(start, 0, 1);
        ShadowLooper.idleMainLooper();
        return AvFloatWindowService.getWindow(service);
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Recycled once dispatched, handing the obtained event back to MotionEvent's pool.
        e.recycle();
    }

    /** A call from 10001's profile to 10002 (type 1 audio, 2 video), answered by the peer. */
    private <T extends BaseDraviNoActivity> T answeredCall(Class<T> type, int callType, String... permissions) throws Exception {
        im.login("13800000001");
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the permissions passed in are granted: RECORD_AUDIO for audio, plus CAMERA for
        // video.
        shadowOf(app).grantPermissions(permissions);
        CallManager.getInstance().startCallWithPermission(profile, callType, "10002");
        // The call screen's intent is taken from the profile's started activities and used to
        // build the typed controller.
        ActivityController<T> controller = Robolectric.buildActivity(type, shadowOf(profile).getNextStartedActivity()).setup();
        screen = controller;
        T call = controller.get();
        // the room, and the invite delivered to the callee, who can only answer it then
        ImServer.waitFor(() -> TRTCAVCallImpl.sharedInstance(call).getCurRoomId() != null && ImServer.held("10002", "c2c_10001") > 0);
        // The accept repeats the call type, so a video call is answered as video.
        im.peerSends("10002", "10001", new CallModel(CallModel.ACTION_ACCEPT, TRTCAVCallImpl.sharedInstance(call).getCurRoomId(), callType).toJson());
        // v_control is looked up by id so that the method works for both screen types.
        ImServer.waitFor(() -> call.findViewById(R.id.v_control).isShown());
        return call;
    }

    /** A tap on the window; Android brings back the one call screen, a single instance, as it is. */
    private void tapBack(View window, Class<? extends Activity> type) {
        // Down and up at the same point, with no move in between, make a tap and not a drag.
        touch(window, MotionEvent.ACTION_DOWN, 10, 10);
        touch(window, MotionEvent.ACTION_UP, 10, 10);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), back.getComponent().getClassName());
        try {
            // Read from the manifest: with singleInstance the platform hands this intent to the
            // existing screen instead of creating a second one.
            assertEquals(ActivityInfo.LAUNCH_SINGLE_INSTANCE, app.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        } catch (Exception e) {
            // getActivityInfo declares a checked exception for an unknown component, so it is
            // turned into a test failure.
            throw new AssertionError(e);
        }
        // newIntent, then restart and resume, replay on the same controller what the platform does
        // to the single instance, so the call's state carries over.
        screen.newIntent(back).restart().resume();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aMinimisedCallFloatsUntilTappedOrEnded() throws Exception {
        AudioCallActivity call = answeredCall(AudioCallActivity.class, 1, Manifest.permission.RECORD_AUDIO);

        // without the overlay permission the call stays on screen and asks for it
        call.findViewById(R.id.tv_small).performClick();
        // With overlays not yet allowed in this test, minimising shows a dialog that asks for the
        // permission and starts no service.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).peekNextStartedService());
        ShadowDialog.getLatestDialog().dismiss();

        ShadowSettings.setCanDrawOverlays(true);
        DraggableFloatView window = minimise(call);
        View view = window.contentView;
        assertTrue(overlays().contains(view));
        // Minimising leaves the room open, so the call itself goes on.
        assertNotNull(TRTCAVCallImpl.sharedInstance(call).getCurRoomId());
        // the call's time runs on in it
        TextView time = view.findViewById(R.id.tv_time);
        String shown = time.getText().toString();
        // One second later tv_time must read differently, which shows that the window's clock is
        // ticking.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals(shown, time.getText().toString());

        // a drag moves it and is no tap
        int x = window.layoutParams.x;
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 110, 10);
        // The move shifts the window by 100 px (from 10 to 110), and the up at 170 adds nothing,
        // so x ends at x + 100.
        touch(view, MotionEvent.ACTION_UP, 170, 10);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(x + 100, ((WindowManager.LayoutParams) view.getLayoutParams()).x);
        // No activity was started, because a drag must not count as a tap.
        assertNull(shadowOf(app).getNextStartedActivity());

        tapBack(view, AudioCallActivity.class);
        assertFalse(overlays().contains(view));
        // Coming back keeps the same room: the call never dropped.
        assertNotNull(TRTCAVCallImpl.sharedInstance(call).getCurRoomId());

        // minimised again, the peer hangs up: the call ends and the window goes
        view = minimise(call).contentView;
        assertTrue(overlays().contains(view));
        im.peerSends("10002", "10001", new CallModel(CallModel.ACTION_HANGUP, TRTCAVCallImpl.sharedInstance(call).getCurRoomId(), 1).toJson());
        ImServer.waitFor(call::isFinishing);
        // The finished screen is destroyed here and screen is set to null so tearDown does not
        // destroy it twice; the idle then lets the last unbind take down the service and its
        // window.
        screen.destroy();
        screen = null;
        ShadowLooper.idleMainLooper();
        assertFalse(overlays().contains(view));
    }

    @Test
    public void aMinimisedVideoCallShowsThePeersVideoInTheWindowUntilTappedBack() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        VideoCallActivity call = answeredCall(VideoCallActivity.class, 2, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // The peer's TRTCVideoLayout and its video view, found by the peer's user id before
        // minimising.
        TRTCVideoLayout peer = call.mLayoutManagerTrtc.findCloudViewView("10002");
        View video = peer.getVideoView();

        FloatVideoWindow window = (FloatVideoWindow) minimise(call);
        View view = window.contentView;
        assertTrue(overlays().contains(view));
        // The same video view object is moved into the float window's mTXCloudVideoView.
        assertSame(window.mTXCloudVideoView, video.getParent());

        tapBack(view, VideoCallActivity.class);
        assertFalse(overlays().contains(view));
        // On the return the video view is back under the peer's layout in the call screen.
        assertSame(peer, video.getParent());
        assertNotNull(TRTCAVCallImpl.sharedInstance(call).getCurRoomId());
    }

    @Test
    public void aRepeatedStartOfTheWindowKeepsThePeersVideoInIt() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        VideoCallActivity call = answeredCall(VideoCallActivity.class, 2, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        View video = call.mLayoutManagerTrtc.findCloudViewView("10002").getVideoView();
        FloatVideoWindow window = (FloatVideoWindow) minimise(call);

        // Android delivers a second start to the running service
        CallManager.getInstance().getFloatService().onStartCommand(new Intent(app, AvFloatWindowService.class), 0, 2);
        ShadowLooper.idleMainLooper();
        assertSame(window.mTXCloudVideoView, video.getParent());
        assertTrue(overlays().contains(window.contentView));
    }
}
