/*
 * Stand-in for the Tencent IM SDK v2 (a service with Android-only native libraries that cannot run
 * here). Called members only; keeps conversations and messages in memory, see V2TIMManager.
 */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private static long seq;
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        return m;
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        // atUserList is ignored in this stub, so the result is a plain text message; the SDK's
        // version marks the listed users as mentioned in the group message.
        return createTextMessage(text);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem();
        m.customElem.data = data;
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        m.imageElem = new V2TIMImageElem();
        m.imageElem.path = imagePath;
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        m.soundElem = new V2TIMSoundElem();
        m.soundElem.path = soundPath;
        m.soundElem.duration = duration;
        return m;
    }

    /**
     * The type argument is ignored in this stub; the SDK's version keeps it as the video file's
     * format.
     */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;
        m.videoElem = new V2TIMVideoElem();
        m.videoElem.videoPath = videoFilePath;
        m.videoElem.snapshotPath = snapshotPath;
        m.videoElem.duration = duration;
        return m;
    }

    /** Sends as the logged-in user to a user (receiver) or a group (groupID). */
    public void sendMessage(V2TIMMessage message, final String receiver, final String groupID, final V2TIMValueCallback<V2TIMMessage> callback) {
        final String sender = V2TIMManager.getInstance().getLoginUser();
        if (sender == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.postError(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(receiver) && TextUtils.isEmpty(groupID)) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.postError(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no receiver");
            return;
        }
        final V2TIMMessage msg = message;
        String data = message.customElem != null ? new String(message.customElem.data)
                : message.textElem != null ? message.textElem.text : "";
        V2TIMCallbackHook.ask("send", sender, receiver, groupID, data, new V2TIMCallbackHook.Done() {
            @Override
            public void done(int code, String info, org.json.JSONObject reply) {
                if (code != 0) {
                    msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    if (callback != null) callback.onError(code, info);
                    return;
                }
                org.json.JSONArray room = reply == null ? null : reply.optJSONArray("members");
                if (room != null) {
                    // a group's members are the app server's: those of its room
                    V2TIMManager.members(groupID).clear();
                    for (int i = 0; i < room.length(); i++) V2TIMManager.members(groupID).add(room.optString(i));
                }
                deliver(sender, msg, receiver, groupID);
                if (callback != null) callback.onSuccess(msg);
                V2TIMCallbackHook.deliverAll(reply);
            }
        });
    }

    /**
     * The service's delivery: stores the message for the sender and for each receiver (the peer, or
     * every member of the group), counts it unread for them, and tells the logged-in user's
     * listeners. The stand-in server and tests use it to send as another account, e.g. the system
     * account "1000".
     */
    public void deliver(String sender, V2TIMMessage message, String receiver, String groupID) {
        boolean group = !TextUtils.isEmpty(groupID);
        V2TIMUserFullInfo profile = V2TIMCallbackHook.profile(sender);
        message.msgID = sender + "-" + (++seq);
        message.sender = sender;
        message.userID = group ? null : receiver;
        message.groupID = group ? groupID : null;
        message.nickName = profile.nickName;
        message.faceUrl = profile.faceUrl;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        message.self = true;
        message.read = true;
        List<String> receivers = new ArrayList<>();
        if (group) {
            V2TIMManager.members(groupID).add(sender);
            receivers.addAll(V2TIMManager.members(groupID));
            receivers.remove(sender);
        } else {
            receivers.add(receiver);
        }
        V2TIMManager.getConversationManager().add(sender, message, group ? groupID : receiver, group);
        for (String user : receivers) {
            final V2TIMMessage copy = message.copy();
            copy.self = false;
            copy.read = false;
            // a one-to-one message names its peer: for the receiver, the sender
            if (!group) copy.userID = sender;
            V2TIMManager.getConversationManager().add(user, copy, group ? groupID : sender, group);
            if (user.equals(V2TIMManager.getInstance().getLoginUser())) {
                V2TIMManager.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(copy);
                    }
                });
            }
        }
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    /** Up to count messages older than lastMsg (or the newest ones), newest first. */
    private void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.postError(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation c = V2TIMManager.store(user).get(conversationID);
        List<V2TIMMessage> result = new ArrayList<>();
        if (c != null) {
            List<V2TIMMessage> all = new ArrayList<>(c.messages);
            Collections.reverse(all);
            boolean started = lastMsg == null;
            for (V2TIMMessage m : all) {
                if (started && result.size() < count) result.add(m);
                if (lastMsg != null && m.msgID.equals(lastMsg.msgID)) started = true;
            }
        }
        V2TIMManager.postValue(callback, result);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    private void markRead(String conversationID, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.post(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation c = V2TIMManager.store(user).get(conversationID);
        if (c != null && c.unreadCount > 0) {
            c.unreadCount = 0;
            for (V2TIMMessage m : c.messages) m.read = true;
            V2TIMManager.getConversationManager().changed(user, c, false);
        }
        V2TIMManager.post(callback, 0, null);
    }

    /** Deletes the logged-in user's copies of these messages. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.post(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        for (V2TIMConversation c : V2TIMManager.store(user).values()) {
            for (Iterator<V2TIMMessage> it = c.messages.iterator(); it.hasNext(); ) {
                V2TIMMessage m = it.next();
                for (V2TIMMessage d : messages) {
                    if (m.msgID != null && m.msgID.equals(d.msgID)) {
                        m.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
                        if (!m.read && !m.excludedFromUnreadCount && c.unreadCount > 0) c.unreadCount--;
                        it.remove();
                        break;
                    }
                }
            }
        }
        V2TIMManager.post(callback, 0, null);
    }
}
