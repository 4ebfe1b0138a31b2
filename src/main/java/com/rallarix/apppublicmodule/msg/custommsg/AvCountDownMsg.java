/*
 * Message with cmd COUNT_DOWN carrying an int code, content text, an int time, a channel id and an
 * optional button, each under its serialized name.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.ButtonInfo;

import com.google.gson.annotations.SerializedName;

public class AvCountDownMsg extends BaseCustomMsg {
    @SerializedName("code")
    public int code;
    @SerializedName("content")
    public String content;
    @SerializedName("time")
    public int time;
    @SerializedName("channelid")
    public String channelid;
    @SerializedName("button")
    public ButtonInfo button;

    public AvCountDownMsg() {
        super("COUNT_DOWN");
    }
}
