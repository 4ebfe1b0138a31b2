/*
 * A user on the mic list, with a connection flag, voice id, profile fields, earnings info, two
 * BadgeInfo badges and tags. One badge is read from "tuhao" and the other from "charm".
 */
package e.v.a.b.d.live;

import com.dalretec.torvatix.data.model.live.AnchorInfo;

import app.data.model.IconInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MicUser {

    @SerializedName(value = "userid")
    public String userId;
    /**
     * Int flag from "isconnection", 0 when the key is missing, which is also what gender gets in
     * that case.
     */
    @SerializedName(value = "isconnection")
    public int isConnected;
    @SerializedName(value = "voice_id")
    public String voiceId;
    @SerializedName(value = "nickname")
    public String nickName;
    @SerializedName(value = "avatar")
    public String avatarUrl;
    @SerializedName(value = "age")
    public String age;
    @SerializedName(value = "gender")
    public int gender;
    @SerializedName(value = "xingguang")
    public AnchorInfo starLightInfo;
    @SerializedName(value = "giftgold")
    public String giftGold;
    @SerializedName(value = "tuhao")
    public BadgeInfo richBadge;
    @SerializedName(value = "charm")
    public BadgeInfo charmBadge;
    @SerializedName(value = "tags")
    public List<IconInfo> tagList;

}
