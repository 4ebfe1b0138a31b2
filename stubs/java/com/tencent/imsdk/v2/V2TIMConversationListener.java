/*
 * Stand-in for the Tencent IM SDK v2 (a service with Android-only native libraries that cannot run
 * here). Called members only; keeps conversations and messages in memory, see V2TIMManager.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
