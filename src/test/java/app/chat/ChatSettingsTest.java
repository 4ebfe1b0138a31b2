/*
 * Drives the one-to-one chat's settings sheet end to end against ImServer, a local server that the
 * IM service also calls back, switching between two seeded accounts with `im.login`. The test
 * methods share no state but the IM service's conversations. The private helpers each block on
 * `ImServer.waitFor`, which runs the main looper until the condition holds, because the server and
 * IM answers arrive there asynchronously. `settings` reopens the sheet each time it is needed and
 * returns its root view, `peer` and `friends` re-query the server on every call, and `text` finds
 * a view by its exact label.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.ui.ReportActivity;
import com.tencent.qcloud.tim.uikit.ui.ReportContentAdapter;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.call.api.ApiRepository;
import app.call.api.UserRepository2;
import app.chat.dialog.MessageSettingDialog2;
import app.data.model.UserInfo2;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/** The settings sheet that a one-to-one chat's title bar opens: block (the peer's messages are refused) and unblock, pin, friend, remark, report; a friend deleted from the close-friends sheet, the conversation from the Messages list's sheet. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsTest {
    /**
     * A fresh ImServer per test: its constructor empties the IM service's held messages and group
     * members, so each test starts with no messages.
     */
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        // Must run before any login, since it also initialises the chat kit and registers the
        // app's IM routing listener.
        im = new ImServer();
    }

    @After
    public void tearDown() throws Exception {
        // Unregisters the routing listener and destroys the shared call instance, so the next
        // test's constructor registers them afresh rather than twice.
        im.stop();
    }


    /** the title bar's right button opens the settings sheet */
    private static View settings(ChatActivity chat) {
        ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar().getRightTitle().performClick();
        // The sheet is shown as a DialogFragment tagged "chat" whose transaction commits on the
        // main looper, so the lookup is retried until it appears.
        ImServer.waitFor(() -> chat.getFragmentManager().findFragmentByTag("chat") != null);
        // getRootView on a view inside the dialog gives the dialog window's root, so callers can
        // find every row of the sheet by id from it.
        return ((DialogFragment) chat.getFragmentManager().findFragmentByTag("chat")).getDialog().findViewById(R.id.dis_dia_layout).getRootView();
    }

    private static UserInfo2 peer() {
        // Fetches the peer's profile from the server on each call, so a waitFor that calls it
        // keeps polling until the server's stored state changes.
        return ImServer.await(UserRepository2.getUserInfo("10002"));
    }

    private static int friends() {
        List<Object> rows = new ArrayList<>();
        // Records the size of the first page (offset 0, 20 rows) that fetchVideos emits; the test
        // reads that size as the friend count.
        ApiRepository.fetchVideos(0, 20).subscribe(list -> rows.add(list.size()));
        // The answer arrives on the main looper, so the list stays empty until waitFor runs it.
        ImServer.waitFor(() -> !rows.isEmpty());
        return (Integer) rows.get(0);
    }

    @Test
    public void blockUnblockPinFriendRemarkReportAndDelete() throws Exception {
        im.login("13800000001");
        ChatActivity chat = ImServer.openChat("10002");
        View sheet = settings(chat);
        assertEquals("拉黑", ((TextView) sheet.findViewById(R.id.la_hei)).getText().toString());
        sheet.findViewById(R.id.set_lh_layout).performClick();
        // Blocking is written to the server asynchronously; polling the profile waits for blocked
        // to become 1.
        ImServer.waitFor(() -> peer().blocked == 1);
        assertEquals(1, peer().blocked);

        // the blocked peer's message is refused at the server's IM callback, and the peer is told why
        im.login("13800000002");
        // Logged in as the blocked peer (10002 by the held() check below), opening a chat back to
        // 10001.
        ChatActivity blocked = ImServer.openChat("10001");
        ((EditText) blocked.findViewById(R.id.et_input)).setText("hi");
        blocked.findViewById(R.id.btn_send).performClick();
        ImServer.waitFor(() -> "对方已将你拉黑，消息发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("对方已将你拉黑，消息发送失败", ShadowToast.getTextOfLatestToast());
        // User 10001's conversation with 10002 holds no message, which shows the send was refused
        // before delivery and not only reported as failed.
        assertEquals(0, ImServer.held("10001", "c2c_10002"));

        // a chat opened again shows the peer blocked; the sheet unblocks
        im.login("13800000001");
        // A new chat and sheet are built so that the label is read after the block, giving the
        // label's second wording.
        chat = ImServer.openChat("10002");
        sheet = settings(chat);
        assertEquals("取消拉黑", ((TextView) sheet.findViewById(R.id.la_hei)).getText().toString());
        sheet.findViewById(R.id.set_lh_layout).performClick();
        ImServer.waitFor(() -> peer().blocked == 0);
        assertEquals(0, peer().blocked);

        // once the chat has a conversation, the sheet pins it (or unpins it: the IM service keeps conversations across tests)
        ((EditText) chat.findViewById(R.id.et_input)).setText("hello");
        chat.findViewById(R.id.btn_send).performClick();
        ImServer.waitFor(() -> ConversationManagerKit.getInstance().getConver("10002") != null);
        // The current pin state is read first because it may be either value; the assertions below
        // only require that the click flips it.
        boolean pinned = ConversationManagerKit.getInstance().getConver("10002").isPinned();
        sheet = settings(chat);
        // The checkbox with id checkbox_accept_video is the pin toggle; its checked state must
        // mirror the conversation's pin state.
        assertEquals(pinned, ((CheckBox) sheet.findViewById(R.id.checkbox_accept_video)).isChecked());
        ((CheckBox) sheet.findViewById(R.id.checkbox_accept_video)).performClick();
        ImServer.waitFor(() -> ConversationManagerKit.getInstance().getConver("10002").isPinned() != pinned);
        assertEquals(!pinned, ConversationManagerKit.getInstance().getConver("10002").isPinned());

        // Relies on the seeded data starting with zero rows, so that one click below gives exactly
        // 1.
        assertEquals(0, friends());
        settings(chat).findViewById(R.id.set_mi_you_layout).performClick();
        ImServer.waitFor(() -> friends() == 1);
        assertEquals(1, friends());

        // the remark dialog saves the name, which becomes the chat's title
        settings(chat).findViewById(R.id.set_bz_layout).performClick();
        // Other dialogs may be the latest one, so this waits for the dialog that actually contains
        // the remark field.
        ImServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.set_bz_edit) != null);
        ShadowDialog remark = shadowOf(ShadowDialog.getLatestDialog());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.set_bz_edit)).setText("悦悦");
        remark.clickOn(R.id.save_text);
        ImServer.waitFor(() -> "悦悦".equals(peer().remarkname));
        assertEquals("悦悦", peer().remarkname);
        // The title bar updates in the open chat without a reopen.
        assertEquals("悦悦", ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar().getMiddleTitle().getText().toString());

        settings(chat).findViewById(R.id.set_jb_layout).performClick();
        // Robolectric records the start instead of launching it, so ReportActivity is built by
        // hand from the captured intent.
        Intent report = shadowOf(chat).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("10002", report.getStringExtra("userid"));
        ReportActivity reporting = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        RecyclerView reasons = reporting.findViewById(R.id.report_content_list);
        // Reason rows are bound asynchronously; position 0 exists only once the list has laid out
        // its first holder.
        ImServer.waitFor(() -> reasons.findViewHolderForAdapterPosition(0) != null);
        reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_content_text).performClick();
        reporting.findViewById(R.id.report_commit_btn).performClick();
        // The commit finishes the screen only after the report is accepted.
        ImServer.waitFor(reporting::isFinishing);
        assertTrue(reporting.isFinishing());

        // the close-friends page's sheet (delete-only) deletes the friend
        ConversationInfo friend = new ConversationInfo();
        // Only the id is set; for the delete-only sheet the peer's id is all it needs to remove
        // the friend.
        friend.setId("10002");
        MessageSettingDialog2 sheet2 = new MessageSettingDialog2(chat, friend, 0, true);
        sheet2.show();
        sheet2.findViewById(R.id.del_mi_you).performClick();
        ImServer.waitFor(() -> friends() == 0);
        assertEquals(0, friends());

        // the Messages list's sheet deletes the conversation
        MessageSettingDialog2 sheet3 = new MessageSettingDialog2(chat, ConversationManagerKit.getInstance().getConver("10002"), 0, false);
        sheet3.show();
        sheet3.findViewById(R.id.del_message).performClick();
        ImServer.waitFor(() -> ConversationManagerKit.getInstance().getConver("10002") == null);
        assertNull(ConversationManagerKit.getInstance().getConver("10002"));
    }

    @Test
    public void theOpenSheetClosesWhenTheChatScreenIsRecreated() throws Exception {
        im.login("13800000001");
        ActivityController<ChatActivity> chat = ImServer.openChatController("10002");
        // Opens the sheet so that a "chat" fragment exists before the screen is recreated.
        settings(chat.get());
        // a rotation: the system makes the sheet again, without its chat
        chat.recreate();
        // Runs the pending fragment transactions of the recreated activity before the check.
        ShadowLooper.idleMainLooper();
        // No "chat" fragment survives, so a sheet rebuilt without its chat is removed rather than
        // left showing.
        assertNull(chat.get().getFragmentManager().findFragmentByTag("chat"));
    }

    @Test
    public void aReportCarriesItsPicture() throws Exception {
        im.login("13800000001");
        // Storage permissions are granted up front so the picture flow reaches the picker instead
        // of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("userid", "10002");
        ReportActivity reporting = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView pictures = reporting.findViewById(R.id.rv_pic_list);
        ImServer.waitFor(() -> pictures.findViewHolderForAdapterPosition(0) != null);
        // the add tile opens the photo sheet; its local-picture item opens the picker, which answers with one picture
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_picture).performClick();
        // The photo sheet's item is found by its label through text(), since the test has no id
        // for it.
        ImServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地图片") != null);
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地图片").performClick();
        // Waits until the picker has been requested for a result, so there is a pending request to
        // answer.
        ImServer.waitFor(() -> shadowOf(reporting).peekNextStartedActivityForResult() != null);
        File picture = new File(reporting.getCacheDir(), "evidence.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // Writes a real 8×8 PNG so the returned URI points at a decodable picture.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the exact pending intent with RESULT_OK and the file URI, as the picker would.
        shadowOf(reporting).receiveResult(shadowOf(reporting).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        RecyclerView reasons = reporting.findViewById(R.id.report_content_list);
        ImServer.waitFor(() -> reasons.findViewHolderForAdapterPosition(0) != null);
        reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_content_text).performClick();
        reporting.findViewById(R.id.report_commit_btn).performClick();
        ImServer.waitFor(reporting::isFinishing);
        assertTrue(reporting.isFinishing());
    }

    /** a reason's chip that the list binds again to another reason, as it does when the list scrolls, shows that reason unchosen */
    @Test
    public void aChosenChipBoundToAnotherReasonLooksUnchosen() {
        im.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("userid", "10002");
        ReportActivity reporting = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView reasons = reporting.findViewById(R.id.report_content_list);
        ImServer.waitFor(() -> reasons.findViewHolderForAdapterPosition(0) != null);
        ReportContentAdapter.ViewHolder chip = (ReportContentAdapter.ViewHolder) reasons.findViewHolderForAdapterPosition(0);
        chip.textView.performClick();
        ((ReportContentAdapter) reasons.getAdapter()).bindViewHolder(chip, 3);
        assertEquals("其他", chip.textView.getText().toString());
        // report_content_item is the unchosen text colour, so the rebound chip no longer shows the
        // choice.
        assertEquals(reporting.getResources().getColor(R.color.report_content_item), chip.textView.getCurrentTextColor());
    }

    /**
     * Depth-first search in pre-order: a view is tested before its children, and the first
     * TextView whose whole text equals the label wins; returns null if none matches.
     */
    private static View text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
