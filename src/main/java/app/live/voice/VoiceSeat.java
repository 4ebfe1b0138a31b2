/*
 * Voice-room seat read from JSON. Its equals compares the occupant id, the seat status and the
 * occupant's avatar, so two snapshots of the same seat can be compared for visible changes.
 */
package app.live.voice;

import app.json.mapping.annotation.JsonField;

public class VoiceSeat {

    @JsonField(value = "status")
    public int status;
    @JsonField(value = "userid")
    public String userId;
    @JsonField(value = "location")
    public int location;
    @JsonField(value = "channelid")
    public String channelId;
    @JsonField(value = "live_userid")
    public String liveUserId;
    @JsonField(value = "voice_id")
    public String voiceId;
    @JsonField(value = "speakVolume")
    public int speakVolume;
    @JsonField(value = "userinfo")
    public VoiceUserInfo userInfo;

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof VoiceSeat)) {
            return false;
        }
        final VoiceSeat that = (VoiceSeat) other;
        // userId is compared only when this seat has one, so a null userId here matches any other
        // id. Status must always match.
        if (this.userId != null && !this.userId.equals(that.userId) ||
                (that.status != this.status)) {
            return false;
        }
        // Two seats that both lack userInfo are equal at this point.
        if (that.userInfo == null && this.userInfo == null) {
            return true;
        }
        if (that.userInfo == null || this.userInfo == null) {
            return false;
        }
        // With both infos present, the result rests on avatar equality, with two null avatars
        // counted as equal. Nickname, location, volume and the other fields are ignored.
        if (that.userInfo.avatar != null) {
            return that.userInfo.avatar.equals(this.userInfo.avatar);
        }
        return this.userInfo.avatar == null;
    }
}
