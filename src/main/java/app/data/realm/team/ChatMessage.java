/*
 * Holds one chat message as read from JSON: a send-message record, raw content text, a typed
 * envelope and screen display settings.
 */
package app.data.realm.team;

import com.dalretec.torvatix.data.model.msg.SendMsgInfo;

import app.json.mapping.annotation.JsonField;

public class ChatMessage {
    @JsonField(value = "send_msg")
    public SendMsgInfo sendMsg;
    @JsonField(value = "content")
    public String content;
    @JsonField(value = "body")
    public MsgEnvelope body;
    @JsonField(value = "messages")
    public MsgScreenConfig messages;
}
