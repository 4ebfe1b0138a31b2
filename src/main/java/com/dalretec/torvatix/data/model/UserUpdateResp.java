package com.dalretec.torvatix.data.model;

import app.data.model.InitConfig;

import e.m.d.a.c_2;

import java.io.Serializable;

/**
 * Update response; redpacket is null when the payload carries none.
 */
public class UserUpdateResp implements Serializable {

    @c_2("video_verify_tip")
    public int videoVerifyTip;
    @c_2("setbind")
    public int setbind;
    @c_2("sysinit")
    public InitConfig sysinit;
    @c_2("redpacket")
    public Redpacket redpacket;

    /**
     * Shared with RedPacketInfo, so changing a field affects both payloads.
     */
    public static class Redpacket implements Serializable {

        @c_2("nickname")
        public String nickname;
        @c_2("avatar")
        public String avatar;
        @c_2("content")
        public String content;
        /**
         * money is kept as a string, so no numeric parsing happens here.
         */
        @c_2("money")
        public String money;
        @c_2("description")
        public String description; // 文案
        @c_2("button")
        public ButtonInfo button;
        @c_2("scene")
        public String scene;
        @c_2("redpacket_id")
        public String redpacketId;
    }
}
