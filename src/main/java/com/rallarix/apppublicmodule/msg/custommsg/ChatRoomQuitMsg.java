/*
 * Message with cmd CHATROOM_QUIT naming the room under roomid and its stream under streams_id.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ChatRoomQuitMsg extends BaseCustomMsg {
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("streams_id")
    public String streams_id;

    public ChatRoomQuitMsg() {
        super("CHATROOM_QUIT");
    }
}
