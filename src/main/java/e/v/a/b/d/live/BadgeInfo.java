package e.v.a.b.d.live;

import e.m.d.a.c_2;

/**
 * Badge data used for both the "tuhao" and the "charm" badge of a mic user.
 */
public class BadgeInfo {

    //勋章名称
    @c_2(value = "name")
    public String badgeName;
    //时长
    @c_2(value = "value")
    public String badgeValue;
    //等级
    @c_2(value = "level")
    public String badgeLevel;
    //图片地址
    @c_2(value = "icon")
    public String iconUrl;
    //小图
    @c_2(value = "icon_s")
    public String smallIconUrl;
}
