package app.chat;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import app.call.api.UserRepository2;
import app.chat.dialog.ImManager;
import app.chat.notify.ChatEventListener;
import app.data.model.LoginInfo;
import app.net.LocalServer;
import app.session.SessionManager;
import io.reactivex.Single;

/** The stand-in server on a free loopback port as the app's server (and so the IM service's callback); logs a seeded account into both. */
public class ImServer extends LocalServer {
    private final ChatEventListener routing = new ChatEventListener();

    public ImServer() throws Exception {
        // the IM service keeps every user's messages in memory for the whole run: each test starts with none
        for (String name : new String[]{"stores", "groupMembers"}) {
            Field held = V2TIMManager.class.getDeclaredField(name);
            held.setAccessible(true);
            ((Map<?, ?>) held.get(null)).clear();
        }
        // as RabbitApplication does at a start after the user agreed to the terms (FIRST_START): the kit and the app's routing
        ImManager.initTUIKit(RuntimeEnvironment.getApplication());
        TUIKit.addIMEventListener(routing);
    }

    /** The app's login as the login screen makes it (server, then IM with the userSig the server issued), then the user's profile. */
    public LoginInfo login(String mobile) {
        return await(SessionManager.login(mobile, "pass1234", "").flatMap(login -> UserRepository2.refreshUser(login.userid).map(user -> login)));
    }

    /** The server sends as another user (/im/send.php): the IM service pushes it to the receiver while logged in (within a second), else at the next login. */
    public void serverSends(String from, String to, String data) throws Exception {
        post("/im/send.php", "from=" + from + "&to=" + to + "&data=" + URLEncoder.encode(data, "UTF-8"));
    }

    /** What the peer's device sends: the IM service asks the server first (as for any send), then delivers it. */
    public void peerSends(String from, String to, String data) throws Exception {
        post("/im/callback.php", "event=send&from=" + from + "&to=" + to + "&data=" + URLEncoder.encode(data, "UTF-8"));
        V2TIMMessageManager messages = V2TIMManager.getMessageManager();
        int before = held(to, "c2c_" + from);
        messages.deliver(from, messages.createCustomMessage(data.getBytes(StandardCharsets.UTF_8)), to, null);
        waitFor(() -> held(to, "c2c_" + from) > before);
    }

    /** The logged-in user's conversations, newest first, once the IM service lists any (it answers on the main looper). */
    public static List<V2TIMConversation> conversations() {
        List<V2TIMConversation> list = new ArrayList<>();
        waitFor(() -> {
            V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
                @Override
                public void onSuccess(V2TIMConversationResult r) {
                    list.clear();
                    list.addAll(r.getConversationList());
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
            return !list.isEmpty();
        });
        return list;
    }

    /** How many messages the IM service holds in one of a user's conversations ("c2c_" + peer, "group_" + group): it grows at each delivery. */
    public static int held(String user, String conversationID) throws Exception {
        Field stores = V2TIMManager.class.getDeclaredField("stores");
        stores.setAccessible(true);
        Map<?, ?> conversations = (Map<?, ?>) ((Map<?, ?>) stores.get(null)).get(user);
        Object conversation = conversations == null ? null : conversations.get(conversationID);
        if (conversation == null) return 0;
        Field messages = conversation.getClass().getDeclaredField("messages");
        messages.setAccessible(true);
        return ((List<?>) messages.get(conversation)).size();
    }

    private void post(String path, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        conn.getInputStream().close();
    }

    /** The value of a request that answers on the main looper. */
    public static <T> T await(Single<T> request) {
        List<T> done = new ArrayList<>();
        request.subscribe(done::add, e -> { throw new AssertionError(e); });
        waitFor(() -> !done.isEmpty());
        return done.get(0);
    }

    @Override
    public void stop() {
        super.stop();
        TUIKit.removeIMEventListener(routing);
        TRTCAVCallImpl.destroySharedInstance();
    }

    /** The one-to-one chat with peer, opened as the app opens it (a ChatInfo of type 1 in the intent). */
    public static ChatActivity openChat(String peer) {
        return openChatController(peer).get();
    }

    /** The same chat, with its controller, as a test that recreates the screen needs it. */
    public static ActivityController<ChatActivity> openChatController(String peer) {
        ChatInfo chat = new ChatInfo();
        chat.setType(1);
        chat.setId(peer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", chat);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        waitFor(() -> controller.get().findViewById(R.id.et_input) != null);
        return controller;
    }

    /** Runs the main looper until done holds (the server and the IM service answer on their own threads). */
    public static void waitFor(Callable<Boolean> done) {
        app.presenter.LoggedInServer.waitFor(done);
    }
}
