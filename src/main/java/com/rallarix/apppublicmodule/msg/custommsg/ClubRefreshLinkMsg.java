/*
 * Message with cmd club_refresh_link giving a location, its status, a user profile under userinfo,
 * a room id and a connect type. Here location is an int, while the other messages carry it as a
 * string.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import e.v.a.b.d.live.UserProfile;

public class ClubRefreshLinkMsg extends BaseCustomMsg {
    @SerializedName("location")
    public int location;
    @SerializedName("status")
    public String status;
    @SerializedName("userinfo")
    public UserProfile userInfo;
    @SerializedName("roomid")
    public String roomid;
    @SerializedName("connect_type")
    public String connect_type;

    public ClubRefreshLinkMsg() {
        super("club_refresh_link");
    }
}
