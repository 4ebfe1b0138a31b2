package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.MsgUserInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Video join invite; type holds VideoInviteStatus values.
 */
public class FastVideoInviteMsg extends BaseCustomMsg implements Serializable {

    public interface VideoInviteStatus {
        String VIDEO_SUPEI_VALID = "video_supei_valid";
        String VIDEO_SUPEI_INVALID = "video_supei_invalid";
    }

    @SerializedName("caller")
    public MsgUserInfo caller;
    @SerializedName("called_record")
    public String called_record;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("msg")
    public String msg;
    @SerializedName("room_name")
    public String room_name;
    @SerializedName("type")
    public String type;
    @SerializedName("channelid")
    public String channelid;

    public FastVideoInviteMsg() {
        super("video_joinroom_invite");
    }
}
