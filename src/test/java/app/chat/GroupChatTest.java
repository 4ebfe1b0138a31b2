/*
 * Exercises group chat 9001 through the same navigation the app uses: `open()` starts it with
 * Navigator and builds the activity from the captured intent. Membership and delivery are checked
 * by switching accounts on one ImServer, whose `held` counts the messages the IM service stores
 * per user and conversation. The avatar tests lay out the message list by hand so that its rows
 * exist, then tap the row's children by position. The last test drives the member card on its own,
 * over a bare activity.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.ui.chat.GroupChatActivity;
import com.tencent.qcloud.tim.uikit.utils.GroupGiftDialog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.call.api.UserRepository2;
import app.core.Navigator;

/** A group chat opened as the app opens it: text typed and sent reaches the group's other member, one who opened the room before; a tap on a member's avatar opens that member's card. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    /**
     * A new server per test, so held messages and group membership from earlier tests are gone.
     */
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
    public void typedTextReachesTheOtherMember() {
        // the other member has opened the room: the server counts it a member
        im.login("13800000002");
        open();

        // The room must already count 10002 as a member, or the send below has no one to reach.
        im.login("13800000001");
        GroupChatActivity activity = open();

        ((EditText) activity.findViewById(R.id.et_input)).setText("hi all");
        activity.findViewById(R.id.btn_send).performClick();
        // Delivery is asynchronous; this waits until 10002's copy of the group conversation holds
        // the message.
        ImServer.waitFor(() -> ImServer.held("10002", "group_9001") > 0);

        im.login("13800000002");
        List<V2TIMConversation> list = ImServer.conversations();
        // The list is newest first, so the conversation that just received the message is at index
        // 0.
        assertEquals("group_9001", list.get(0).getConversationID());
        assertEquals("hi all", list.get(0).getLastMessage().getTextElem().getText());
    }

    @Test
    public void aTapOnAMembersAvatarOpensTheirCardButNotOnOnesOwn() {
        im.login("13800000001");
        open();
        im.login("13800000002");
        send(open(), "hello");
        // The peer's message must reach 10001 before 10001 reopens the room, so the chat loads it
        // as the first row.
        ImServer.waitFor(() -> ImServer.held("10001", "group_9001") > 0);

        im.login("13800000001");
        GroupChatActivity chat = open();
        send(chat, "hi all");
        RecyclerView list = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout();
        // Two rows, the peer's message and one's own, in that order.
        ImServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The list has no size off-screen; measuring and laying it out at 1080×1920 creates the
        // view holders that findViewHolderForAdapterPosition returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // one's own row: bubble, then avatar
        ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(1).performClick();
        // Tapping one's own avatar opens no member card.
        assertFalse(ShadowDialog.getLatestDialog() instanceof GroupGiftDialog);

        // 阿悦's row: avatar, then bubble
        ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof GroupGiftDialog);
        TextView name = card.findViewById(R.id.tv_name);
        // The card loads the member's name from the server after it shows, so the check waits for
        // it.
        ImServer.waitFor(() -> "阿悦".contentEquals(name.getText()));
        assertEquals("阿悦", name.getText().toString());
        // The card for a member not yet followed offers to follow.
        assertEquals("关注", ((TextView) card.findViewById(R.id.btn_focus)).getText().toString());
    }

    @Test
    public void theCardsFollowedButtonUnfollows() {
        im.login("13800000001");
        // Following first makes the card open in its followed state.
        ImServer.await(UserRepository2.addFollow("10002"));
        // A bare Activity hosts the card, so this test depends on no chat screen.
        GroupGiftDialog card = new GroupGiftDialog(Robolectric.buildActivity(Activity.class).setup().get()).setFriendId("10002");
        card.show();
        TextView focus = card.findViewById(R.id.btn_focus);
        ImServer.waitFor(() -> "已关注".contentEquals(focus.getText()));
        focus.performClick();
        // The unfollow tap dismisses the card; the server's profile is then read to confirm
        // isfollowed is 0.
        ImServer.waitFor(() -> !card.isShowing());
        assertEquals(0, ImServer.await(UserRepository2.getUserInfo("10002")).isfollowed);
    }

    private static GroupChatActivity open() {
        Navigator.startGroupChat("9001", "Room");
        // Navigator starts the screen from the application context, so the intent is taken from
        // the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), intent.getComponent().getClassName());
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
        // Waits for the chat layout's input so callers can type immediately.
        ImServer.waitFor(() -> chat.findViewById(R.id.et_input) != null);
        return chat;
    }

    private static void send(GroupChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
        // Sends without waiting; callers wait on held() or the adapter's item count instead.
        chat.findViewById(R.id.btn_send).performClick();
    }
}
