/*
 * Drives IM start-up end to end against a StubServer on a free port. setUp points the IM callback
 * at that server through a system property, resets the Realm-backed DataCache and registers one
 * IMEventListener whose callbacks append to seen; tearDown undoes each step. The first test queues
 * messages at the server and shows that a login with a userSig the server never issued is refused.
 * It then lets ImManager.initTUIKit log in with the cached LoginInfo and checks the order in which
 * the login and both kinds of message reach the listener. The second test sends a gift the account
 * cannot afford and expects a failed send and a dispatch of what 501.
 */
package app.chat.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.rallarix.apppublicmodule.msg.custommsg.PaymentMsg;
import com.dalretec.torvatix.data.model.gift.GiftInMsg;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.rx.MessageDispatcher;
import app.chat.ImServer;
import app.call.model.delete.DataCache;
import app.call.model.delete.RealmManager;
import app.data.model.LoginInfo;
import stubserver.StubServer;

/** IM at app start through the stand-in server: login with the server's userSig, then what arrives is routed by kind. */
@RunWith(RobolectricTestRunner.class)
public class ImStartAndRoutingTest {
    private StubServer server;
    /**
     * Every listener callback appends here in arrival order. Login and raw messages add strings,
     * and custom messages add the parsed BaseCustomMsg, so assertions index by position and cast.
     */
    private final List<Object> seen = new ArrayList<>();
    private final IMEventListener listener = new IMEventListener() {
        @Override
        public void imLoginSuccess() {
            seen.add("login");
        }

        @Override
        public void onNewMessage(V2TIMMessage msg) {
            seen.add("message from " + msg.getSender());
        }

        @Override
        public void onNewCustomMessage(UserModel user, BaseCustomMsg msg) {
            seen.add(msg);
        }

        @Override
        public void onRecNewNotifyMsg(UserModel user, BaseCustomMsg msg) {
            seen.add(msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port, so every URL must read getPort after
        // construction, including the property set next.
        server = new StubServer(0);
        // The property must be in place before any TUIKit login, since the callback URL is read
        // from it; tearDown clears it again.
        System.setProperty("im.callback.url", "http://127.0.0.1:" + server.getPort() + "/im/callback.php");
        RealmManager.initRealm(RuntimeEnvironment.getApplication());
        // Removes any login config an earlier test saved, so the only config present is the one a
        // test saves itself.
        DataCache.getInstance().clearAll();
        // Registered before any login so that imLoginSuccess cannot be missed.
        TUIKit.addIMEventListener(listener);
    }

    @After
    public void tearDown() {
        TUIKit.removeIMEventListener(listener);
        TRTCAVCallImpl.destroySharedInstance();
        System.clearProperty("im.callback.url");
        // Stopped last, after the listener and the property that point at it have been removed.
        server.stop();
    }

    @Test
    public void loginAtStartThenSystemAndUserMessagesAreRouted() throws Exception {
        // the server sends, as other accounts, a payment notice from the system account and a text
        send("1000", "10001", "{\"type\":100,\"info\":{\"cmd\":\"payment\",\"goldcoin\":600}}");
        send("10002", "10001", "{\"type\":100,\"info\":{\"cmd\":\"TEXT\",\"msg\":\"hi\"}}");
        // Both messages were queued before this account logs in, so they must reach the listener
        // only after the login event; the index checks below rely on that.
        LoginInfo login = serverLogin();
        List<Integer> refused = new ArrayList<>();
        // The userSig "im-not-issued" was never issued by the server, so the login must fail with
        // exactly ERR_USER_SIG_INVALID. The later success therefore comes from the imtoken in the
        // saved config.
        TUIKit.login(login.userid, "im-not-issued", new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                refused.add(errCode);
            }
        });
        // Polls until the refusal callback has run; the list must then hold exactly one code.
        ImServer.waitFor(() -> !refused.isEmpty());
        assertEquals(Collections.singletonList(V2TIMManager.ERR_USER_SIG_INVALID), refused);
        // Saving the server's LoginInfo must come before initTUIKit, which logs in with the cached
        // userid and imtoken.
        DataCache.getInstance().saveInitConfig(login);

        ImManager.initTUIKit(RuntimeEnvironment.getApplication());
        // Four entries are expected: the login, the system's payment notice as a custom message,
        // and the user's text twice, first as a raw message and then as its parsed CommonTextMsg.
        ImServer.waitFor(() -> seen.size() >= 4);

        assertEquals("login", seen.get(0));
        // The payment from account 1000 arrives as a PaymentMsg with goldcoin 600, as in its JSON.
        // It precedes the user's text because it was sent first.
        assertEquals(600, ((PaymentMsg) seen.get(1)).goldcoin);
        assertEquals("message from 10002", seen.get(2));
        CommonTextMsg text = (CommonTextMsg) seen.get(3);
        assertEquals("hi", text.msg);
        // The sent JSON has no from field, so 10002 here is taken from the message's sender.
        assertEquals("10002", text.from);
        // the system account's conversation is removed, the user's stays
        List<String> ids = new ArrayList<>();
        // Conversation ids are "c2c_" plus the peer id. Only c2c_10002 may remain, so c2c_1000
        // must have been deleted when its notice arrived.
        for (V2TIMConversation c : ImServer.conversations()) ids.add(c.getConversationID());
        assertEquals(Collections.singletonList("c2c_10002"), ids);
    }

