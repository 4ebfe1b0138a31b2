package app.chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.rallarix.lm.R;
import com.rallarix.lm.module.MainActivity;
import com.rallarix.lm.module.msg.ConversationFragment;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.lang.reflect.Field;

import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Messages tab of the main screen: what the server sent as another user while the app was away is listed unread, and "all read" clears it. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {
    private ImServer im;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
    }

    @After
    public void tearDown() throws Exception {
        if (main != null) main.destroy();
        im.stop();
    }

    @Test
    public void anUnreadChatIsListedAndMarkedAllRead() throws Exception {
        im.serverSends("10002", "10001", "{\"type\":100,\"info\":{\"cmd\":\"TEXT\",\"msg\":\"hi\"}}");
        im.login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.EXTRA_TAB_POSITION, 2)).setup();
        ImServer.waitFor(() -> main.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConversationFragment && f.getView() != null));
        ConversationFragment messages = (ConversationFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConversationFragment).findFirst().get();
        ConversationListLayout list = ((ConversationLayout) messages.getView().findViewById(R.id.conversation_layout)).getConversationList();
        ImServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("10002", list.getAdapter().getItem(0).getId());
        assertEquals(1, list.getAdapter().getItem(0).getUnRead());

        messages.page_title_right_icon.performClick();
        Field popup = ConversationFragment.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        View menu = ((PopupWindow) popup.get(messages)).getContentView();
        menu.findViewById(R.id.msg_pop_allread).performClick();
        ImServer.waitFor(() -> ConversationManagerKit.getInstance().getUnreadTotal() == 0);
        assertEquals(0, ConversationManagerKit.getInstance().getUnreadTotal());
        assertEquals(0, list.getAdapter().getItem(0).getUnRead());
    }
}
