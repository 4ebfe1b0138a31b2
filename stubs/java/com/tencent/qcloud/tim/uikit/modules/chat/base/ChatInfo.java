/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;
import java.util.List;

/** The chat being opened (passed in the "chatInfo" extra): peer or group, and what the app server sent for it. */
public class ChatInfo implements Serializable {
    private String id;
    private String chatName;
    private int type = V2TIMConversation.V2TIM_C2C;
    private int intimacy;
    private List<String> remind;
    private List<String> remindcolor;
    private List<?> gifts;
    private List<String> quickReply;
    private String send_card;
    public String chatTips;
    public String chatTips_style;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    /** 1 one-to-one, 2 group. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public void setRemind(List<String> remind) {
        this.remind = remind;
    }

    public void setRemindcolor(List<String> remindcolor) {
        this.remindcolor = remindcolor;
    }

    public List<?> getGifts() {
        return gifts;
    }

    public void setGifts(List<?> gifts) {
        this.gifts = gifts;
    }

    public List<String> getQuickReply() {
        return quickReply;
    }

    public void setQuickReply(List<String> quickReply) {
        this.quickReply = quickReply;
    }

    public void setSend_card(String send_card) {
        this.send_card = send_card;
    }

    public void setChatTips(String chatTips) {
        this.chatTips = chatTips;
    }

    public void setChatTips_style(String chatTips_style) {
        this.chatTips_style = chatTips_style;
    }
}
