/*
 * Gson-mapped "MSGROOMNAME" message carrying only a room name string read from "msgroomname".
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class RoomChangeMsg extends BaseCustomMsg {

    @SerializedName("msgroomname")
    public String msgRoomName;

    public RoomChangeMsg() {
        super("MSGROOMNAME");
    }
}
