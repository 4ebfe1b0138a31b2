/*
 * Runs the guard-gift flow against a local server that starts logged in, and reads the results
 * back through the app's repositories. Each test gets a new server in setUp, with its IM login
 * done first, and stops it in tearDown. The first test routes a guard link, waits for the dialog,
 * sends the gift, and then checks the score in the guardian query, the chat request and the call.
 * The second checks that the sized picture loader shows its placeholder at once.
 */
package com.rallarix.lm.module.mine.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import com.rallarix.lm.R;

import app.call.api.ApiRepository;
import app.call.api.CallRepository;
import app.call.api.UserRepository;
import app.call.api.UserRepository2;
import app.chat.ImServer;
import app.presenter.LoggedInServer;
import app.scheme.SchemeRouter;
import app.util.PicassoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guard link opens the guard gift with the user's guard score; sending it charges the gold and raises the score, which the chat and the call then show. */
@RunWith(RobolectricTestRunner.class)
public class GuardDialogTest {
    private LoggedInServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoggedInServer();
        // The test reads its results through ImServer.await, so the IM login is done before each
        // test.
        server.loginIm();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the first GuardDialog whose view exists, or null; a fragment that has been added but
     * not yet inflated is skipped, so callers can read its views.
     */
    private static GuardDialog shown(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuardDialog && f.getView() != null) return (GuardDialog) f;
        }
        return null;
    }

    @Test
    public void theGuardGiftIsQueriedThenSentForGold() {
        // The starting gold of 40 is the baseline for the charge checked at the end.
        assertEquals(40, ImServer.await(UserRepository.fetchInfo()).gold);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SchemeRouter.route(activity, "valtaren://guard?userid=10002");
        // Routing shows the dialog later, so the test polls until it is attached and inflated.
        LoggedInServer.waitFor(() -> shown(activity) != null);
        GuardDialog dialog = shown(activity);
        assertEquals("0", ((TextView) dialog.getView().findViewById(R.id.tv_guard_score)).getText().toString());
        // Three gifts take the gold from 40 to 10 and the score from 0 to 30, which is 10 gold and
        // 10 score per gift.
        assertEquals("X 3", ((TextView) dialog.getView().findViewById(R.id.tv_gift_num)).getText().toString());

        dialog.getView().findViewById(R.id.btn_send).performClick();
        // The send finishes after the click returns, so the test polls the guardian query until
        // the score reaches "30".
        LoggedInServer.waitFor(() -> "30".equals(ImServer.await(UserRepository2.queryGuardian("10002")).guardScore));
        assertEquals("30", ImServer.await(UserRepository2.queryGuardian("10002")).guardScore);
        assertEquals(10, ImServer.await(UserRepository.fetchInfo()).gold);
        // a chat and a call with 10002 open with that score
        assertEquals(30, ImServer.await(ApiRepository.fetchAndCacheChatRequest("10002")).realmGet$guardian().realmGet$guardscore());
        // The call lookup takes the logged-in user "10001", the partner "10002" and an empty third
        // argument.
        assertEquals(30, ImServer.await(CallRepository.getGuardian("10001", "10002", "")).guardscore);
    }

    /** the sized loader in its default mode, as for a gift's picture: the placeholder shows while the picture loads */
    @Test
    public void aSizedPictureInTheDefaultModeStartsLoading() {
        // init runs before the load so that the loader has its placeholder drawable.
        PicassoUtils.init(RuntimeEnvironment.getApplication(), R.drawable.start_image_placeholder);
        ImageView gift = new ImageView(RuntimeEnvironment.getApplication());
        PicassoUtils.loadImageWithDefault("http://127.0.0.1:" + server.server.getPort() + "/uploads/1/gift.png", 60, 60, gift);
        // The picture comes from the local server's upload path; the drawable is checked without
        // waiting, so only the placeholder can be there.
        assertNotNull(gift.getDrawable());
    }
}
