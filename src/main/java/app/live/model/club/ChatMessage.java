/*
 * Gson model of a chat message that pairs a MsgEnvelope body and SendMsgInfo send details with a
 * MsgScreenConfig under messages and a plain content string.
 */
package app.live.model.club;

import app.data.realm.team.MsgEnvelope;
import app.data.realm.team.MsgScreenConfig;
import com.google.gson.annotations.SerializedName;
import com.dalretec.torvatix.data.model.msg.SendMsgInfo;

/**
 * 聊天消息
 */
public class ChatMessage {
    @SerializedName(value = "body")
    public MsgEnvelope body;

    @SerializedName(value = "send_msg")
    public SendMsgInfo sendMsg;

    @SerializedName(value = "messages")
    public MsgScreenConfig messages;

    @SerializedName(value = "content")
    public String content;
}
