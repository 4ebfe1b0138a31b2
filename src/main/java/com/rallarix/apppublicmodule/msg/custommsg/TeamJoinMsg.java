package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import app.data.realm.team.MsgUserInfo2;

/**
 * Gson-mapped "CHATROOM_JOIN" message with text, a MsgUserInfo2 profile, and an int scene_type
 * that reads as 0 if the key is missing.
 */
public class TeamJoinMsg extends BaseCustomMsg {
    @SerializedName("msg")
    public String msg ;

    @SerializedName("userinfo")
    public MsgUserInfo2 userinfo;

    /**
     * 进场消息类型
     */
    @SerializedName("scene_type")
    public int scene_type;

    public TeamJoinMsg(){
        super("CHATROOM_JOIN");
    }
}
