/*
 * Opens the same box twice through the open_box link on a bare FragmentActivity. The first open is
 * confirmed by polling the user's gold until it reaches 40 + 20. The second open must show the
 * server's refusal as a toast and leave the gold at that sum.
 */
package app.route.action;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.call.api.UserRepository;
import app.chat.ImServer;
import app.presenter.LoggedInServer;
import app.scheme.SchemeRouter;

/** An open_box link opens the server's box: its coins are granted once, a second open is refused with the server's message. */
@RunWith(RobolectricTestRunner.class)
public class RandomBoxActionTest {
    private LoggedInServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoggedInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theBoxGrantsItsCoinsOnceAndASecondOpenToastsTheRefusal() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SchemeRouter.route(activity, "valtaren://open_box?boxid=box1");
        // The condition refetches the user on every check, so the loop ends once the server's
        // balance includes the box's coins.
        LoggedInServer.waitFor(() -> ImServer.await(UserRepository.fetchInfo()).gold == 40 + 20);
        assertEquals(40 + 20, ImServer.await(UserRepository.fetchInfo()).gold);

        SchemeRouter.route(activity, "valtaren://open_box?boxid=box1");
        // The refusal is only visible as a toast, so the test waits for any toast before comparing
        // its text.
        LoggedInServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("宝箱已经打开过了", ShadowToast.getTextOfLatestToast());
        // The gold is read again after the refusal to show the second open credited nothing.
        assertEquals(40 + 20, ImServer.await(UserRepository.fetchInfo()).gold);
    }
}
