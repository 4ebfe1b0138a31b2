/*
 * Gson-bound user profile with name, avatar, address and contact fields as strings; JSON keys come
 * from the annotations, so "QQ" fills qq and "userid" fills userId.
 */
package app.chat.msg.model;

import com.google.gson.annotations.SerializedName;

/**
 * 用户资料及联系方式实体类
 */
public class UserProfile {
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("address")
    public String address;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("wx")
    public String wx;
    @SerializedName("QQ")
    public String qq;
    @SerializedName("userid")
    public String userId;
}
