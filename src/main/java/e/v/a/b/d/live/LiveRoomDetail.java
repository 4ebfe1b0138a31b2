package e.v.a.b.d.live;

import com.dalretec.torvatix.data.model.live.AnchorInfo;

import e.m.d.a.c_2;

import java.util.List;

/**
 * Full room record. Room identity uses three keys: "ID", "roomid" and "msgroomid".
 */
public class LiveRoomDetail {

    //ID
    @c_2(value = "ID")
    public String roomKey;
    //房间id
    @c_2(value = "roomid")
    public String roomId;
    //msgroomid
    @c_2(value = "msgroomid")
    public String msgRoomId;
    //播放地址
    @c_2(value = "playurl")
    public String playUrl;
    //房间名称
    @c_2(value = "roomname")
    public String roomName;
    //主播id
    @c_2(value = "userid")
    public String userId;
    //用户名
    @c_2(value = "username")
    public String userName;
    //昵称
    @c_2(value = "nickname")
    public String nickName;
    //位置城市
    @c_2(value = "city")
    public String city;
    //头像
    @c_2(value = "avatar")
    public String avatarUrl;
    //房间号码
    @c_2(value = "usernum")
    public String userNum;
    //主播收益
    @c_2(value = "xingguang")
    public AnchorInfo starLightInfo;
    //图片
    @c_2(value = "pic")
    public String picUrl;
    //直播封面
    @c_2(value = "cover")
    public String coverUrl;
    //直播分类
    @c_2(value = "live_category")
    public String liveCategory;
    //当前主播收礼目标
    @c_2(value = "target")
    public String target;

    /**
     * Icon URLs; null if the key is absent.
     */
    @c_2(value = "right_icons")
    public List<String> rightIcons;

    /**
     * Users currently connected; null if the key is absent.
     */
    @c_2(value = "con_list")
    public List<LiveUserBrief> connectList;
}