    @Test
    public void giftOnShortBalanceIsRefusedAndReportedAsRechargeNeeded() throws Exception {
        // the server prices the gift (爱心, 50 coins) by its id, whatever price the message names: more than the 40 coins
        List<Integer> dispatched = new ArrayList<>();
        // Each Message the dispatcher handles adds its what to dispatched on the main looper,
        // which ImServer.waitFor idles.
        MessageDispatcher.setHandler(new Handler(Looper.getMainLooper(), m -> dispatched.add(m.what)));
        List<Integer> errors = new ArrayList<>();
        LoginInfo login = serverLogin();
        // This time the real imtoken is used, with no callback; the wait below polls the SDK's
        // login status instead.
        TUIKit.login(login.userid, login.imtoken, null);
        ImServer.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        GiftChatMsg gift = new GiftChatMsg();
        gift.from = login.userid;
        gift.number = 1;
        gift.to = Collections.singletonList("10002");
        // The gift names id 2 with price 0. The server prices it by id, so the zero price does not
        // let the send through.
        gift.gift = new Gson().fromJson("{\"id\":\"2\",\"price\":0}", GiftInMsg.class);
        ChatInfo chat = new ChatInfo();
        chat.setId("10002");
        // The kit must have its current chat set to peer 10002 before sendMessage is called.
        C2CChatManagerKit chatManager = new C2CChatManagerKit();
        chatManager.setCurrentChatInfo(chat);
        chatManager.sendMessage(MessageInfoUtil.buildCustomMessage(gift.toJson()), false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                errors.add(errCode);
            }
        });
        // The wait is on the dispatcher, not on errors; errors.get(0) below assumes onError has
        // run by the time 501 is dispatched.
        ImServer.waitFor(() -> !dispatched.isEmpty());
        assertEquals(Collections.singletonList(501), dispatched);
        // The refusal's code must fall between 120200 and 130000 inclusive, the range this test
        // accepts.
        assertTrue(errors.get(0) >= 120200 && errors.get(0) <= 130000);
        MessageDispatcher.setHandler(null);
    }

    private void send(String from, String to, String data) throws Exception {
        // Only data is URL-encoded; from and to are digit ids and go into the form as they are.
        post("/im/send.php", "from=" + from + "&to=" + to + "&data=" + URLEncoder.encode(data, "UTF-8"));
    }

    /** A one-key login at the server: its reply carries the IM userSig (imtoken) of user 10001. */
    private LoginInfo serverLogin() throws Exception {
        // The reply is a JSON object whose data member is mapped to LoginInfo. A reply without
        // data makes fromJson return null.
        JsonObject reply = JsonParser.parseString(post("/user/quicklogin.php", "logintoken=onekey-13800000001")).getAsJsonObject();
        return new Gson().fromJson(reply.get("data"), LoginInfo.class);
    }

    private String post(String path, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // Any status other than 200 fails the calling test here, before the body is read.
        assertEquals(200, conn.getResponseCode());
        try (java.util.Scanner in = new java.util.Scanner(conn.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole body as one token; an empty body
            // throws NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }
}
