package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * CustomCmdMsg subclass tagged "room_abnormal_out" whose only payload is the room id msgroomid.
 */
public class TeamReJoinMsg extends CustomCmdMsg {

    @SerializedName("msgroomid")
    public String msgroomid;

    public TeamReJoinMsg() {
        super("room_abnormal_out");
    }
}
