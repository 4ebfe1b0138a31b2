/*
 * Checks SchemeRouter.route host by host on one FragmentActivity, reading what was started from
 * the application's shadow. SCREENS pairs each link tail with the class it starts; for goto and
 * share it pairs the tail with the intent action instead, since those intents have no component.
 * NOTHING lists hosts that route accepts but that start nothing. route's boolean means the link
 * was accepted: it is true for any valtaren link, even an unknown host, and false for another
 * scheme, a malformed string or an empty one.
 */
package app.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/** Each host the router maps, with the screen its action opens. */
@RunWith(RobolectricTestRunner.class)
public class SchemeRouterTest {

    /**
     * Each row holds the text after the scheme and the expected class name or action. addblog and
     * blogs both open the post screen, and logout and homepage both open MainActivity.
     */
    private static final String[][] SCREENS = {
            {"userinfo?userid=7", "com.rallarix.lm.module.home.FriendDetailsActivity"},
            {"vipshop", "com.rallarix.lm.module.mine.VipCenterActivity"},
            {"feedback", "com.rallarix.lm.module.mine.FeedbackActivity"},
            {"payment", "com.rallarix.apppublicmodule.module.mine.ChargeCoinActivity"},
            {"sendmsg?userid=7", "com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity"},
            {"setting", "com.rallarix.lm.module.mine.SettingsActivity"},
            {"videoplayer?userid=7&preview=v.mp4", "com.rallarix.lm.module.home.FriendVideoActivity"},
            {"webview?url=https%3A%2F%2Fweb.example%2Fa&title=A", "com.rallarix.lm.web.BrowserActivity"},
            {"addblog", "com.rallarix.lm.module.blogs.PostImgDynamicActivity"},
            {"blogs", "com.rallarix.lm.module.blogs.PostImgDynamicActivity"},
            {"sendgroupmsg?roomid=9&roomname=R", "com.tencent.qcloud.tim.uikit.ui.chat.GroupChatActivity"},
            {"getpacketdetails?packetsid=3", "com.rallarix.lm.module.login.RedPacketDetailActivity"},
            {"fast_av?type=video", "com.rallarix.lm.module.rentania.FastVideoActivity"},
            {"myblog", "com.rallarix.lm.module.blogs.BlogMineActivity"},
            {"logout", "com.rallarix.lm.module.MainActivity"},
            {"setskin", "com.rallarix.lm.module.mine.beauty.BeautySetActivity"},
            {"homepage", "com.rallarix.lm.module.MainActivity"},
            {"realname", "com.rallarix.lm.ui.activity.IDCardBindActivity"},
            {"information", "com.rallarix.lm.ui.activity.EditInformationActivity"},
            {"realpeople", "com.rallarix.lm.ui.activity.EditInfoActivity"},
            {"goto?url=https%3A%2F%2Fweb.example%2Fb", Intent.ACTION_VIEW},
            {"share?title=T&url=https%3A%2F%2Fweb.example%2Fc", Intent.ACTION_CHOOSER},
    };

    /** Hosts whose action opens nothing here: empty actions and the club/live hosts. */
    private static final String[] NOTHING = {"videocall", "livejoinroom", "club_list", "club?id=1",
            "view_invite", "club_apply_list", "club_invite"};

    /**
     * A fresh activity per test, so no test sees another's finish state.
     */
    private FragmentActivity activity;
    /**
     * Starts made through the activity are read from here, the application's shadow.
     */
    private ShadowApplication app;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachHostOpensTheScreenItNames() {
        for (String[] row : SCREENS) {
            assertTrue(row[0], SchemeRouter.route(activity, "valtaren://" + row[0]));
            // Idling the main looper lets a start that route posts, rather than makes at once,
            // land before it is read.
            ShadowLooper.idleMainLooper();
            Intent started = app.getNextStartedActivity();
            // goto and share start intents without a component, so their action is compared
            // instead of a class name.
            String opened = started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
            assertEquals(row[0], row[1], opened);
            // Exactly one start per host: a second intent fails here, and this also keeps one
            // row's start from being read by the next row.
            assertNull(row[0], app.getNextStartedActivity());
        }
    }

    @Test
    public void hostsWithoutAScreenOpenNothing() {
        for (String host : NOTHING) {
            // Every host is accepted, yet none starts anything; that none finished the activity is
            // checked once, after the loop.
            assertTrue(host, SchemeRouter.route(activity, "valtaren://" + host));
            assertNull(host, app.getNextStartedActivity());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void copyPutsTheContentOnTheClipboardAndCloseFinishes() {
        // copy puts its content parameter into the first item of the primary clip.
        SchemeRouter.route(activity, "valtaren://copy?content=abc");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // close finishes the host activity, so it runs only after the clipboard has been checked.
        SchemeRouter.route(activity, "valtaren://close");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownHostsAndOtherUrlsOpenNothing() {
        // Only the unknown valtaren host returns true; the https address, the unparsable string
        // and the empty string return false. None of the four starts a screen or finishes the
        // activity.
        assertTrue(SchemeRouter.route(activity, "valtaren://no_such_host"));
        assertFalse(SchemeRouter.route(activity, "https://web.example/x"));
        assertFalse(SchemeRouter.route(activity, "::not a url"));
        assertFalse(SchemeRouter.route(activity, ""));
        assertNull(app.getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
