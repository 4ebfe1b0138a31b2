/*
 * Runs against an ImServer, logging in with im.login only where a test needs a user, and stops the
 * server after each test. With a user logged in, both the watch_ad link and a direct reward report
 * lead to a WatchAdDialog whose text_num reads 10, and the gold read from the server becomes 50.
 * With no user logged in, the link starts TPLoginActivity, finishes the host activity and shows no
 * dialog.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.rallarix.lm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.call.api.UserRepository;
import app.call.api.UserRepository2;
import app.chat.ImServer;
import app.data.model.ResultStatus;
import app.scheme.SchemeRouter;
import com.rallarix.lm.module.login.TPLoginActivity;

/** A watched reward video is reported to the server (by the app, or by Pangle's server for the watch_ad link), which credits the coins and tells the user, who sees them in the watch-ad dialog. */
@RunWith(RobolectricTestRunner.class)
public class WatchAdRewardTest {
    /**
     * One per test; a test that needs a user logs in on it before routing.
     */
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
    }

    @After
    public void tearDown() throws Exception {
        im.stop();
    }

    @Test
    public void theWatchAdLinkPlaysThePangleVideoWhoseServerCallbackCreditsTheCoins() {
        im.login("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(host, "valtaren://watch_ad?adid=9001");

        // The dialog appears some time after the link is routed, so the test polls until the
        // latest dialog is a WatchAdDialog before reading it.
        ImServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WatchAdDialog);
        assertEquals("10", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_num)).getText().toString());
        // The balance is read back from the server, which shows the coins were credited there and
        // not only displayed.
        assertEquals(50, ImServer.await(UserRepository.fetchInfo()).gold);
    }

    @Test
    public void theWatchAdLinkWithNoOneLoggedInOpensTheLoginAndPlaysNoVideo() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(host, "valtaren://watch_ad?adid=9001");
        // Idling the looper lets whatever route posted run before the started activity and the
        // dialog are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(TPLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
        // A null latest dialog means no dialog was shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theRewardReportCreditsTheCoinsAndTheDialogShowsThem() {
        im.login("13800000001");
        Robolectric.buildActivity(Activity.class).setup();
        // what the watch_ad_two action reports when the video completes
        List<ResultStatus> reported = new ArrayList<>();
        // The report is subscribed to directly, and its ResultStatus is collected into a list; an
        // error fails the test.
        UserRepository2.getAdReward().subscribe(reported::add, e -> { throw new AssertionError(e); });
        // Waiting for the answer first means the credit is already made when the balance is read.
        ImServer.waitFor(() -> !reported.isEmpty());
        assertEquals(50, ImServer.await(UserRepository.fetchInfo()).gold);

        // the system account's TaskAd message, pushed by the IM service
        ImServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WatchAdDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be showing, not merely created, before its amount and type labels are
        // compared.
        assertTrue(dialog.isShowing());
        assertEquals("10", ((TextView) dialog.findViewById(R.id.text_num)).getText().toString());
        assertEquals("金币", ((TextView) dialog.findViewById(R.id.tv_type)).getText().toString());
    }
}
