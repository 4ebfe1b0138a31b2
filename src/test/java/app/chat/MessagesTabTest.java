/*
 * Opens MainActivity on its Messages tab against a fresh ImServer in each test and checks every
 * page through its real views: the conversation list with its popup menu and long-press dialog,
 * the close-friends list, the call log, and the visitors WebView. Data reaches the app either as
 * messages waiting at login (serverSends before login) or as live deliveries (peerSends after
 * login). The helpers select a tab and wait for the pager, force a phone-sized layout so
 * RecyclerView rows exist, and reach the private popup by reflection. main is kept so tearDown can
 * destroy the activity before the server stops.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.lm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.lm.module.MainActivity;
import com.rallarix.lm.module.home.FriendDetailsActivity;
import com.rallarix.lm.module.msg.ConversationFragment;
import com.rallarix.lm.module.msg.fragment.Conversation_fragment;
import com.rallarix.lm.module.msg.fragment.Intimate_fragment;
import com.rallarix.lm.module.msg.fragment.Visitor_fragment;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.call.api.ApiRepository;
import app.data.model.FriendInfo;
import app.dravino.CallManager;
import cn.valtaren.tim_lib.avchat.AudioCallActivity;
import cn.valtaren.tim_lib.avchat.DraviNoSelectDialog;
import cn.valtaren.tim_lib.avchat.Microphone;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The Messages tab of the main screen and its pages: chats (unread, all read, pin, delete), close friends, call log and visitors. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {
    private ImServer im;
    /**
     * Set by every openMessages call and destroyed in tearDown before im.stop(). One test destroys
     * it and opens the tab again, which replaces it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
    }

    @After
    public void tearDown() throws Exception {
        // Stays null when a test never opened the tab.
        if (main != null) main.destroy();
        im.stop();
    }

    /** MainActivity on its Messages tab, as the tab bar opens it. */
    private ConversationFragment openMessages() {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.EXTRA_TAB_POSITION, 2)).setup();
        // The fragment can be listed before its view exists, and its layouts can only be read once
        // getView() is non-null.
        ImServer.waitFor(() -> main.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConversationFragment && f.getView() != null));
        return (ConversationFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConversationFragment).findFirst().get();
    }

    /** The tab's page at position (0 chats, 1 close friends, 2 call log, 3 visitors), selected as a tap on its tab does. */
    private <T extends View> T page(ConversationFragment messages, int position, Class<T> type) {
        messages.tabLayout.getTabAt(position).select();
        // Searching the children only after the current item matches means the selected page has
        // been added.
        ImServer.waitFor(() -> messages.coordinator_viewpager.getCurrentItem() == position);
        // The page is found by its class among the pager's children, not by index. If none
        // matches, the AssertionError names the class.
        for (int i = 0; i < messages.coordinator_viewpager.getChildCount(); i++) {
            if (type.isInstance(messages.coordinator_viewpager.getChildAt(i))) return type.cast(messages.coordinator_viewpager.getChildAt(i));
        }
        throw new AssertionError("no page " + type);
    }

    /** The row at position, laid out as on a phone's screen. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // the list is measured and laid out at an exact 1080×1920 before the row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The popup menu of the title's right icon: the view with that id in it. */
    private View menu(ConversationFragment messages, int id) throws Exception {
        messages.page_title_right_icon.performClick();
        // The popup is created by the click and held in a private field, read by reflection, so
        // that field must stay named popupWindow.
        Field popup = ConversationFragment.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        return ((PopupWindow) popup.get(messages)).getContentView().findViewById(id);
    }

    @Test
    public void anUnreadChatIsListedAndMarkedAllRead() throws Exception {
        // Sent before login, so the message is waiting when the user logs in. Its JSON is a type
        // 100 custom message whose info.cmd TEXT carries msg.
        im.serverSends("10002", "10001", "{\"type\":100,\"info\":{\"cmd\":\"TEXT\",\"msg\":\"hi\"}}");
        im.login("13800000001");
        ConversationFragment messages = openMessages();
        ConversationListLayout list = ((ConversationLayout) messages.getView().findViewById(R.id.conversation_layout)).getConversationList();
        ImServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The conversation id is the peer's user id, and the title is its nickname.
        assertEquals("10002", list.getAdapter().getItem(0).getId());
        assertEquals("阿悦", list.getAdapter().getItem(0).getTitle());
        assertEquals(1, list.getAdapter().getItem(0).getUnRead());
        // under the name, the last message: a custom text by its words
        ArrayList<View> last = new ArrayList<>();
        // findViewsWithText matches views whose text contains "hi", ignoring case, so exactly one
        // view in the row may show it.
        row(list, 0).findViewsWithText(last, "hi", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, last.size());

        menu(messages, R.id.msg_pop_allread).performClick();
        // The wait is on the kit's total, and the row's own count is checked afterwards.
        ImServer.waitFor(() -> ConversationManagerKit.getInstance().getUnreadTotal() == 0);
        assertEquals(0, ConversationManagerKit.getInstance().getUnreadTotal());
        assertEquals(0, list.getAdapter().getItem(0).getUnRead());
    }

    @Test
    public void theSystemAccountsConversationThatTheAppDeletesIsNotListed() throws Exception {
        // what waited at login: two notices from the system account "1000" (the app deletes its conversation), then a chat
        im.serverSends("1000", "10001", "{\"type\":100,\"info\":{\"cmd\":\"TaskAd\",\"gold\":\"10\"}}");
        im.serverSends("1000", "10001", "{\"type\":100,\"info\":{\"cmd\":\"TaskAd\",\"gold\":\"10\"}}");
        im.serverSends("10002", "10001", "{\"type\":100,\"info\":{\"cmd\":\"TEXT\",\"msg\":\"hi\"}}");
        im.login("13800000001");
        ConversationListLayout list = ((ConversationLayout) openMessages().getView().findViewById(R.id.conversation_layout)).getConversationList();
        // Waiting for exactly one row with the chat covers the moment the system account's
        // conversation is listed and then removed.
        ImServer.waitFor(() -> list.getAdapter().getItemCount() == 1 && "10002".equals(list.getAdapter().getItem(0).getId()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("10002", list.getAdapter().getItem(0).getId());
    }

    @Test
    public void aPeersMessageIsAnnouncedUnderItsNickname() throws Exception {
        im.login("13800000001");
        // from 晴天 (10003), whose chat no screen has open
        // no screen in front and no drawing over other apps: a notification
        im.peerSends("10003", "10001", "{\"type\":100,\"info\":{\"cmd\":\"TEXT\",\"msg\":\"hi\"}}");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With no activity in front, the peer's message becomes a notification titled with the
        // sender's nickname.
        ImServer.waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals("晴天", String.valueOf(shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        // allowed to draw over other apps: the floating bubble
        ShadowSettings.setCanDrawOverlays(true);
        im.peerSends("10003", "10001", "{\"type\":100,\"info\":{\"cmd\":\"TEXT\",\"msg\":\"hello\"}}");
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        ArrayList<View> named = new ArrayList<>();
        ImServer.waitFor(() -> {
            // named keeps views from earlier checks; only emptiness is tested, so duplicates do no
            // harm.
            for (View window : windows.getViews()) window.findViewsWithText(named, "晴天", View.FIND_VIEWS_WITH_TEXT);
            return !named.isEmpty();
        });
        assertTrue(!named.isEmpty());
    }

    @Test
    public void unreadChatsArePinnedFromTheMenuAndOneIsDeletedFromItsLongPress() throws Exception {
        im.serverSends("10002", "10001", "{\"type\":100,\"info\":{\"cmd\":\"TEXT\",\"msg\":\"hi\"}}");
        im.serverSends("10003", "10001", "{\"type\":100,\"info\":{\"cmd\":\"TEXT\",\"msg\":\"hello\"}}");
        im.login("13800000001");
        ConversationFragment messages = openMessages();
        ConversationListLayout list = ((ConversationLayout) messages.getView().findViewById(R.id.conversation_layout)).getConversationList();
        ImServer.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Both conversations are unread, so pinning all unread chats must pin both.
        menu(messages, R.id.msg_top_allunread).performClick();
        ImServer.waitFor(() -> list.getAdapter().getItem(0).isPinned() && list.getAdapter().getItem(1).isPinned());
        assertTrue(list.getAdapter().getItem(0).isPinned() && list.getAdapter().getItem(1).isPinned());

        // The id is taken before the delete, so the check below can show the remaining
        // conversation is the other one.
        String deleted = list.getAdapter().getItem(0).getId();
        row(list, 0).performLongClick();
        // The long press shows a dialog, and its delete item removes that conversation.
        ShadowDialog.getLatestDialog().findViewById(R.id.del_message).performClick();
        ImServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // the IM service keeps the other one, still pinned
        List<V2TIMConversation> left = ImServer.conversations();
        assertEquals(1, left.size());
        // In a one-to-one conversation, getUserID is the peer's id.
        assertTrue(!deleted.equals(left.get(0).getUserID()) && left.get(0).isPinned());
    }

    @Test
    public void aFollowedBackUserIsACloseFriendWithItsUnreadMessagesUntilAllRead() throws Exception {
        im.login("13800000001");
        // 10002 follows 10001 (seeded); 10001 follows back from the profile
        FriendDetailsActivity profile = Robolectric.buildActivity(FriendDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class).putExtra("friendid", "10002")).setup().get();
        // Waits until the profile has loaded and the follow button is usable before tapping it.
        ImServer.waitFor(() -> profile.mBtnFollow.isEnabled() && "阿悦".contentEquals(profile.iv_name.getText()));
        profile.mBtnFollow.performClick();
        // The button's text changes to the followed state once the server has accepted the follow.
        ImServer.waitFor(() -> "已关注".contentEquals(profile.mBtnFollow.getText()));
        im.peerSends("10002", "10001", "{\"type\":100,\"info\":{\"cmd\":\"TEXT\",\"msg\":\"hi\"}}");

        // the page loads its rows twice (as it is built and as its tab is selected); the loads go out on the calling thread, so
        // both have answered when the rows are there (one answering after the tap would bring its unread count back)
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ConversationFragment messages = openMessages();
        Intimate_fragment friends = page(messages, 1, Intimate_fragment.class);
        BaseQuickAdapter<FriendInfo, ?> rows = (BaseQuickAdapter<FriendInfo, ?>) friends.mConversationList.getAdapter();
        ImServer.waitFor(() -> rows.getData().size() == 1);
        RxJavaPlugins.reset();
        assertEquals("10002", rows.getItem(0).to_userid);
        // unreadmsgnum and lastmsg come as strings, so the counts compare as text.
        assertEquals("1", rows.getItem(0).unreadmsgnum);
        assertEquals("hi", rows.getItem(0).lastmsg);

        menu(messages, R.id.msg_pop_allread).performClick();
        ImServer.waitFor(() -> "0".equals(rows.getItem(0).unreadmsgnum));
        assertEquals("0", rows.getItem(0).unreadmsgnum);
        // The server's list, fetched with ApiRepository.fetchVideos(0, 20), must also report 0, so
        // marking all read reached the server and not only the adapter.
        assertEquals("0", ImServer.await(ApiRepository.fetchVideos(0, 20).firstOrError()).get(0).unreadmsgnum);
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aCallThatEndedIsInTheCallLogAndCallsBack() throws Exception {
        im.login("13800000001");
        // A plain Activity is the starting context, and its next started activity is the call
        // screen that is built below.
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        // RECORD_AUDIO is granted before startCallWithPermission runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CallManager.getInstance().startCallWithPermission(profile, 1, "10002");
        ActivityController<AudioCallActivity> screen = Robolectric.buildActivity(AudioCallActivity.class, shadowOf(profile).getNextStartedActivity()).setup();
        AudioCallActivity call = screen.get();
        // the room, and the invite delivered to the callee, who can only answer it then
        ImServer.waitFor(() -> TRTCAVCallImpl.sharedInstance(call).getCurRoomId() != null && ImServer.held("10002", "c2c_10001") > 0);
        // The callee accepts by sending an accept CallModel for the caller's current room,
        // delivered as a peer message.
        im.peerSends("10002", "10001", new CallModel(CallModel.ACTION_ACCEPT, TRTCAVCallImpl.sharedInstance(call).getCurRoomId(), 1).toJson());
        // The control panel is shown once the call has been accepted.
        ImServer.waitFor(() -> call.v_control.isShown());
        call.findViewById(R.id.btn_endcall).performClick();
        ImServer.waitFor(call::isFinishing);
        // The call screen is destroyed before the tab opens, so the ended call is what the log
        // lists.
        screen.destroy();

        Conversation_fragment log = page(openMessages(), 2, Conversation_fragment.class);
        // Exactly one log row is expected: the call that just ended.
        ImServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) log.call_log_list.getAdapter()).getData().size() == 1);
        View row = row(log.call_log_list, 0);
        assertEquals("阿悦", ((TextView) row.findViewById(R.id.iv_name)).getText().toString());
        // The row shows the peer's nickname and the outgoing voice-call label.
        assertEquals("语音通话去电", ((TextView) row.findViewById(R.id.call_type)).getText().toString());

        // calling back: the choice of call at the peer's rates, then the call screen
        row.findViewById(R.id.call_back_text).performClick();
        ImServer.waitFor(() -> main.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DraviNoSelectDialog && f.getView() != null));
        DraviNoSelectDialog choice = (DraviNoSelectDialog) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DraviNoSelectDialog).findFirst().get();
        // The choice shows the peer's voice rate of 20 coins per minute.
        assertEquals("语音通话（20金币/分钟）", choice.tvAudio.getText().toString());
        // Earlier started intents are cleared, so the assertion below sees only what the tap
        // starts.
        shadowOf(main.get()).clearNextStartedActivities();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        choice.tvAudio.performClick();
        assertEquals(AudioCallActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // the call's signals (invite, hang-up) are in 10002's chat with 10001, but no unread message on its badge
        main.destroy();
        im.login("13800000002");
        ConversationListLayout list = ((ConversationLayout) openMessages().getView().findViewById(R.id.conversation_layout)).getConversationList();
        ImServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("10001", list.getAdapter().getItem(0).getId());
        assertEquals(0, list.getAdapter().getItem(0).getUnRead());
        // Call signals land in the chat but raise neither the row's unread count nor the main
        // badge.
        assertEquals(View.GONE, main.get().unreadBadgeView.getVisibility());
    }

    @Test
    public void whoOpenedMyProfileIsOnTheVisitorsPage() throws Exception {
        im.login("13800000002");
        ActivityController<FriendDetailsActivity> profile = Robolectric.buildActivity(FriendDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class).putExtra("friendid", "10001")).setup();
        // Loading 10001's profile while logged in as 10002 records the visit on the server.
        ImServer.waitFor(() -> "小林".contentEquals(profile.get().iv_name.getText()));
        profile.destroy();
        im.login("13800000001");

        WebView web = page(openMessages(), 3, Visitor_fragment.class).webview;
        // the WebView's request: the page's address with the app's headers
        HttpURLConnection conn = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        for (Map.Entry<String, String> header : shadowOf(web).getLastAdditionalHttpHeaders().entrySet()) {
            conn.setRequestProperty(header.getKey(), header.getValue());
        }
        String page;
        try (InputStream in = conn.getInputStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("<a href=\"valtaren://userinfo?userid=10002\">") && page.contains("阿悦"));
        // a tap on the visitor opens its profile
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "valtaren://userinfo?userid=10002");
        assertEquals(FriendDetailsActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
