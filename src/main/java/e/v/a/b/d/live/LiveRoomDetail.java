/*
 * Full description of one live room as Gson reads it. It includes identifiers, the play address,
 * the anchor's profile, earnings info, images, category and gift target. It also carries the icons
 * and connected users attached to the room.
 */
package e.v.a.b.d.live;

import com.dalretec.torvatix.data.model.live.AnchorInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The identifiers come from four separate keys ("ID", "roomid", "msgroomid", "usernum") and are
 * kept as unrelated strings. Every field is a String or an object, so any missing key leaves null.
 */
public class LiveRoomDetail {

    //ID
    @SerializedName(value = "ID")
    public String roomKey;
    //房间id
    @SerializedName(value = "roomid")
    public String roomId;
    //msgroomid
    @SerializedName(value = "msgroomid")
    public String msgRoomId;
    //播放地址
    @SerializedName(value = "playurl")
    public String playUrl;
    //房间名称
    @SerializedName(value = "roomname")
    public String roomName;
    //主播id
    @SerializedName(value = "userid")
    public String userId;
    //用户名
    @SerializedName(value = "username")
    public String userName;
    //昵称
    @SerializedName(value = "nickname")
    public String nickName;
    //位置城市
    @SerializedName(value = "city")
    public String city;
    //头像
    @SerializedName(value = "avatar")
    public String avatarUrl;
    //房间号码
    @SerializedName(value = "usernum")
    public String userNum;
    //主播收益
    @SerializedName(value = "xingguang")
    public AnchorInfo starLightInfo;
    //图片
    @SerializedName(value = "pic")
    public String picUrl;
    //直播封面
    @SerializedName(value = "cover")
    public String coverUrl;
    //直播分类
    @SerializedName(value = "live_category")
    public String liveCategory;
    //当前主播收礼目标
    @SerializedName(value = "target")
    public String target;

    /**
     * Plain list of strings from "right_icons"; null, not empty, when the key is absent.
     */
    @SerializedName(value = "right_icons")
    public List<String> rightIcons;

    /**
     * Connected users, each reduced to an id and an avatar as LiveUserBrief.
     */
    @SerializedName(value = "con_list")
    public List<LiveUserBrief> connectList;
}
