package com.dalretec.torvatix.data.model;

import e.m.d.a.c_2;

/**
 * QQ profile response; openid and unionid have no key annotation, so they are set apart from the
 * parsed profile fields.
 */
public class QQUserInfo implements TPUserInfo {
    @c_2("ret")
    public int ret;

    @c_2("msg")
    public String msg;
    @c_2("is_lost")
    public int isLost;
    @c_2("nickname")
    public String nickname;
    /**
     * gender is a string here, while WXUserInfo uses an int sex.
     */
    @c_2("gender")
    public String gender;
    @c_2("figureurl")
    public String figureurl;
    @c_2("figureurl_1")
    public String figureurl1;
    @c_2("figureurl_2")
    public String figureurl2;

    @c_2("figureurl_qq_1")
    public String figureurlQq1;
    @c_2("figureurl_qq_2")
    public String figureurlQq2;
    @c_2("is_yellow_vip")
    public String isYellowVip;
    @c_2("vip")
    public String vip;
    @c_2("yellow_vip_level")
    public String yellowVipLevel;
    @c_2("level")
    public String level;
    @c_2("is_yellow_year_vip")
    public String isYellowYearVip;
    @c_2("province")
    public String province;
    @c_2("city")
    public String city;

    /**
     * Not mapped from the profile payload.
     */
    public String openid;

    public String unionid;
}
