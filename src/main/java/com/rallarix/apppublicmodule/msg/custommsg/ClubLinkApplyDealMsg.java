/*
 * Message with cmd DEAL_CONNECT_ASK naming a user, room, location, deal type and connect type, all
 * as strings, plus a message text.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubLinkApplyDealMsg extends BaseCustomMsg {
    @SerializedName("location")
    public String location;
    @SerializedName("msg")
    public String msg;
    @SerializedName("userid")
    public String userid;
    @SerializedName("deal_type")
    public String deal_type;
    @SerializedName("roomid")
    public String roomid;
    @SerializedName("connect_type")
    public String connect_type;

    public ClubLinkApplyDealMsg() {
        super("DEAL_CONNECT_ASK");
    }
}
