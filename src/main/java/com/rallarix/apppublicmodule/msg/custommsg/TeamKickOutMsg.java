package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped "room_admin_out" message built on CustomCmdMsg rather than BaseCustomMsg, carrying
 * text, the room id and the affected user ids.
 */
public class TeamKickOutMsg extends CustomCmdMsg {

    @SerializedName("msg")
    public String msg;

    @SerializedName("msgroomid")
    public String msgroomid;

    @SerializedName("userids")
    public List<String> userids;

    public TeamKickOutMsg() {
        super("room_admin_out");
    }
}
