/*
 * Stand-in for the Tencent IM SDK v2 (a service with Android-only native libraries that cannot run
 * here). Called members only; keeps conversations and messages in memory, see V2TIMManager.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The IM service played in-process: every user's conversations and messages live in memory here,
 * one store per user id, so a message sent to a user who is not logged in waits in that user's
 * store with its unread count. One user is logged in at a time; callbacks and listeners are posted
 * on the main looper as the real SDK does.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Error codes as the service answers them. */
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_USER_SIG_INVALID = 70001;
    public static final int ERR_SVR_CALLBACK = 80002;
    public static final int ERR_LOGIN_KICKED_OFF_BY_OTHER = 6208;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();
    private static Handler mainHandler;

    /** user id -> (conversation id -> conversation), the service's storage. */
    static final Map<String, Map<String, V2TIMConversation>> stores = new HashMap<>();
    /** group id -> its members, as the app server named them at the last send into the group. */
    static final Map<String, Set<String>> groupMembers = new HashMap<>();

    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return signalingManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }

    /**
     * Ignores its arguments and always returns true, while the SDK sets itself up for sdkAppID and
     * can return false.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    /** The account logged in elsewhere (the server said so at a sync): this login ends and the listeners hear it. */
    void kickedOffline() {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        V2TIMCallbackHook.push(null, null);
        for (V2TIMSDKListener l : sdkListeners) l.onKickedOffline();
    }

    /**
     * Logs in with the userSig that the app server issued for this user. An empty id or sig is
     * refused, and so is a sig that the server (V2TIMCallbackHook) did not issue to this user. A
     * login as another user takes the place of the current one.
     */
    public void login(final String userID, final String userSig, final V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID)) {
            post(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        if (TextUtils.isEmpty(userSig)) {
            post(callback, ERR_USER_SIG_INVALID, "userSig is invalid");
            return;
        }
        // the app server that issued the userSig says whether it is good, and hands over what it
        // sent to this user meanwhile
        loginStatus = V2TIM_STATUS_LOGINING;
        V2TIMCallbackHook.ask("login", userID, null, null, userSig, new V2TIMCallbackHook.Done() {
            @Override
            public void done(int code, String info, org.json.JSONObject reply) {
                if (code != 0) {
                    loginStatus = loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
                    if (callback != null) callback.onError(code, info);
                    return;
                }
                loggedIn(userID);
                if (callback != null) callback.onSuccess();
                V2TIMCallbackHook.deliverAll(reply);
                V2TIMCallbackHook.push(userID, userSig);
            }
        });
    }

    private void loggedIn(String userID) {
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        store(userID);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        V2TIMCallbackHook.push(null, null);
        post(callback, 0, null);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /** The users' profiles (nickname, face) from the app server, asked off the main thread. */
    public void getUsersInfo(final List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<V2TIMUserFullInfo> list = new ArrayList<>();
                for (String id : userIDList) list.add(V2TIMCallbackHook.profile(id));
                postValue(callback, list);
            }
        }).start();
    }

    static Set<String> members(String groupID) {
        Set<String> set = groupMembers.get(groupID);
        if (set == null) groupMembers.put(groupID, set = new HashSet<>());
        return set;
    }

    static Map<String, V2TIMConversation> store(String userID) {
        Map<String, V2TIMConversation> map = stores.get(userID);
        if (map == null) stores.put(userID, map = new LinkedHashMap<>());
        return map;
    }

    static void runOnMain(Runnable r) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }

    static void post(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (code == 0) callback.onSuccess();
                else callback.onError(code, desc);
            }
        });
    }

    static <T> void postValue(final V2TIMValueCallback<T> callback, final T value) {
        if (callback == null) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    static <T> void postError(final V2TIMValueCallback<T> callback, final int code, final String desc) {
        if (callback == null) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }
}
