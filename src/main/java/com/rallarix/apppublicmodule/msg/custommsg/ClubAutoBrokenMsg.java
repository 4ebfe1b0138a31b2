/*
 * Message with cmd auto_disconnect carrying a string code, content text, the user id involved and
 * an optional button description.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.ButtonInfo;

import com.google.gson.annotations.SerializedName;

public class ClubAutoBrokenMsg extends BaseCustomMsg {

    @SerializedName("code")
    public String code;
    @SerializedName("content")
    public String content;
    @SerializedName("userid")
    public String userid;
    @SerializedName("button")
    public ButtonInfo button;

    public ClubAutoBrokenMsg() {
        super("auto_disconnect");
    }
}
