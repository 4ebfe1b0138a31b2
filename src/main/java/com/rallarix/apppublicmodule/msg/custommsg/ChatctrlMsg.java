/*
 * Message with cmd chatctrl that carries a SendMsgInfo under the key send_msg.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.msg.SendMsgInfo;

import com.google.gson.annotations.SerializedName;

public class ChatctrlMsg extends BaseCustomMsg {
    @SerializedName("send_msg")
    public SendMsgInfo send_msg;

    public ChatctrlMsg() {
        super("chatctrl");
    }
}
