/*
 * Checks that the Mine page's customer-service row starts a chat with 10000, and that this chat
 * sends and receives messages. MineFragment is hosted in a bare FragmentActivity, and its menu is
 * laid out so that view holders exist. The test then clicks the second-to-last row and builds
 * ChatActivity from the recorded intent. It keeps the ChatLayout's message list and watches it
 * grow: first the sent text reaching MSG_STATUS_SEND_SUCCESS, then the reply injected with
 * im.peerSends.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.apppublicmodule.msg.custommsg.ChatTextMsg;
import com.rallarix.lm.module.mine.MineFragment;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.FragmentUtils;

/** The Mine page's customer-service entry opens the chat with "10000": a message typed there goes out, and the staff's answer shows. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceChatTest {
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
    public void theMinePageOpensTheCustomerServiceChat() throws Exception {
        im.login("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = (MineFragment) FragmentUtils.switchFragment(host, host.getSupportFragmentManager(), null,
                android.R.id.content, MineFragment.class, 4);
        RecyclerView menu = mine.action_rv;
        ImServer.waitFor(() -> menu.getAdapter().getItemCount() > 0);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        // 联系客服, before 更多设置
        menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 2).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chat target travels as a serialized ChatInfo under the "chatInfo" extra.
        assertEquals("10000", ((ChatInfo) next.getSerializableExtra("chatInfo")).getId());

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        ImServer.waitFor(() -> chat.findViewById(R.id.et_input) != null);
        // The list is kept by reference; the layout updates this same list, so later checks see
        // new messages.
        List<MessageInfo> shown = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout().getMessages();
        ((EditText) chat.findViewById(R.id.et_input)).setText("充值没到账");
        chat.findViewById(R.id.btn_send).performClick();
        // Index 0 is the just-sent message because the conversation starts empty on a fresh
        // server.
        ImServer.waitFor(() -> !shown.isEmpty() && shown.get(0).getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS);
        assertEquals(MessageInfo.MSG_STATUS_SEND_SUCCESS, shown.get(0).getStatus());
        // The sent text is read back from the message's extra.
        assertEquals("充值没到账", shown.get(0).getExtra());

        ChatTextMsg answer = new ChatTextMsg();
        answer.msg = "您好，请稍等，正在为您查询";
        im.peerSends("10000", "10001", answer.toJson());
        // No waitFor precedes this check, so the reply must reach the shown list before peerSends
        // returns. It lands at index 1, after the sent message.
        assertEquals(2, shown.size());
        assertEquals("10000", shown.get(1).getFromUser());
        assertTrue(String.valueOf(shown.get(1).getExtra()).contains(answer.msg));
    }
}
