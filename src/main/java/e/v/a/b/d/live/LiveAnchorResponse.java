/*
 * Parses an anchor profile response: the top-level "data" object becomes an AnchorDetail.
 * AnchorDetail holds the anchor's profile, earnings info, tags, share info, a follow flag and
 * recommended rooms as LiveRoomSummary entries.
 */
package e.v.a.b.d.live;

import com.dalretec.torvatix.data.model.live.AnchorInfo;
import com.dalretec.torvatix.data.model.live.LiveShareInfo;

import app.data.model.IconInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveAnchorResponse {

    /**
     * Null when the response has no "data" key, so code that reads fields of data has to handle
     * that case.
     */
    @SerializedName(value = "data")
    public AnchorDetail data;

    /**
     * Static nested, so Gson can build it without an enclosing LiveAnchorResponse instance.
     */
    public static class AnchorDetail {

        //用户id
        @SerializedName(value = "userid")
        public String userId;
        //昵称
        @SerializedName(value = "nickname")
        public String nickName;
        //用户名（登录手机号）
        @SerializedName(value = "username")
        public String userName;
        //头像
        @SerializedName(value = "avatar")
        public String avatarUrl;
        //年龄
        @SerializedName(value = "age")
        public String age;
        //性别
        @SerializedName(value = "gender")
        public int gender;
        //地址
        @SerializedName(value = "address")
        public String address;
        //vip等级
        @SerializedName(value = "viplevel")
        public String vipLevel;
        //主播收益
        @SerializedName(value = "xingguang")
        public AnchorInfo starLightInfo;
        //标签
        @SerializedName(value = "tags")
        public List<IconInfo> tagList;
        //分享链接
        @SerializedName(value = "share")
        public LiveShareInfo shareInfo;
        /**
         * Numeric follow flag, left at 0 when "isfollow" is absent; gender is also an int here,
         * while LiveRoomSummary reads gender as a String.
         */
        @SerializedName(value = "isfollow")
        public int isFollow;

        //推荐直播间
        @SerializedName(value = "recommend")
        public List<LiveRoomSummary> recommendList;

    }
}
