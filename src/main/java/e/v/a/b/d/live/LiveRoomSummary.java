/*
 * Short form of a live room, with the room keys, anchor profile, play address, status, cover and
 * category read by Gson.
 */
package e.v.a.b.d.live;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, including gender and status, whereas AnchorDetail, MicUser and
 * UserProfile read gender as an int; compare these as text and expect null for any omitted key.
 */
public class LiveRoomSummary {

    //房间文字直播间key
    @SerializedName(value = "ID")
    public String roomKey;

    //房间表id
    @SerializedName(value = "roomid")
    public String roomId;

    //主播id
    @SerializedName(value = "userid")
    public String userId;

    //昵称
    @SerializedName(value = "nickname")
    public String nickName;

    //主播头像
    @SerializedName(value = "avatar")
    public String avatarUrl;

    //年龄
    @SerializedName(value = "age")
    public String age;

    //性别
    @SerializedName(value = "gender")
    public String gender;

    //usernum
    @SerializedName(value = "usernum")
    public String userNum;

    //播放地址
    @SerializedName(value = "playaddr")
    public String playAddress;

    //房间状态
    @SerializedName(value = "status")
    public String status;

    //房间封面
    @SerializedName(value = "cover")
    public String coverUrl;

    //live_category
    @SerializedName(value = "live_category")
    public String liveCategory;
}
