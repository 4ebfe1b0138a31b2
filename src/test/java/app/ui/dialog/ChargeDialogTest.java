package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.dalretec.torvatix.data.model.ErrorDialogInfo;
import com.rallarix.apppublicmodule.module.mine.ChargeCoinActivity;
import com.rallarix.lm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.rx.MessageDispatcher;
import app.call.api.UserRepository;
import app.chat.ImServer;
import app.presenter.LoggedInServer;

/**
 * The buy-coins sheet that the server's 207 "new_open_goods" opens: the server's products and pay ways; the order is
 * paid in the app through the makepayment link, where Alipay answers unpaid, so the balance stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeDialogTest {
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

    @Test
    public void anUnpaidOrderFromTheSheetLeavesTheBalanceAndClosingOffersTasksOrCharge() {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        ErrorDialogInfo info = new ErrorDialogInfo();
        info.status = "new_open_goods";
        MessageDispatcher.dispatch(Message.obtain(null, 207, info));
        LoggedInServer.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View sheet = popup.getContentView();
        LoggedInServer.waitFor(() -> sheet.findViewById(R.id.content_ll).getVisibility() == View.VISIBLE);
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        sheet.layout(0, 0, 1080, 1920);
        assertEquals("当前余额：40", ((android.widget.TextView) sheet.findViewById(R.id.charge_tv)).getText().toString());

        sheet.findViewById(R.id.sure_btn).performClick();
        LoggedInServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(40, ImServer.await(UserRepository.fetchInfo()).gold);

        sheet.findViewById(R.id.iv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_text).performClick();
        assertEquals(ChargeCoinActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
