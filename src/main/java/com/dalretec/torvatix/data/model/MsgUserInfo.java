/*
 * Sender profile for messages, mapped by Gson or built by two factories. from copies a UserInfo2,
 * turning its levels into strings. fromGiftDialog copies only the name, avatar and id from a
 * MemberInfo.
 */
package com.dalretec.torvatix.data.model;

import app.data.model.UserInfo2;
import app.live.member.MemberInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MsgUserInfo implements Serializable {

    @SerializedName("charm_level")
    public String charm_level;
    @SerializedName("wealth")
    public String wealth;
    @SerializedName("icons")
    public List<String> icons;
    @SerializedName("vip")
    public int vip; // 是否vip
    @SerializedName("gender")
    public int gender;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("userid")
    public String userid;

    /**
     * Returns null for a null source. Otherwise it copies gender, nickname, avatar, userid and
     * vip, and leaves icons unset.
     */
    public static MsgUserInfo from(UserInfo2 fromUser) {
        if (fromUser == null) return null;
        MsgUserInfo msgUserInfo = new MsgUserInfo();
        msgUserInfo.gender = fromUser.gender;
        msgUserInfo.nickname = fromUser.nickname;
        msgUserInfo.avatar = fromUser.avatar;
        msgUserInfo.userid = fromUser.userid;
        msgUserInfo.vip = fromUser.vip;
        // Levels are kept as text, so a tuhao level of 3 becomes "3". When tuhao or charm is null,
        // the matching field stays null.
        if (fromUser.tuhao != null) msgUserInfo.wealth = String.valueOf(fromUser.tuhao.level);
        if (fromUser.charm != null)
            msgUserInfo.charm_level = String.valueOf(fromUser.charm.level);
        return msgUserInfo;
    }

    /**
     * Copies only nickname, avatar and userId. Gender and vip stay 0, and wealth, charm_level and
     * icons stay null.
     */
    public static MsgUserInfo fromGiftDialog(MemberInfo fromUser) {
        MsgUserInfo msgUserInfo = new MsgUserInfo();
        msgUserInfo.nickname = fromUser.nickname;
        msgUserInfo.avatar = fromUser.avatar;
        msgUserInfo.userid = fromUser.userId;
        return msgUserInfo;
    }
}
