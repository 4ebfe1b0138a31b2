package e.v.a.b.d.live;

import com.dalretec.torvatix.data.model.live.AnchorInfo;

import app.data.model.IconInfo;

import e.m.d.a.c_2;

import java.util.List;

/**
 * One user on the mic list, with earnings and two badges.
 */
public class MicUser {

    @c_2(value = "userid")
    public String userId;
    /**
     * Int flag from "isconnection"; it defaults to 0 when absent.
     */
    @c_2(value = "isconnection")
    public int isConnected;
    @c_2(value = "voice_id")
    public String voiceId;
    @c_2(value = "nickname")
    public String nickName;
    @c_2(value = "avatar")
    public String avatarUrl;
    @c_2(value = "age")
    public String age;
    @c_2(value = "gender")
    public int gender;
    @c_2(value = "xingguang")
    public AnchorInfo starLightInfo;
    @c_2(value = "giftgold")
    public String giftGold;
    @c_2(value = "tuhao")
    public BadgeInfo richBadge;
    @c_2(value = "charm")
    public BadgeInfo charmBadge;
    @c_2(value = "tags")
    public List<IconInfo> tagList;

}
