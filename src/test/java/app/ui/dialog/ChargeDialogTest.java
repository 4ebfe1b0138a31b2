/*
 * Drives the buy-coins sheet from the message that opens it. openSheet sets up an activity and
 * dispatches message 207, carrying an ErrorDialogInfo with status new_open_goods, through
 * MessageDispatcher. It waits for the popup the application records, then for its content and
 * balance text, and measures and lays it out so its children can be clicked. Each test runs
 * against a fresh LoggedInServer. One test confirms with the pay way selected at first, one picks
 * the second entry of pay_rv, and one closes the sheet early with the server stopped.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.dalretec.torvatix.data.model.ErrorDialogInfo;
import com.dalretec.torvatix.data.model.WxpayArgs;
import com.rallarix.apppublicmodule.module.mine.ChargeCoinActivity;
import com.rallarix.apppublicmodule.thirdparty.wx.WXPayEntryActivity;
import com.rallarix.lm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import api.rx.MessageDispatcher;
import app.call.api.UserRepository;
import app.chat.ImServer;
import app.presenter.LoggedInServer;

/**
 * The buy-coins sheet that the server's 207 "new_open_goods" opens: the server's products and pay ways; the order is
 * paid in the app through the makepayment link: Alipay answers unpaid, so the balance stays; WeChat Pay gets the order.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeDialogTest {
    /**
     * The shadow of this application records the popups and started activities that the tests
     * read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LoggedInServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoggedInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The sheet as the server's 207 "new_open_goods" opens it, once the server's products are in. */
    private View openSheet() {
        // An activity is set up first, so a resumed one exists when the message is handled.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        ErrorDialogInfo info = new ErrorDialogInfo();
        info.status = "new_open_goods";
        // 207 is the message's what and info its obj.
        MessageDispatcher.dispatch(Message.obtain(null, 207, info));
        LoggedInServer.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
        // The products count as arrived once content_ll is visible and charge_tv has text; both
        // conditions must hold.
        LoggedInServer.waitFor(() -> sheet.findViewById(R.id.content_ll).getVisibility() == View.VISIBLE
                && ((TextView) sheet.findViewById(R.id.charge_tv)).length() > 0);
        // The popup's content is measured at 1080 wide with spec 0, which is UNSPECIFIED height,
        // then laid out at 1080 by 1920. The layout pass is what makes pay_rv create the rows that
        // getChildAt reads.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        sheet.layout(0, 0, 1080, 1920);
        return sheet;
    }

    @Test
    public void anUnpaidOrderFromTheSheetLeavesTheBalanceAndClosingOffersTasksOrCharge() {
        View sheet = openSheet();
        assertEquals("当前余额：40", ((TextView) sheet.findViewById(R.id.charge_tv)).getText().toString());

        // Confirming with the way selected at first ends in the failure toast, and the gold read
        // back from the server stays 40.
        sheet.findViewById(R.id.sure_btn).performClick();
        LoggedInServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(40, ImServer.await(UserRepository.fetchInfo()).gold);

        // Closing the sheet shows a dialog, and its save_text button starts the charge screen.
        sheet.findViewById(R.id.iv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_text).performClick();
        assertEquals(ChargeCoinActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSheetClosedBeforeItsProductsArriveStaysClosed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        server.server.stop();
        new ChargeDialog().show3(null, activity);
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.iv_close).performClick();

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void weChatPayHandsTheOrderToTheWeChatScreen() {
        View sheet = openSheet();
        ((RecyclerView) sheet.findViewById(R.id.pay_rv)).getChildAt(1).performClick();
        sheet.findViewById(R.id.sure_btn).performClick();
        LoggedInServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives a serialized WxpayArgs under PAYARGS_EXTRA, and its prepayid
        // must be the server's order.
        assertEquals("O1000", ((WxpayArgs) pay.getSerializableExtra(WXPayEntryActivity.PAYARGS_EXTRA)).prepayid);
    }
}
