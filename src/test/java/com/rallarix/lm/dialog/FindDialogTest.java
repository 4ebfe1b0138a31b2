/*
 * Checks the one-key greeting dialog against an in-process ImServer, from loading the greeting
 * lines to their delivery. Setup logs in user 10001 with the main-thread scheduler on trampoline,
 * then restores the real scheduler so the dialog's own callbacks are posted to the main looper.
 * The test picks a line, clicks three_text and then find_text, and waits for the success toast and
 * the dismissal. It then logs in as the second user and finds the chosen line in the custom data
 * of the latest message from 10001.
 */
package com.rallarix.lm.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.FragmentActivity;

import com.rallarix.baselibs.base.BaseApplication;
import com.rallarix.lm.R;
import com.tencent.imsdk.v2.V2TIMConversation;

import api.rx.MessageDispatcher;
import app.call.api.UserRepository2;
import app.chat.ImServer;
import app.data.model.LoginInfo;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** One-key greeting (FindDialog): the lines come from the server, three nearby users are greeted with the chosen one, which reaches them as a message from the greeter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FindDialogTest {
    private ImServer server;

    @Before
    public void setUp() throws Exception {
        // the login's answer comes on the main thread: here, at once; the dialog's come on the main looper, as on a device
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new ImServer();
        LoginInfo login = UserRepository2.loginByPassword("13800000001", "", "pass1234", "").blockingGet();
        UserRepository2.saveLogin(login);
        // The reset comes after saveLogin, so only the login finishes inline.
        RxAndroidPlugins.reset();
    }

    @After
    public void tearDown() {
        server.stop();
        // MessageDispatcher.setHandler is called on the class, so its handler is cleared here to
        // keep it out of later tests.
        MessageDispatcher.setHandler(null);
    }

    @Test
    public void greetsThreeWithALineFromTheServerThenCloses() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindDialog dialog = new FindDialog();
        dialog.show(activity.getSupportFragmentManager(), "find");
        ShadowLooper.idleMainLooper();
        Spinner lines = dialog.getView().findViewById(R.id.sp_content);
        // The spinner gets its adapter only after the lines arrive from the server, so the test
        // polls for the adapter before counting three lines.
        ImServer.waitFor(() -> lines.getAdapter() != null);
        assertEquals(3, lines.getAdapter().getCount());

        // Index 1 picks the second line. It is read back below through getSelectedItem and
        // searched for in the delivered message.
        lines.setSelection(1);
        dialog.getView().findViewById(R.id.three_text).performClick();
        // past the dialog's double-click guard and the binding's click debouncer
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // find_text sends the greetings. On success a toast is shown and the dialog later closes
        // itself, so each of these is awaited separately.
        dialog.getView().findViewById(R.id.find_text).performClick();
        ImServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
        ImServer.waitFor(() -> !dialog.isAdded());
        assertEquals(false, dialog.isAdded());
        // a greeted user (the first after the greeter) has it from the greeter in the Messages tab's chats
        String line = lines.getSelectedItem().toString();
        // Logging in as the second phone number switches the IM session to user 10002, whose
        // conversations are then listed.
        server.login("13800000002");
        // Waits until the IM server holds at least one message for 10002 in conversation
        // c2c_10001, so the list below is not read before delivery.
        ImServer.waitFor(() -> ImServer.held("10002", "c2c_10001") > 0);
        List<V2TIMConversation> chats = ImServer.conversations();
        assertEquals("c2c_10001", chats.get(0).getConversationID());
        // The custom element's bytes are decoded with the platform default charset and must
        // contain the selected line.
        assertTrue(new String(chats.get(0).getLastMessage().getCustomElem().getData()).contains(line));
    }
}
