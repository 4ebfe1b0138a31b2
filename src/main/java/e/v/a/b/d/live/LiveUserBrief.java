/*
 * Minimal user reference of id and avatar, used for the connect list in LiveRoomDetail.
 */
package e.v.a.b.d.live;

import com.google.gson.annotations.SerializedName;

public class LiveUserBrief {

    //用户id
    @SerializedName(value = "userid")
    public String userId;
    //头像
    @SerializedName(value = "avatar")
    public String avatarUrl;
}
