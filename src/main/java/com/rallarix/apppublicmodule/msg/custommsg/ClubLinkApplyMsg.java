/*
 * Message with cmd CONNECT_ASK giving a user id, a room id and a connect type as strings.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubLinkApplyMsg extends BaseCustomMsg {
    @SerializedName("userid")
    public String userid;
    @SerializedName("roomid")
    public String roomid;
    @SerializedName("connect_type")
    public String connect_type;

    public ClubLinkApplyMsg() {
        super("CONNECT_ASK");
    }
}
