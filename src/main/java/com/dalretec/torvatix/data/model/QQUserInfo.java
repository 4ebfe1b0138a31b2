/*
 * Third-party profile response mapped by Gson into a TPUserInfo. ret and msg carry the status, and
 * most profile values, vip flags and levels included, are read as strings.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

public class QQUserInfo implements TPUserInfo {
    @SerializedName("ret")
    public int ret;

    @SerializedName("msg")
    public String msg;
    /**
     * Besides ret, only isLost is an int. The gender, vip and level values stay strings and need
     * parsing before numeric use.
     */
    @SerializedName("is_lost")
    public int isLost;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("gender")
    public String gender;
    @SerializedName("figureurl")
    public String figureurl;
    @SerializedName("figureurl_1")
    public String figureurl1;
    @SerializedName("figureurl_2")
    public String figureurl2;

    @SerializedName("figureurl_qq_1")
    public String figureurlQq1;
    @SerializedName("figureurl_qq_2")
    public String figureurlQq2;
    @SerializedName("is_yellow_vip")
    public String isYellowVip;
    @SerializedName("vip")
    public String vip;
    @SerializedName("yellow_vip_level")
    public String yellowVipLevel;
    @SerializedName("level")
    public String level;
    @SerializedName("is_yellow_year_vip")
    public String isYellowYearVip;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;

    /**
     * openid and unionid have no SerializedName, so Gson fills them only from keys spelled exactly
     * like the field names. Otherwise they stay null until code sets them.
     */
    public String openid;

    public String unionid;
}
