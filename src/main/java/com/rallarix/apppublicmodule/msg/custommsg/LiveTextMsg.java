package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.MsgUserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped "livetext" message holding the sender id and MsgUserInfo profile, a single target id
 * and the text; LiveDiceMsg shares this shape and adds dice fields.
 */
public class LiveTextMsg extends BaseCustomMsg {

    @SerializedName("from")
    public String from;

    @SerializedName("from_userinfo")
    public MsgUserInfo fromUser;

    @SerializedName("to")
    public String to;

    @SerializedName("msg")
    public String msg;

    public LiveTextMsg() {
        super("livetext");
    }
}
