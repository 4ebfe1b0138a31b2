/*
 * Walks the business card flow through the chat UI against an ImServer started for each test and
 * stopped after it. Each test logs a user in, opens a chat with a peer, opens the card picker
 * dialog fragment tagged card, confirms it, and reads the newest message back by binding it
 * through the message list's adapter into a CustomMsgViewHolderSendCard. One test follows the card
 * from sender to editor to peer and switches the logged-in user partway through, so the order of
 * its steps matters. Clicks on the card's tv_update button are checked by the activity each one
 * starts.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.ui.ReportActivity;
import com.tencent.qcloud.tim.uikit.ui.UpdateCardActivity;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.call.api.UserRepository2;
import cn.valtaren.tim_lib.customholder.CustomMsgViewHolderSendCard;

/** The input's card button: the user picks entries of the card, the card goes into the chat, and the peer sees it with its entries and can report it; the sender edits own card with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets a server of its own.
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


    /** the chat's last message as its message list draws it (a row made and bound by the list's adapter) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static CustomMsgViewHolderSendCard drawn(ChatActivity chat) {
        // A fresh row is created and bound for the last item, rather than looking for one the list
        // has already laid out, so the result does not depend on the RecyclerView having been laid
        // out.
        MessageLayout list = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout();
        RecyclerView.Adapter adapter = list.getAdapter();
        // An empty list gives null, which lets waitFor use this method as its condition.
        if (adapter.getItemCount() == 0) return null;
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(adapter.getItemCount() - 1));
        adapter.bindViewHolder(row, adapter.getItemCount() - 1);
        // Also null when the last row holds no card view, for example when the newest message is
        // of another kind.
        return find(row.itemView, CustomMsgViewHolderSendCard.class);
    }

    private static <T> T find(View view, Class<T> type) {
        // Depth-first search returning the first view of the type, the root itself included; null
        // when none matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theOpenCardPickerClosesWhenTheChatScreenIsRecreated() {
        im.login("13800000001");
        ActivityController<ChatActivity> chat = ImServer.openChatController("10002");
        chat.get().findViewById(R.id.iv_send_card).performClick();
        // The picker is shown asynchronously, so the test waits until the fragment manager holds
        // it.
        ImServer.waitFor(() -> chat.get().getFragmentManager().findFragmentByTag("card") != null);
        // a rotation: the system makes the picker again, without its user
        chat.recreate();
        ShadowLooper.idleMainLooper();
        // After recreate the picker is gone, so no dialog is left without its chat.
        assertNull(chat.get().getFragmentManager().findFragmentByTag("card"));
    }

    @Test
    public void aChosenCardReachesThePeer() {
        im.login("13800000001");
        ChatActivity chat = ImServer.openChat("10002");
        chat.findViewById(R.id.iv_send_card).performClick();
        ImServer.waitFor(() -> chat.getFragmentManager().findFragmentByTag("card") != null);
        AlertDialog choose = (AlertDialog) ((DialogFragment) chat.getFragmentManager().findFragmentByTag("card")).getDialog();
        // the card's entries are ticked (the mobile first); the user leaves the mobile out
        find(choose.getWindow().getDecorView(), CheckBox.class).performClick();
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ImServer.waitFor(() -> drawn(chat) != null);
        // The sender's own card shows the edit label on tv_update.
        assertEquals("修改", drawn(chat).tv_update.getText().toString());

        // the own card's edit button opens the card editor, which saves with an SMS code to the mobile
        drawn(chat).tv_update.performClick();
        // The editor is built from the intent the chat started, so it gets the extras the card
        // passed.
        UpdateCardActivity edit = Robolectric.buildActivity(UpdateCardActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // The editor is prefilled with the sender's mobile.
        assertEquals("13800000001", ((EditText) edit.findViewById(R.id.mobile_edit)).getText().toString());
        edit.findViewById(R.id.tv_send_code).performClick();
        // The code is read straight from the server's store once the send-code request has reached
        // it.
        ImServer.waitFor(() -> im.server.store.smsCodes.containsKey("13800000001"));
        ((EditText) edit.findViewById(R.id.et_vert_code)).setText(im.server.store.smsCodes.get("13800000001"));
        ((EditText) edit.findViewById(R.id.et_qq_code)).setText("2612345");
        edit.findViewById(R.id.card_check_layout).performClick();
        edit.findViewById(R.id.tv_confirm).performClick();
        // The activity finishing marks the save as done, after which the user's card should hold
        // the new number.
        ImServer.waitFor(edit::isFinishing);
        assertEquals("2612345", ImServer.await(UserRepository2.getUserInfo("10001")).user_card.qq_number);

        // The peer logs in on the same server and opens the chat from its side.
        im.login("13800000002");
        ChatActivity peer = ImServer.openChat("10001");
        ImServer.waitFor(() -> drawn(peer) != null);
        CustomMsgViewHolderSendCard received = drawn(peer);
        assertEquals("小林", received.nick_name.getText().toString());
        // Rows for entries left out of the card are GONE; the unticked mobile shows no phone row.
        assertEquals(View.GONE, received.ll_phone.getVisibility());
        assertEquals("xiaolin26", received.tv_weixin.getText().toString());
        assertEquals(View.GONE, received.ll_qq.getVisibility());
        // On the peer's copy the same button opens the report screen instead of the editor.
        received.tv_update.performClick();
        // Looked up on the application's record of started activities.
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("send_card", report.getStringExtra("jump_tag"));
    }

    @Test
    public void aUserWithoutACardOpensTheEditorFromTheCardSent() {
        im.login("13800000002");
        ChatActivity chat = ImServer.openChat("10001");
        chat.findViewById(R.id.iv_send_card).performClick();
        ImServer.waitFor(() -> chat.getFragmentManager().findFragmentByTag("card") != null);
        ((AlertDialog) ((DialogFragment) chat.getFragmentManager().findFragmentByTag("card")).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ImServer.waitFor(() -> drawn(chat) != null);

        drawn(chat).tv_update.performClick();
        UpdateCardActivity edit = Robolectric.buildActivity(UpdateCardActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // A user without a card gets an editor whose mobile field is empty.
        assertEquals("", ((EditText) edit.findViewById(R.id.mobile_edit)).getText().toString());
    }
}
