package e.v.a.b.d.live;

import e.m.d.a.c_2;

/**
 * Short room record used in recommendation lists. Every value, gender and age included, arrives as
 * a String.
 */
public class LiveRoomSummary {

    //房间文字直播间key
    @c_2(value = "ID")
    public String roomKey;

    //房间表id
    @c_2(value = "roomid")
    public String roomId;

    //主播id
    @c_2(value = "userid")
    public String userId;

    //昵称
    @c_2(value = "nickname")
    public String nickName;

    //主播头像
    @c_2(value = "avatar")
    public String avatarUrl;

    //年龄
    @c_2(value = "age")
    public String age;

    //性别
    @c_2(value = "gender")
    public String gender;

    //usernum
    @c_2(value = "usernum")
    public String userNum;

    //播放地址
    @c_2(value = "playaddr")
    public String playAddress;

    //房间状态
    @c_2(value = "status")
    public String status;

    //房间封面
    @c_2(value = "cover")
    public String coverUrl;

    //live_category
    @c_2(value = "live_category")
    public String liveCategory;
}
