package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.rallarix.lm.R;
import com.rallarix.lm.module.rentania.FastAudioFloatDialog;
import com.rallarix.lm.module.rentania.FastVideoActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A fast-matching video invite from the system account pops up over the current screen (no overlay permission) with a 30 s countdown. */
@RunWith(RobolectricTestRunner.class)
public class FastMatchInviteTest {
    private static final String INVITE = "{\"type\":100,\"info\":{\"cmd\":\"video_joinroom_invite\",\"type\":\"video_supei_valid\","
            + "\"channelid\":\"%s\",\"room_name\":\"%s\",\"msg\":\"想和你视频\",\"caller\":{\"userid\":\"10002\",\"nickname\":\"小王\",\"avatar\":\"\"}}}";
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
    }

    @After
    public void tearDown() throws Exception {
        im.stop();
    }

    private FastAudioFloatDialog invite(FragmentActivity screen, String room) throws Exception {
        im.serverSends("1000", "10001", String.format(INVITE, room, room));
        im.login("13800000001");
        return (FastAudioFloatDialog) screen.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void acceptingJoinsTheMatchedVideoRoom() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FastAudioFloatDialog dialog = invite(screen, "200001");
        assertEquals("小王", dialog.tv_nick.getText().toString());

        dialog.getDialog().findViewById(R.id.btn_accept).performClick();
        ImServer.waitFor(() -> shadowOf(screen.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(FastVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("200001", next.getStringExtra("room_id"));
    }

    @Test
    public void anUnansweredInviteClosesAfterThirtySeconds() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FastAudioFloatDialog dialog = invite(screen, "200002");
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertTrue(dialog.isVisible());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isVisible());
    }
}
