/*
 * Gson model of a user summary: numeric id and gender, nickname, avatar, age, distance, last
 * login, gold coins, signature, time, an isnew flag and an isfollowed flag; it does not extend
 * RealmObject.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class UserSummary {
    @SerializedName("userid")
    public int userId;          //用户ID
    @SerializedName("nickname")
    public String nickname;     //昵称
    @SerializedName("gender")
    public int gender;          //性别
    @SerializedName("avatar")
    public String avatar;       //头像
    @SerializedName("age")
    public String age;          //年龄
    @SerializedName("distance")
    public String distance;     //距离
    @SerializedName("lastlogin")
    public String lastLogin;    //上次登录
    @SerializedName("goldcoin")
    public String goldCoin;     //金币
    @SerializedName("signtext")
    public String signText;     //签名
    @SerializedName("dateline")
    public String dateline;     //时间
    /**
     * isnew is kept as a string, while isfollowed below is an int, so the two flags need different
     * checks.
     */
    @SerializedName("isnew")
    public String isNew;        //是否新人
    /**
     * 是否被关注
     */
    @SerializedName("isfollowed")
    public int isFollowed;
}
