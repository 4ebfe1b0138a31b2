package com.dalretec.torvatix.data.model;

import e.m.d.a.c_2;

import java.util.List;

/**
 * WeChat profile response; errcode starts at 0 and only changes when the payload has an "errcode"
 * key.
 */
public class WXUserInfo implements TPUserInfo {
    @c_2("errcode")
    public int errcode = 0;
    @c_2("errmsg")
    public String errmsg;

    @c_2("openid")
    public String openid;
    @c_2("nickname")
    public String nickname;
    /**
     * sex is an int here, while QQUserInfo uses a string gender.
     */
    @c_2("sex")
    public int sex;
    @c_2("city")
    public String city;
    @c_2("province")
    public String province;
    @c_2("country")
    public String country;
    @c_2("headimgurl")
    public String headimgurl;
    @c_2("privilege")
    public List<String> privilege;
    @c_2("unionid")
    public String unionid;

}
