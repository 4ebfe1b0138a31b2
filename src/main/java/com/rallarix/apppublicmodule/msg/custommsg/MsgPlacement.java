package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import app.data.realm.team.TeamMsgInfo;

/**
 * Gson-mapped "chatroom_top" message wrapping one TeamMsgInfo object read from the "info" key.
 */
public class MsgPlacement extends BaseCustomMsg {
    @SerializedName("info")
    public TeamMsgInfo info;

    public MsgPlacement() {
        super("chatroom_top");
    }
}
