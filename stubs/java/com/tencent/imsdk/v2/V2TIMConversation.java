/*
 * Stand-in for the Tencent IM SDK v2 (a service with Android-only native libraries that cannot run
 * here). Called members only; keeps conversations and messages in memory, see V2TIMManager.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String conversationID;
    int type;
    String userID;
    String groupID;
    int unreadCount;
    boolean pinned;
    /** the peer's profile (one-to-one only) */
    V2TIMUserFullInfo peer;
    final List<V2TIMMessage> messages = new ArrayList<>();

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The peer's nickname from its profile, else from its last message, else its id. */
    public String getShowName() {
        if (type == V2TIM_C2C) {
            if (peer != null && peer.nickName != null && !peer.nickName.isEmpty()) return peer.nickName;
            for (int i = messages.size() - 1; i >= 0; i--) {
                V2TIMMessage m = messages.get(i);
                if (!m.self && m.nickName != null && !m.nickName.isEmpty()) return m.nickName;
            }
            return userID;
        }
        // A group shows its id here, while the SDK shows the group's name.
        return groupID;
    }

    public String getFaceUrl() {
        // A group gives null here, while the SDK gives the group's face.
        return peer == null ? null : peer.faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
