/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.dialog.ImMessageUtils;
import app.dravino.ui.CallStateManager;

/** Sends and loads the messages of the chat that is open (one peer or one group). */
public abstract class ChatManagerKit {
    public static final String MODULE = "ChatManagerKit";
    private ChatInfo currentChatInfo;

    protected abstract boolean isGroup();

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
    }

    public void destroyChat() {
        currentChatInfo = null;
    }

    /** Sends to the open chat. retry: the message is sent again after a failure. */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callback) {
        ChatInfo chat = currentChatInfo;
        if (chat == null) {
            if (callback != null) callback.onError(MODULE, V2TIMManager.ERR_INVALID_PARAMETERS, "no chat open");
            return;
        }
        send(message, isGroup() ? null : chat.getId(), isGroup() ? chat.getId() : null, callback);
    }

    /** Sends to a user whether or not a chat with that user is open; type 1 is one-to-one, 2 a group. */
    public void globSendMessage(MessageInfo message, String receiver, int type) {
        send(message, type == 2 ? null : receiver, type == 2 ? receiver : null, null);
    }

    private void send(final MessageInfo message, String receiver, String groupID, final IUIKitCallBack callback) {
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        message.setGroup(groupID != null);
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), receiver, groupID, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage msg) {
                message.setId(msg.getMsgID());
                message.setMsgTime(msg.getTimestamp());
                message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                if (callback != null) callback.onSuccess(message);
                ChatLayout.showSent(msg, receiver, groupID);
                // a call screen's chat, which is one-to-one, shows what was sent
                if (groupID == null) CallStateManager.getInstance().notifySendSuccess(ProfileManager.getInstance().getUserModel(), message);
            }

            @Override
            public void onError(int code, String desc) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                ImMessageUtils.handleErrorCode(code, desc);
                if (callback != null) callback.onError(MODULE, code, desc);
            }
        });
    }

    /** The page of history before lastMessage (or the newest page), oldest first; marks the chat read. */
    public void loadChatMessages(MessageInfo lastMessage, final IUIKitCallBack callback) {
        ChatInfo chat = currentChatInfo;
        if (chat == null) {
            if (callback != null) callback.onError(MODULE, V2TIMManager.ERR_INVALID_PARAMETERS, "no chat open");
            return;
        }
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                List<MessageInfo> infos = new ArrayList<>();
                for (V2TIMMessage m : list) {
                    MessageInfo info = MessageInfoUtil.createMessageInfo(m);
                    if (info != null) infos.add(info);
                }
                Collections.reverse(infos);
                if (callback != null) callback.onSuccess(infos);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(MODULE, code, desc);
            }
        };
        V2TIMMessage last = lastMessage == null ? null : lastMessage.getTimMessage();
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chat.getId(), 20, last, cb);
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chat.getId(), (V2TIMCallback) null);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chat.getId(), 20, last, cb);
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chat.getId(), (V2TIMCallback) null);
        }
    }
}
