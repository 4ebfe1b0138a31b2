/*
 * Gson-mapped response carrying two int flags, an InitConfig under sysinit and a Redpacket. Its
 * nested Redpacket type is also reused by RedPacketInfo.
 */
package com.dalretec.torvatix.data.model;

import app.data.model.InitConfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserUpdateResp implements Serializable {

    @SerializedName("video_verify_tip")
    public int videoVerifyTip;
    @SerializedName("setbind")
    public int setbind;
    @SerializedName("sysinit")
    public InitConfig sysinit;
    @SerializedName("redpacket")
    public Redpacket redpacket;

    /**
     * Static, so it can be created without an outer UserUpdateResp instance. money is kept as a
     * string, and the button, scene and id are carried along with the packet.
     */
    public static class Redpacket implements Serializable {

        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("content")
        public String content;
        @SerializedName("money")
        public String money;
        @SerializedName("description")
        public String description; // 文案
        @SerializedName("button")
        public ButtonInfo button;
        @SerializedName("scene")
        public String scene;
        @SerializedName("redpacket_id")
        public String redpacketId;
    }
}
