/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.base;

import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;

/** What the kit tells the app: login, being pushed offline, and each arriving message by kind. */
public abstract class IMEventListener {
    public void imLoginSuccess() {
    }

    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    /** Every message from a user other than the system account "1000". */
    public void onNewMessage(V2TIMMessage msg) {
    }

    /** A custom message from a user, parsed. */
    public void onNewCustomMessage(UserModel user, BaseCustomMsg msg) {
    }

    /** A custom message from the system account "1000". */
    public void onRecNewNotifyMsg(UserModel user, BaseCustomMsg msg) {
    }

    /** A message from a user that is not a custom message of the app. */
    public void onRecNewNorMalMsg(UserModel user, V2TIMMessage msg) {
    }
}
