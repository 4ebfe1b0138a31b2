package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/** Stand-in for the TUIKit conversation layout contract (members the app calls). */
public interface IConversationLayout {
    ConversationListLayout getConversationList();

    void setParentLayout(Object parent);

    void deleteConversation(int position, ConversationInfo conversation);

    void setConversationTop(int position, ConversationInfo conversation);
}
