/*
 * Checks that a makepayment link with paymode wxpay and a cashier url ends with WeChat opened on
 * the order. The test first creates an order through fetchOrderResult to get its prepay id, and
 * builds the cashier address on the local server's port with that id. It then routes the link from
 * a plain activity and waits for a VIEW intent whose data is WeChat's pay URI carrying that same
 * prepay id.
 */
package app.route.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.call.api.UserRepository;
import app.chat.ImServer;
import app.presenter.LoggedInServer;
import app.scheme.SchemeRouter;

/** A web page's H5 WeChat Pay (makepayment without ready arguments): the app asks the cashier, the server reads its answer, WeChat is opened on the order. */
@RunWith(RobolectricTestRunner.class)
public class PayFromWebTest {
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
    public void h5WeChatPayOpensWeChatOnTheOrder() {
        String order = ImServer.await(UserRepository.fetchOrderResult("c60", "wxpay", 1, null, null)).wxpayArgs.prepayId;
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The cashier page is served by this test's server, so its port must come from the running
        // instance.
        String cashier = "http://127.0.0.1:" + server.server.getPort() + "/stub/pay/wxh5.php?orderid=" + order;
        // The referer and the cashier address are each passed through Uri.encode, so their own
        // colons, slashes and query survive as single parameters of the link.
        SchemeRouter.route(page, "valtaren://makepayment?paymode=wxpay&referer=" + Uri.encode("https://www.app.example/")
                + "&url=" + Uri.encode(cashier));
        LoggedInServer.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent weChat = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, weChat.getAction());
        assertEquals("weixin://wap/pay?prepayid=" + order, weChat.getDataString());
    }
}
