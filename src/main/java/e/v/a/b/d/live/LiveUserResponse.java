/*
 * Parses a user profile response: the top-level "data" object becomes a LiveUserInfo. LiveUserInfo
 * holds profile text, income and balance, duration, VIP level, tags, address, share info and a
 * follow flag.
 */
package e.v.a.b.d.live;

import com.dalretec.torvatix.data.model.live.LiveShareInfo;

import app.data.model.IconInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveUserResponse {

    /**
     * Null when the JSON has no "data" key.
     */
    @SerializedName(value = "data")
    public LiveUserInfo data;

    /**
     * Static nested so Gson can create it on its own; unlike AnchorDetail it has no user id field.
     */
    public static class LiveUserInfo {

        //昵称
        @SerializedName(value = "nickname")
        public String nickName;
        //头像
        @SerializedName(value = "avatar")
        public String avatarUrl;
        //歌房id
        @SerializedName(value = "usernum")
        public String userNum;
        //用户名（登录手机号）
        @SerializedName(value = "username")
        public String userName;
        //年龄
        @SerializedName(value = "age")
        public String age;
        /**
         * gender, starLight and isFollow default to 0 when their key is missing. starLight is a
         * float, while points, timeLong and vipLevel stay as text.
         */
        @SerializedName(value = "gender")//gender
        public int gender;
        //收入
        @SerializedName(value = "jifen")
        public String points;
        //余额
        @SerializedName(value = "xingguang")
        public float starLight;
        //时长
        @SerializedName(value = "timelong")
        public String timeLong;
        //vip会员等级
        @SerializedName(value = "viplevel")
        public String vipLevel;
        //标签
        @SerializedName(value = "tags")
        public List<IconInfo> tagList;
        //地址
        @SerializedName(value = "address")
        public String address;
        //分享链接
        @SerializedName(value = "share")
        public LiveShareInfo shareInfo;
        @SerializedName(value = "isfollow")
        public int isFollow;
    }
}
