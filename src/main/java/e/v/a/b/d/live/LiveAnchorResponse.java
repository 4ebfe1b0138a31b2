package e.v.a.b.d.live;

import com.dalretec.torvatix.data.model.live.AnchorInfo;
import com.dalretec.torvatix.data.model.live.LiveShareInfo;

import app.data.model.IconInfo;

import e.m.d.a.c_2;

import java.util.List;

/**
 * Wrapper for an anchor's profile, including recommended rooms.
 */
public class LiveAnchorResponse {

    @c_2(value = "data")
    public AnchorDetail data;

    public static class AnchorDetail {

        //用户id
        @c_2(value = "userid")
        public String userId;
        //昵称
        @c_2(value = "nickname")
        public String nickName;
        //用户名（登录手机号）
        @c_2(value = "username")
        public String userName;
        //头像
        @c_2(value = "avatar")
        public String avatarUrl;
        //年龄
        @c_2(value = "age")
        public String age;
        //性别
        @c_2(value = "gender")
        public int gender;
        //地址
        @c_2(value = "address")
        public String address;
        //vip等级
        @c_2(value = "viplevel")
        public String vipLevel;
        //主播收益
        @c_2(value = "xingguang")
        public AnchorInfo starLightInfo;
        //标签
        @c_2(value = "tags")
        public List<IconInfo> tagList;
        //分享链接
        @c_2(value = "share")
        public LiveShareInfo shareInfo;
        /**
         * Int flag from "isfollow"; it stays 0 when absent.
         */
        @c_2(value = "isfollow")
        public int isFollow;

        //推荐直播间
        @c_2(value = "recommend")
        public List<LiveRoomSummary> recommendList;

    }
}
