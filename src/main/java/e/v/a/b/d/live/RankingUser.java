package e.v.a.b.d.live;

import com.dalretec.torvatix.data.model.live.AnchorInfo;

import app.data.model.IconInfo;

import e.m.d.a.c_2;

/**
 * One entry of a ranking list, with the day rank as an icon.
 */
public class RankingUser {

    @c_2(value = "userid")
    public String userId;
    @c_2(value = "nickname")
    public String nickName;
    @c_2(value = "rolename")
    public String roleName;
    @c_2(value = "avatar")
    public String avatarUrl;
    @c_2(value = "xingguang")
    public AnchorInfo starLightInfo;
    @c_2(value = "ranking_day")
    public IconInfo dayRanking;
}
