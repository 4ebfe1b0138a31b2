/*
 * Runs one red packet through a group chat with two accounts sharing one ImServer, where each
 * login switches the session that later open() calls and balance reads use. The sender fills the
 * packet form. A temporary IM event listener catches the system notice that carries the packet,
 * and the test posts it into the group. The other member then opens the room, taps the drawn
 * packet, and the test checks both balances, the claim record, the thanks message in the group,
 * and the toast a second tap brings. The helpers open the room through Navigator, search a view
 * tree by type, and build message rows straight from the list's adapter.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.apppublicmodule.msg.custommsg.RedPacketMsg;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.ui.chat.GroupChatActivity;
import com.tencent.qcloud.tim.uikit.utils.RedPacketDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.call.api.UserRepository;
import app.call.api.UserRepository2;
import app.core.Navigator;
import app.data.model.UserListResult;
import cn.valtaren.tim_lib.customholder.CustomMsgViewHolderRedPack;

/** A member's red packet in a group chat: the others see it, a tap takes a share of the coins once, and thanks the sender. */
@RunWith(RobolectricTestRunner.class)
public class GroupRedPacketTest {
    /**
     * Built in setUp and stopped in tearDown, so each test starts with empty IM stores and a
     * freshly registered routing listener.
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
    public void aMemberTakesTheGroupsPacketOnce() {
        // both are members of the room, which each has opened
        im.login("13800000001");
        open();
        // 阿悦, in the group's chat, puts 100 coins in two shares into it
        im.login("13800000002");
        GroupChatActivity room = open();
        // The red-packet entry shows an AlertDialog form, which getLatestDialog returns because it
        // is the last dialog shown.
        room.findViewById(R.id.red_pac_layout).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        // find walks the tree depth-first, so this is the first EditText (the coin amount). The
        // share count is taken as the second child of that field's parent, so the form must keep
        // both fields siblings in that order.
        EditText coins = find(form.getWindow().getDecorView(), EditText.class);
        coins.setText("100");
        ((EditText) ((ViewGroup) coins.getParent()).getChildAt(1)).setText("2");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the server reports 200 coins for the sender, that is, the seeded balance
        // less the 100 put into the packet.
        ImServer.waitFor(() -> ImServer.await(UserRepository.fetchInfo()).gold == 200);
        assertEquals(200, ImServer.await(UserRepository.fetchInfo()).gold);

        // the system account "1000" tells her app (at the IM service's next call), which posts the packet into the open group chat as MainActivity does
        List<BaseCustomMsg> told = new ArrayList<>();
        // Collects every notify message the kit passes on. It is removed as soon as the first one
        // arrives, so later notices in this test do not pile up in told.
        IMEventListener mainActivity = new IMEventListener() {
            @Override
            public void onRecNewNotifyMsg(UserModel user, BaseCustomMsg msg) {
                told.add(msg);
            }
        };
        TUIKit.addIMEventListener(mainActivity);
        // Logging the same account in again is the IM call at which the waiting notice is handed
        // over.
        im.login("13800000002");
        ImServer.waitFor(() -> !told.isEmpty());
        TUIKit.removeIMEventListener(mainActivity);
        RedPacketMsg sent = (RedPacketMsg) told.get(0);
        // scene holds the group the packet belongs to, and must match the id that open() passes to
        // startGroupChat.
        assertEquals("9001", sent.scene);
        // The packet's JSON is rebuilt into a custom message and sent with no callback, so the
        // only sign of success is the row appearing in the sender's room.
        GroupChatManagerKit.getInstance().sendMessage(MessageInfoUtil.buildCustomMessage(sent.toJson()), false, null);
        // her open group chat shows it
        ImServer.waitFor(() -> drawn(room) != null);
        assertNotNull(drawn(room));

        // 小林 sees it in the group and takes a share
        im.login("13800000001");
        // A new room for the same group, opened under the other member's login, loads a history
        // that now holds the packet.
        GroupChatActivity chat = open();
        ImServer.waitFor(() -> drawn(chat) != null);
        CustomMsgViewHolderRedPack packet = drawn(chat);
        assertEquals("阿悦", ((TextView) packet.findViewById(R.id.tv_nick)).getText().toString());

        packet.findViewById(R.id.rl_red_packet_up).performClick();
        ImServer.waitFor(() -> opened(chat) != null);
        // The result of the tap comes back as a RedPacketDialog. Its message must hold the share:
        // 100 coins over 2 shares gives 50.
        AlertDialog shown = (AlertDialog) opened(chat).getDialog();
        assertTrue(((TextView) shown.findViewById(android.R.id.message)).getText().toString().contains("50"));
        // The balance after the claim reads 90. It is read again after the second tap, and the
        // same 90 there shows the refused tap changed nothing.
        assertEquals(90, ImServer.await(UserRepository.fetchInfo()).gold);
        // The packet's claim records, asked for from "0", list this member first with 50 as text.
        UserListResult details = ImServer.await(UserRepository2.getRedPacketRecords(sent.redpacketId, "0").firstOrError());
        assertEquals("小林", details.userList.get(0).nickname);
        assertEquals("50", details.userList.get(0).goldNum);
        // the thanks to the sender goes into the group
        List<V2TIMConversation> list = ImServer.conversations();
        assertEquals("抢到了50，谢谢老板@阿悦", list.get(0).getLastMessage().getTextElem().getText());
        // The same thanks must also be the last row of the open chat, read from that MessageInfo's
        // extra.
        List<MessageInfo> rows = find(chat.getWindow().getDecorView(), ChatLayout.class).getMessageLayout().getMessages();
        assertEquals("抢到了50，谢谢老板@阿悦", rows.get(rows.size() - 1).getExtra());

        // a second tap: the server refuses, the member keeps one share
        drawn(chat).findViewById(R.id.rl_red_packet_up).performClick();
        // drawn binds a fresh holder, so this tap goes to a new row. The refusal shows only as a
        // toast, so the wait is on the latest toast text.
        ImServer.waitFor(() -> "红包已经领过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("红包已经领过了", ShadowToast.getTextOfLatestToast());
        assertEquals(90, ImServer.await(UserRepository.fetchInfo()).gold);
    }

    /**
     * Starts the room through the app's navigator and builds the activity from the intent it
     * started, so the room gets the same extras the app gives it.
     */
    private static GroupChatActivity open() {
        Navigator.startGroupChat("9001", "Room");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
        // The input field is present once the chat layout has been inflated.
        ImServer.waitFor(() -> chat.findViewById(R.id.et_input) != null);
        return chat;
    }

    private static RedPacketDialog opened(GroupChatActivity chat) {
        // A RedPacketDialog fragment counts only once its dialog exists, so waiting for non-null
        // also waits for the dialog to be built. The method returns null while none is shown.
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedPacketDialog && ((RedPacketDialog) f).getDialog() != null) return (RedPacketDialog) f;
        }
        return null;
    }

    /** the packet as the group's message list draws it (a row made and bound by the list's adapter) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static CustomMsgViewHolderRedPack drawn(GroupChatActivity chat) {
        MessageLayout list = find(chat.getWindow().getDecorView(), ChatLayout.class).getMessageLayout();
        RecyclerView.Adapter adapter = list.getAdapter();
        // Goes from the last item to the first, so the newest packet wins, and no layout pass is
        // needed. Each call makes new holders, so views found by an earlier call are not the ones
        // a later click reaches.
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            CustomMsgViewHolderRedPack packet = find(row.itemView, CustomMsgViewHolderRedPack.class);
            if (packet != null) return packet;
        }
        return null;
    }

    private static <T> T find(View view, Class<T> type) {
        // Pre-order search that counts the root itself and returns the first match. It returns
        // null when nothing matches, which drawn relies on for rows without a packet.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
