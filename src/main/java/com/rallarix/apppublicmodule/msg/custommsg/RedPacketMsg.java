/*
 * Gson-mapped "redpacket_normal" message describing a red packet and its sender; toRedpacket
 * copies it into the UserUpdateResp.Redpacket model.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.UserUpdateResp;

import com.google.gson.annotations.SerializedName;

public class RedPacketMsg extends BaseCustomMsg {

    @SerializedName("userid")
    public String userid;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("scene")
    public String scene;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("redpacket_id")
    public String redpacketId;
    @SerializedName("description")
    public String description;
    /**
     * The amount is kept as a String, so it passes through without numeric parsing.
     */
    @SerializedName("money")
    public String money;

    public RedPacketMsg() {
        super("redpacket_normal");
    }

    /**
     * Copies redpacketId, avatar, nickname, description and money into a fresh object on each
     * call; userid and scene have no counterpart and are dropped.
     */
    public UserUpdateResp.Redpacket toRedpacket() {
        UserUpdateResp.Redpacket packet = new UserUpdateResp.Redpacket();
        packet.redpacketId = redpacketId;
        packet.avatar = avatar;
        packet.nickname = nickname;
        packet.description = description;
        packet.money = money;
        return packet;
    }
}
