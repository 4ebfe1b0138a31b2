/*
 * Third-party profile response mapped by Gson into a TPUserInfo. errcode and errmsg report
 * failures, alongside user fields such as openid, unionid, sex and headimgurl.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WXUserInfo implements TPUserInfo {
    @SerializedName("errcode")
    public int errcode = 0;
    @SerializedName("errmsg")
    public String errmsg;

    @SerializedName("openid")
    public String openid;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("sex")
    public int sex;
    @SerializedName("city")
    public String city;
    @SerializedName("province")
    public String province;
    @SerializedName("country")
    public String country;
    @SerializedName("headimgurl")
    public String headimgurl;
    @SerializedName("privilege")
    public List<String> privilege;
    @SerializedName("unionid")
    public String unionid;

}
