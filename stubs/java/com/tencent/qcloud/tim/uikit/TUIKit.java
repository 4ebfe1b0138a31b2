/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.AppContext;
import app.chat.dialog.ImMessageListener;

public class TUIKit {
    private static Context appContext;
    private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();
    /** Parses each arriving message (the app's ImMessageListener) and hands it to the listeners by kind. */
    private static final ImMessageListener router = new ImMessageListener() {
        @Override
        public void onRecNewNotifyMsg(UserModel m, BaseCustomMsg customMsg) {
            for (IMEventListener l : listeners) l.onRecNewNotifyMsg(m, customMsg);
        }

        @Override
        public void onNewMessage(V2TIMMessage msg) {
            for (IMEventListener l : listeners) l.onNewMessage(msg);
        }

        @Override
        public void onRecNewCustomMsg(UserModel m, BaseCustomMsg customMsg) {
            for (IMEventListener l : listeners) l.onNewCustomMessage(m, customMsg);
        }

        @Override
        public void onRecNewNormalMsg(UserModel m, V2TIMMessage msg) {
            for (IMEventListener l : listeners) l.onRecNewNorMalMsg(m, msg);
        }
    };

    /** The service logged the account in elsewhere: the listeners hear onForceOffline. */
    private static final V2TIMSDKListener sdkListener = new V2TIMSDKListener() {
        // Only being kicked offline is forwarded, so onUserSigExpired never reaches the listeners,
        // unlike TUIKit, which also forwards the IM SDK's expired-sig event.
        @Override
        public void onKickedOffline() {
            for (IMEventListener l : listeners) l.onForceOffline();
        }
    };

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        configs.getGeneralConfig().setSDKAppId(sdkAppID);
        V2TIMManager.getInstance().initSDK(context, sdkAppID, configs.getSdkConfig());
        V2TIMManager.getInstance().addIMSDKListener(sdkListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(router);
        ConversationManagerKit.getInstance().init();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }

    /** Logs in to IM with the userSig the app server issued; the identity is kept for calls. */
    public static void login(final String userid, final String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getConfigs().getGeneralConfig().setUserSig(usersig);
                UserModel model = new UserModel();
                model.userId = userid;
                model.userSig = usersig;
                ProfileManager.getInstance().setUserModel(model);
                // the calling component listens for invites from the login on
                TRTCAVCallImpl.sharedInstance(AppContext.getContext());
                if (callback != null) callback.onSuccess(null);
                for (IMEventListener l : listeners) l.imLoginSuccess();
                // the unread badge starts from what waited for this user
                ConversationManagerKit.getInstance().loadConversation(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("TUIKit", code, desc);
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("TUIKit", code, desc);
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }
}
