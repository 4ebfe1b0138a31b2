/*
 * Gson-mapped "LIVE_DICE" message with a sender id and profile, a target, text and a dice result,
 * in the shape the sample JSON above shows.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.MsgUserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * {
 "from_userinfo": {
 "userid": "xxx",
 "nickname": "xxx",
 "avatar": "xxx"
 },
 "to":"xxx",
 "dicePoint":"xxx",
 "type" : "LIVE_DICE",
 "msg":"xxx"
 }
 */
public class LiveDiceMsg extends BaseCustomMsg {

    @SerializedName("from")
    public String from;

    @SerializedName("from_userinfo")
    public MsgUserInfo fromUser;

    @SerializedName("type")
    public String type;

    @SerializedName("to")
    public String to;

    @SerializedName("msg")
    public String msg;

    /**
     * Parsed as an int. Gson accepts a numeric string such as "4", but non-numeric text makes
     * parsing fail.
     */
    @SerializedName("dicePoint")
    public int dicePoint;

    public LiveDiceMsg(){
        super("LIVE_DICE");
    }
}
