/*
 * One seat of a live room's member seat list, read from JSON. buildMemberList counts a seat as
 * occupied only when userInfo is non-null, uid is non-zero and userId is non-empty. fromSeat takes
 * the name and avatar from userInfo rather than from this seat's own avatar field.
 */
package app.live.member;

import app.json.mapping.annotation.JsonField;
import e.v.a.b.d.live.UserProfile;

/**
 * 麦上成员 座位信息
 */
public class SeatInfo {


    @JsonField(value = "id")
    public String seatId;
    @JsonField(value = "dicePoint")
    public int dicePoint;
    @JsonField(value = "userid")
    public String userId;
    @JsonField(value = "userinfo")
    public UserProfile userInfo;
    @JsonField(value = "uid")
    public int uid;
    @JsonField(value = "live_type")
    public String liveType;
    @JsonField(value = "location")
    public int location;//位置
    @JsonField(value = "avatar")
    public String avatar;
    @JsonField(value = "isaudio")
    public int isAudio;
    @JsonField(value = "isvideo")
    public int isVideo;
    @JsonField(value = "ban_speak")
    public int banSpeak;
    @JsonField(value = "audio_status")
    public String audioStatus;
    @JsonField(value = "vedio_status")
    public String videoStatus;
    @JsonField(value = "voice_id")
    public String voiceId;

    @JsonField(value = "status")
    public String status;
    @JsonField(value = "videoMuted")
    public boolean videoMuted;
}
