/*
 * Exercises the chat input's non-text sends as 13800000001 chatting with 10002: an album photo, a
 * held voice recording, and phrases from the phrase page that an empty send opens. Results are
 * checked on both ends. waitSent waits until the chat's last shown message reports sent.
 * lastMessageOf logs in as the peer and reads its newest conversation, which must be the one with
 * 10001. The phrase page is kept as a controller so a test can pause and resume it.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.valtaren.tim_lib.AddFulLangugeActivity;
import cn.valtaren.tim_lib.NewUsefuLanguageActivity;
import cn.valtaren.tim_lib.SelectPhotoDialog2;

import com.dalretec.torvatix.net.ApiGenerator;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.rx.AppSingleton;
import api.rx.ResponseTransformer;
import app.call.api.ApiRepository;
import app.nearby.api.NearbyApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sends other than text from the chat input: a photo from the album and a held-down voice recording reach the peer as image and sound
 * messages; send with an empty input opens the phrase page, whose phrases (text and picture) are added, deleted and picked into the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatInputTest {
    private ImServer im;
    private ChatActivity chat;
    /**
     * Set by openPhrasePage, so a test can drive the page's lifecycle after adding a phrase.
     */
    private ActivityController<NewUsefuLanguageActivity> phrasePage;

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
        // Granted before the chat opens, so taking pictures, reading files and recording go ahead
        // without a system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        im.login("13800000001");
        chat = ImServer.openChat("10002");
    }


    @After
    public void tearDown() throws Exception {
        im.stop();
    }

    @Test
    public void aPhotoFromTheAlbumReachesThePeerAsAnImage() throws Exception {
        File photo = new File(chat.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.iv_input_pic).performClick();
        // the action sheet: take a photo, or choose from the album
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The pick starts after the sheet's click is handled, so the test waits for it, then
        // answers with the PNG's file URI as the album's result.
        ImServer.waitFor(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitSent();

        // Logging in as the peer switches account; the image must arrive with a path to a file
        // that exists.
        V2TIMMessage got = lastMessageOf("13800000002");
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, got.getElemType());
        assertTrue(new File(got.getImageElem().getPath()).exists());
    }

    @Test
    public void aHeldDownRecordingReachesThePeerAsVoice() {
        // the voice switch swaps the text box for the hold-to-talk button
        chat.findViewById(R.id.voice_input_switch).performClick();
        View mic = chat.findViewById(R.id.chat_voice_input);
        assertEquals(View.VISIBLE, mic.getVisibility());
        // Held for 3 seconds and released at the same height it was pressed, so the recording
        // counts and is sent with a 3 second duration.
        hold(mic, 3000, 10);
        waitSent();

        V2TIMMessage got = lastMessageOf("13800000002");
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, got.getElemType());
        assertEquals(3, got.getSoundElem().getDuration());
    }

    @Test
    public void aRecordingUnderASecondOrSwipedUpIsNotSent() {
        chat.findViewById(R.id.voice_input_switch).performClick();
        View mic = chat.findViewById(R.id.chat_voice_input);
        // Half a second is too short to send.
        hold(mic, 500, 10);
        // held long enough, but let go 150 px above where it was pressed
        hold(mic, 3000, -140);

        // Neither attempt may leave any message in the chat, not even a failed one.
        assertTrue(((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout().getMessages().isEmpty());
    }

    /**
     * Presses at (10, 10) and runs the main looper for ms milliseconds so the recorder's clock
     * advances. It then releases at releaseY and flushes the looper so the release is handled. A
     * releaseY below 10 releases above the press point.
     */
    private static void hold(View mic, long ms, float releaseY) {
        mic.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, releaseY, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPhraseAddedOnThePhrasePageIsPickedIntoTheChat() throws Exception {
        NewUsefuLanguageActivity phrases = openPhrasePage();
        phrases.findViewById(R.id.word_add_ll).performClick();
        AddFulLangugeActivity add = Robolectric.buildActivity(AddFulLangugeActivity.class,
                shadowOf(phrases).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_languge)).setText("晚上好，在忙吗？");
        // Save closes the add page once it has stored the phrase, and the wait covers that round
        // trip.
        add.findViewById(R.id.tv_save_languge).performClick();
        ImServer.waitFor(add::isFinishing);
        assertTrue(add.isFinishing());

        // back on the page, the list reloads; a tap sends the phrase and closes the page
        phrasePage.pause().resume();
        // The pause and resume make the page reload its list, which must then show the one new
        // phrase.
        RecyclerView list = phraseList(phrases, 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(phrases.isFinishing());
        // The page finishes with result code 123, and the chat then shows the phrase as one new
        // message.
        assertEquals(123, shadowOf(phrases).getResultCode());
        // the open chat shows what the page sent
        waitSent();
        assertEquals(1, ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout().getMessages().size());

        V2TIMMessage got = lastMessageOf("13800000002");
        // The phrase goes out as custom data whose info object carries the text and the refer
        // value userhi.
        JSONObject sent = new JSONObject(new String(got.getCustomElem().getData())).getJSONObject("info");
        assertEquals("晚上好，在忙吗？", sent.getString("msg"));
        assertEquals("userhi", sent.getString("refer"));
    }

    @Test
    public void aPictureUploadedOnThePhrasePageIsPickedIntoTheChat() throws Exception {
        File picture = new File(chat.getCacheDir(), "hello.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NewUsefuLanguageActivity phrases = openPhrasePage();
        // The photo button opens a SelectPhotoDialog2 fragment, and the looper must run before it
        // is attached.
        phrases.findViewById(R.id.photo_add_ll).performClick();
        ShadowLooper.idleMainLooper();
        SelectPhotoDialog2 choose = (SelectPhotoDialog2) phrases.getSupportFragmentManager().getFragments().get(0);
        // Its album entry starts a pick for a result, answered with the PNG's URI in the same way
        // as the chat's own album pick.
        choose.getView().findViewById(R.id.rl_dialog_album).performClick();
        ImServer.waitFor(() -> shadowOf(phrases).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(phrases).getNextStartedActivityForResult().intent;
        shadowOf(phrases).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // uploaded, then kept as a picture phrase
        ImServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // photo_ll switches the page to picture phrases, where the uploaded picture is the only
        // row.
        phrases.findViewById(R.id.photo_ll).performClick();
        phraseList(phrases, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(phrases.isFinishing());

        V2TIMMessage got = lastMessageOf("13800000002");
        JSONObject sent = new JSONObject(new String(got.getCustomElem().getData())).getJSONObject("info");
        // A picked picture goes out as a chat_pic command whose URL points under the server's
        // uploads.
        assertEquals("chat_pic", sent.getString("cmd"));
        assertTrue(sent.getString("pic_url").contains("/uploads/"));
    }

    @Test
    public void aLongPressedPhraseIsDeletedOnConfirm() {
        // A phrase is created straight through the API before the page opens, so the page starts
        // with one row.
        ImServer.await(ApiGenerator.create(NearbyApi.class).addSayHello("你好").compose(ResponseTransformer.getInstance(AppSingleton.class)));
        NewUsefuLanguageActivity phrases = openPhrasePage();
        RecyclerView list = phraseList(phrases, 1);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The long press opens a confirm dialog whose save_text button confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.save_text).performClick();
        ImServer.waitFor(() -> list.getAdapter().getItemCount() == 0);

        assertEquals(0, list.getAdapter().getItemCount());
        // The server's text category is then empty too, so the delete reached the server and not
        // just the list.
        assertEquals(0, ImServer.await(ApiRepository.fetchCategory(NewUsefuLanguageActivity.EXTRA_SIXIN_TEXT)).data.size());
    }

    @Test
    public void myPhrasesAreAChatsQuickRepliesAndATapSendsOne() throws Exception {
        // A phrase added through the API must show as the only quick reply in a chat with 10003.
        ImServer.await(ApiGenerator.create(NearbyApi.class).addSayHello("你好呀").compose(ResponseTransformer.getInstance(AppSingleton.class)));
        ChatActivity other = ImServer.openChat("10003");
        RecyclerView replies = other.findViewById(R.id.quick_reply);
        // Measured and laid out by hand so that holder 0 exists to be clicked.
        replies.measure(0, 0);
        replies.layout(0, 0, 1080, 200);
        assertEquals(1, replies.getAdapter().getItemCount());
        replies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quick_reply_text).performClick();
        // Sending a quick reply hides the reply strip.
        assertEquals(View.GONE, replies.getVisibility());

        V2TIMMessage got = lastMessageOf("13800000003");
        assertEquals("你好呀", new JSONObject(new String(got.getCustomElem().getData())).getJSONObject("info").getString("msg"));
    }

    /** Send with nothing typed opens the phrase page for a result. */
    private NewUsefuLanguageActivity openPhrasePage() {
        // With the input empty, send starts the phrase page instead, with request code 123.
        chat.findViewById(R.id.btn_send).performClick();
        ShadowActivity.IntentForResult next = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(123, next.requestCode);
        phrasePage = Robolectric.buildActivity(NewUsefuLanguageActivity.class, next.intent).setup();
        return phrasePage.get();
    }

    /** The page's phrase list once it shows count rows, laid out. */
    private static RecyclerView phraseList(NewUsefuLanguageActivity page, int count) {
        RecyclerView list = page.findViewById(R.id.pull_recycler_view);
        // Waits for the asynchronous load to reach count rows, then lays the list out so its
        // holders exist.
        ImServer.waitFor(() -> list.getAdapter().getItemCount() == count);
        assertEquals(count, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Until the last message the chat shows has gone out. */
    private void waitSent() {
        List<MessageInfo> shown = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout().getMessages();
        // Waits until the list is non-empty and its last message has MSG_STATUS_SEND_SUCCESS; the
        // status of earlier messages is not checked.
        ImServer.waitFor(() -> !shown.isEmpty() && shown.get(shown.size() - 1).getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS);
    }

    /** The newest message of the account's newest conversation, once it has one. */
    private V2TIMMessage lastMessageOf(String mobile) {
        // Logs in as that account, which changes the current session for the rest of the test; its
        // newest conversation must be the one with 10001.
        im.login(mobile);
        List<V2TIMConversation> list = ImServer.conversations();
        assertEquals("c2c_10001", list.get(0).getConversationID());
        return list.get(0).getLastMessage();
    }
}
