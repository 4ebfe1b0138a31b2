/*
 * Exercises fast matching along two paths. In one, account 10001 starts matching from the home
 * menu; in the other, the same account receives a match invite dialog. peer() simulates other
 * users' devices: it registers a session for each in the server's store and posts forms over HTTP
 * to the same endpoints. Host tests keep the real FastVideoActivity in screen so tearDown can
 * destroy it. Invite tests host the dialog in a bare FragmentActivity and advance the main
 * looper's clock to check the countdown.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.rallarix.lm.R;
import com.rallarix.lm.module.home.HomeMenuHeadView;
import com.rallarix.lm.module.rentania.FastAudioFloatDialog;
import com.rallarix.lm.module.rentania.FastVideoActivity;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.call.api.UserRepository2;

/**
 * Fast matching against the stand-in server: the host's matching from the home button (room,
 * heartbeat, the match joining, quitting), and the system account's invite that pops up over the
 * current screen (no overlay permission) with a 30 s countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class FastMatchInviteTest {
    private static final String START = "/user/supei/start_supei.php";
    private static final String DEAL = "/user/supei/deal_supei";
    private ImServer im;
    /**
     * Set only by startMatching and destroyed in tearDown; it stays null in the invite tests.
     */
    private ActivityController<FastVideoActivity> screen;

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) screen.destroy();
        im.stop();
    }

    /** What another user's device asks the server (with a session of its own): the reply. */
    private JSONObject peer(String userid, String path, String form) throws Exception {
        // Stores the token "peer-<id>" against the id, so the server accepts the UID and TOKEN
        // headers set below.
        im.server.store.sessions.put("peer-" + userid, userid);
        // Requests go straight to the server's loopback port rather than through the app's own
        // client.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + im.server.getPort() + path).openConnection();
        conn.setRequestProperty("UID", userid);
        conn.setRequestProperty("TOKEN", "peer-" + userid);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failing request fails the test
        // instead of yielding JSON.
        try (InputStream in = conn.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Posts deal=1 for the user on the room and returns the reply's code. The tests read 0 as a
     * taken invite and 1 as nothing to accept.
     */
    private int accept(String userid, String room, String cmd) throws Exception {
        return peer(userid, DEAL, "roomid=" + room + "&cmd=" + cmd + "&deal=1").getInt("code");
    }

    /** 10001 waits for a video match in the background while 10002 hosts one: the invite pops up at 10001's login. */
    private FastAudioFloatDialog invite(FragmentActivity screen) throws Exception {
        // 10001 joins the video queue with roomid=0 before the app logs in, so the invite is
        // already waiting at login.
        peer("10001", START, "supei_id=1&roomid=0&cmd=video_joinroom_invite");
        // 10002 creates a room, and its id, read from data.roomid, goes into 10002's own start
        // request.
        String room = peer("10002", "/user/supei/createroom.php", "supei_id=1").getJSONObject("data").getString("roomid");
        peer("10002", START, "supei_id=1&roomid=" + room + "&cmd=video_joinroom_invite");
        // Login delivers the pending invite, which shows as a fragment over the current screen. It
        // is taken as the first fragment of the support fragment manager.
        im.login("13800000001");
        return (FastAudioFloatDialog) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** 10001 opens matching (iv_supei video, iv_rank voice) from the home page's button and starts it: a room of its own, waiting. */
    private FastVideoActivity startMatching(int button) throws Exception {
        im.login("13800000001");
        // Camera and microphone permissions are granted so the match screen does not stop at a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new HomeMenuHeadView(home).findViewById(button).performClick();
        // HomeMenuHeadView is built on a bare activity only to click its button. The intent that
        // button started is then built into the match screen.
        screen = Robolectric.buildActivity(FastVideoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        FastVideoActivity host = screen.get();
        Button start = host.findViewById(R.id.btn_start);
        // The start button shows "开始速配" only once the screen has finished loading.
        ImServer.waitFor(() -> "开始速配".equals(start.getText().toString()));
        start.performClick();
        // A non-null current room id means the start request created the host's room and joined
        // it.
        ImServer.waitFor(() -> TRTCAVCallImpl.sharedInstance(host).getCurRoomId() != null);
        return host;
    }

    @Test
    public void theHeartbeatMatchesAWaitingUserWhoJoinsTheVoiceRoom() throws Exception {
        FastVideoActivity host = startMatching(R.id.iv_rank);
        String room = TRTCAVCallImpl.sharedInstance(host).getCurRoomId();
        // 10002 starts voice matching after the host's first ask: only the next heartbeat invites her
        peer("10002", START, "supei_id=1&roomid=0&cmd=audio_joinroom_invite");
        // Returns 1 because 10002 queued after the host's first ask, so no invite for her exists
        // yet.
        assertEquals(1, accept("10002", room, "audio_joinroom_invite"));

        // Eight seconds of main-looper time let the heartbeat ask again, and that ask invites the
        // waiting user.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        ImServer.waitFor(() -> accept("10002", room, "audio_joinroom_invite") == 0);
        // After the match is made, keepSupei reads "0", so the host is no longer kept matching.
        assertEquals("0", ImServer.await(UserRepository2.getSupeiIndex().singleOrError()).keepSupei);
        // the system account tells the host who joined
        ImServer.waitFor(() -> FastVideoActivity.getCallInfo(host).chatId == Long.parseLong(room));
        assertEquals(Long.parseLong(room), FastVideoActivity.getCallInfo(host).chatId);
        // her device joins the room and tells the host
        im.peerSends("10002", "10001", new CallModel(CallModel.ACTION_ACCEPT, room, 1).toJson());
        // The accept message sent as 10002 makes the host clear its waiting view from fl_content.
        ImServer.waitFor(() -> host.fl_content.getChildCount() == 0);
        assertEquals(0, host.fl_content.getChildCount());
    }

    @Test
    public void stoppingQuitsTheQueueAndTheRoom() throws Exception {
        FastVideoActivity host = startMatching(R.id.iv_supei);
        String room = TRTCAVCallImpl.sharedInstance(host).getCurRoomId();
        // While matching, keepSupei reads "1".
        assertEquals("1", ImServer.await(UserRepository2.getSupeiIndex().singleOrError()).keepSupei);

        host.findViewById(R.id.btn_stop).performClick();
        ImServer.waitFor(() -> "0".equals(ImServer.await(UserRepository2.getSupeiIndex().singleOrError()).keepSupei));
        assertTrue(host.isFinishing());
        // the online user that the first ask invited finds the room gone
        assertEquals(1, accept("30002", room, "video_joinroom_invite"));
    }

    @Test
    public void acceptingJoinsTheMatchedVideoRoom() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FastAudioFloatDialog dialog = invite(screen);
        assertEquals("阿悦", dialog.tv_nick.getText().toString());

        dialog.getDialog().findViewById(R.id.btn_accept).performClick();
        ImServer.waitFor(() -> shadowOf(screen.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(FastVideoActivity.class.getName(), next.getComponent().getClassName());
        // Accepting starts FastVideoActivity with the matched room in the room_id extra.
        assertEquals("200001", next.getStringExtra("room_id"));
    }

    @Test
    public void anUnansweredInviteClosesAfterThirtySeconds() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FastAudioFloatDialog dialog = invite(screen);
        // After 29 s the 30 s countdown is still running and the dialog is shown. Two more seconds
        // pass the limit, so it must be gone.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertTrue(dialog.isVisible());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isVisible());
    }
}
