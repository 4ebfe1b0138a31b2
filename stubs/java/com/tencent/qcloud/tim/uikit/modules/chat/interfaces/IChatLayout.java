/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import app.data.model.UserInfo2;

/** What the chat input asks of the chat it sits in. */
public interface IChatLayout {
    ChatInfo getChatInfo();

    UserInfo2 getChatUser();

    void showGiftDialog();

    void sendGift(GiftChatMsg msg);
}
