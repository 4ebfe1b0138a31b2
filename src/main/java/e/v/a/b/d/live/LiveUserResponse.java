package e.v.a.b.d.live;

import com.dalretec.torvatix.data.model.live.LiveShareInfo;

import app.data.model.IconInfo;

import e.m.d.a.c_2;

import java.util.List;

/**
 * Wrapper for a user profile shown in a live room; data is null if the key is missing.
 */
public class LiveUserResponse {

    @c_2(value = "data")
    public LiveUserInfo data;

    public static class LiveUserInfo {

        //昵称
        @c_2(value = "nickname")
        public String nickName;
        //头像
        @c_2(value = "avatar")
        public String avatarUrl;
        //歌房id
        @c_2(value = "usernum")
        public String userNum;
        //用户名（登录手机号）
        @c_2(value = "username")
        public String userName;
        //年龄
        @c_2(value = "age")
        public String age;
        /**
         * Integer here, while LiveRoomSummary receives gender as a String.
         */
        @c_2(value = "gender")//gender
        public int gender;
        //收入
        @c_2(value = "jifen")
        public String points;
        //余额
        @c_2(value = "xingguang")
        public float starLight;
        //时长
        @c_2(value = "timelong")
        public String timeLong;
        //vip会员等级
        @c_2(value = "viplevel")
        public String vipLevel;
        //标签
        @c_2(value = "tags")
        public List<IconInfo> tagList;
        //地址
        @c_2(value = "address")
        public String address;
        //分享链接
        @c_2(value = "share")
        public LiveShareInfo shareInfo;
        /**
         * Sent as an int flag, not a boolean; it defaults to 0 when absent.
         */
        @c_2(value = "isfollow")
        public int isFollow;
    }
}
