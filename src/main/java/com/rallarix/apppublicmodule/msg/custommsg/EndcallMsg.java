/*
 * Message with cmd endcall carrying an int code, a message text, the channel id and an optional
 * button description.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.ButtonInfo;

import com.google.gson.annotations.SerializedName;

public class EndcallMsg extends BaseCustomMsg {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("channelid")
    public String channelid;
    @SerializedName("button")
    public ButtonInfo button;

    public EndcallMsg() {
        super("endcall");
    }
}
