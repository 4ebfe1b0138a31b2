/*
 * Starts the main screen through HomeJobsTest.startMain with the IM side logged in, then checks
 * two quick actions on it. The first is the recommended-greet dialog, which must greet every
 * checked user and skip an unchecked one. The second is the home banner, which turns call
 * acceptance back on. Greetings are checked by reading each user's one-to-one chat history through
 * the IM message manager, not through the UI. Settings are written and read back through
 * ShopRepository, each call awaited synchronously with ImServer.await.
 */
package com.rallarix.lm.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.GreetTJDialog;
import com.rallarix.lm.module.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import app.call.api.ShopRepository;
import app.chat.ImServer;
import app.data.model.ReportInfo;
import app.presenter.LoggedInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Quick actions from the main screen's start: the recommended greet list, and the home banner that turns calls back on. */
@RunWith(RobolectricTestRunner.class)
public class GreetAndAcceptSwitchTest {
    private LoggedInServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoggedInServer();
        // sentTo reads chat history, which needs the IM login in place before the test starts.
        server.loginIm();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** the greetings in the chat with a user (other tests may have sent the user other things) */
    private static List<V2TIMMessage> sentTo(String userId) {
        // Turns the asynchronous history call into a blocking one. The callback fills the list and
        // sets the flag, and waitFor spins until either outcome arrives. Only custom messages
        // whose payload contains the greeting text are kept, only the last 10 messages are read,
        // and an error returns an empty list.
        List<V2TIMMessage> sent = new ArrayList<>();
        boolean[] answered = {false};
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                for (V2TIMMessage m : list) {
                    if (m.getCustomElem() != null && new String(m.getCustomElem().getData()).contains("你好，很高兴认识你")) sent.add(m);
                }
                answered[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
                answered[0] = true;
            }
        });
        LoggedInServer.waitFor(() -> answered[0]);
        return sent;
    }

    @Test
    public void theGreetListGreetsTheCheckedUsersOnly() {
        MainActivity main = HomeJobsTest.startMain();
        GreetTJDialog[] dialog = {null};
        // The dialog appears by itself after startup, so the test polls the attached fragments
        // until one is a GreetTJDialog.
        LoggedInServer.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof GreetTJDialog) dialog[0] = (GreetTJDialog) f;
            }
            return dialog[0] != null;
        });
        RecyclerView rows = dialog[0].rv_greet;
        // The rows are laid out so getChildAt(0) returns a bound row whose check box can be
        // tapped.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        List<ReportInfo> users = ((BaseQuickAdapter<ReportInfo, ?>) rows.getAdapter()).getData();
        assertTrue(users.size() > 1);
        // the first user is unchecked, the rest are greeted
        rows.getChildAt(0).findViewById(R.id.iv_check).performClick();
        dialog[0].say_hello_text.performClick();
        // every send starts at the tap, each on its own thread: once all checked users have theirs, one to the unchecked user would have come too
        LoggedInServer.waitFor(() -> users.stream().skip(1).allMatch(u -> !sentTo(u.userInfo.userId).isEmpty()));
        assertEquals("打招呼消息已发出", ShadowToast.getTextOfLatestToast());
        // No greeting to the unchecked user, and exactly one to the next user, which also shows
        // that a send did not go out twice.
        assertEquals(0, sentTo(users.get(0).userInfo.userId).size());
        assertEquals(1, sentTo(users.get(1).userInfo.userId).size());
    }

    @Test
    public void theBannerTurnsCallsBackOn() {
        // The settings are written before the main screen exists, so its first loads already see
        // them and show the banner.
        ImServer.await(ShopRepository.updateSettings(2, 2, null, null));
        // the main screen loads the settings twice (the home tab's show and its resume); both have answered when it is
        // set up (HomeJobsTest.startMain), so none can show the banner again after the tap's update
        MainActivity main = HomeJobsTest.startMain();
        View banner = main.findViewById(R.id.rl_video_setting);
        LoggedInServer.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        LoggedInServer.waitFor(() -> banner.getVisibility() == View.GONE);
        assertEquals(View.GONE, banner.getVisibility());
        // The server's settings are read back: the tap's update left callaccept at 1.
        assertEquals(1, ImServer.await(ShopRepository.fetchSettings()).callaccept);
    }
}
