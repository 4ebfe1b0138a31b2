/*
 * Message with cmd refresh_party carrying one room id under roomid.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubRefreshMsg extends BaseCustomMsg {
    @SerializedName("roomid")
    public String roomid;

    public ClubRefreshMsg() {
        super("refresh_party");
    }
}
