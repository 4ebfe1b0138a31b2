/*
 * Tests MessageDispatcher, which forwards Message objects to a settable Handler, and the app's
 * handler behind it, which turns message codes into toasts, dialogs and started activities. The
 * first test swaps the handler out and back. The others rely on the handler the app installs, and
 * build a FragmentActivity first so dialogs and fragments have a screen. The main looper is idled
 * after each dispatch because messages are handled there.
 */
package api.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalretec.torvatix.data.model.ButtonInfo;
import com.dalretec.torvatix.data.model.ErrorDialogInfo;
import com.dalretec.torvatix.net.ApiError;
import com.rallarix.apppublicmodule.module.mine.ChargeCoinActivity;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.ErrorCode207Dialog;
import com.rallarix.lm.module.MainActivity;
import com.rallarix.lm.module.mine.VipCenterActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.call.api.UserRepository2;
import app.chat.ImServer;
import app.presenter.LoggedInServer;

@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void dispatchReachesTheHandlerOnlyOnceOneIsSet() {
        // The app's handler is saved so it can be put back for the other tests.
        Handler appHandler = MessageDispatcher.getHandler();
        List<Integer> seen = new ArrayList<>();
        MessageDispatcher.setHandler(null);
        // With no handler set, this 200 is dropped, not held for later: seen ends up with only
        // 202.
        MessageDispatcher.dispatch(Message.obtain(null, 200));
        MessageDispatcher.setHandler(new Handler(Looper.getMainLooper(), msg -> seen.add(msg.what)));
        MessageDispatcher.dispatch(Message.obtain(null, 202));
        // The new handler runs on the main looper, so nothing is seen until it is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(202), seen);
        MessageDispatcher.setHandler(appHandler);
    }

    /** The app's handler (RabbitApplication): the server's 202 is a hint whose button runs its link. */
    @Test
    public void aRefusedFollowShowsTheHintWhoseButtonOpensTheVipCenter() throws Exception {
        // LoggedInServer answers the follow requests made below.
        LoggedInServer server = new LoggedInServer();
        try {
            Robolectric.buildActivity(FragmentActivity.class).setup();
            // Following 10003 succeeds and is awaited. Following 10002 is then refused with code
            // 202.
            ImServer.await(UserRepository2.addFollow("10003"));
            List<Throwable> refused = new ArrayList<>();
            UserRepository2.addFollow("10002").subscribe(ok -> { }, refused::add);
            LoggedInServer.waitFor(() -> !refused.isEmpty());
            assertEquals(202, ((ApiError) refused.get(0)).getCode());
            // The 202 hint appears as a dialog, and its option button is checked and clicked.
            TextView option = ShadowDialog.getLatestDialog().findViewById(R.id.tv_option);
            assertEquals("开通VIP", option.getText().toString());
            option.performClick();
            // The screen is started from the application, so it is read from the application's
            // shadow.
            assertEquals(VipCenterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** 207: the server's dialog; a button with a delay takes no tap until its seconds have passed. */
    @Test
    public void the207DialogsDelayedButtonRunsItsLinkOnlyAfterTheDelay() {
        FragmentActivity top = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ButtonInfo recharge = new ButtonInfo();
        recharge.realmSet$text("去充值");
        recharge.realmSet$tag("valtaren://payment");
        recharge.realmSet$delay(2);
        ErrorDialogInfo info = new ErrorDialogInfo();
        info.title = "余额不足";
        info.content = "充值后继续";
        info.button = Collections.singletonList(recharge);
        // For 207 the message's obj carries the ErrorDialogInfo that the dialog is built from.
        MessageDispatcher.dispatch(Message.obtain(null, 207, info));
        ShadowLooper.idleMainLooper();

        // The dialog is a fragment, and it is the first one in the top activity's fragment
        // manager.
        ErrorCode207Dialog dialog = (ErrorCode207Dialog) top.getSupportFragmentManager().getFragments().get(0);
        assertEquals("余额不足", dialog.tv_title.getText().toString());
        ViewGroup options = dialog.ll_option;
        options.getChildAt(0).performClick();
        // A tap before the delay has run out starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        // This advances the main looper's clock by the button's 2 seconds, so the delay has
        // passed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        options.getChildAt(0).performClick();
        // After the delay, the tap opens the payment link, which lands on ChargeCoinActivity.
        assertEquals(ChargeCoinActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** 200 and 201 are toasts; 501 (coins short) opens the fast charge, which is the coin shop; 303 goes back to the main screen. */
    @Test
    public void theCodesWithoutADialogToastOrOpenTheirScreens() {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // For 200 and 201, the message's obj is the toast text.
        MessageDispatcher.dispatch(Message.obtain(null, 200, "已保存"));
        ShadowLooper.idleMainLooper();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        MessageDispatcher.dispatch(Message.obtain(null, 201, "操作太频繁"));
        ShadowLooper.idleMainLooper();
        assertEquals("操作太频繁", ShadowToast.getTextOfLatestToast());
        // 501 carries no obj, and it opens the coin charge screen.
        MessageDispatcher.dispatch(Message.obtain(null, 501));
        ShadowLooper.idleMainLooper();
        assertEquals(ChargeCoinActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        MessageDispatcher.dispatch(Message.obtain(null, 303));
        ShadowLooper.idleMainLooper();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen gets the action extra 1. The default of 0 would mean the extra is
        // missing.
        assertEquals(1, main.getIntExtra("action", 0));
    }
}
