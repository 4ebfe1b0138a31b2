/*
 * Invite message with cmd audio_joinroom_invite giving the caller, the called record, a timestamp,
 * text, room name, type and channel id. The InviteStatus strings give valid and invalid values for
 * audio and video. The protected constructor lets a subclass keep every field under its own cmd.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.MsgUserInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FastAudioInviteMsg extends BaseCustomMsg implements Serializable {

    public interface InviteStatus {
        String VIDEO_SUPEI_VALID = "video_supei_valid";
        String VIDEO_SUPEI_INVALID = "video_supei_invalid";

        String AUDIO_SUPEI_VALID = "audio_supei_valid";
        String AUDIO_SUPEI_INVALID = "audio_supei_invalid";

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

    public FastAudioInviteMsg() {
        super("audio_joinroom_invite");
    }

    protected FastAudioInviteMsg(String cmd) {
        super(cmd);
    }
}
