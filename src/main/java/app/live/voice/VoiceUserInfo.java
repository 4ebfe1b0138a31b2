/*
 * Occupant profile inside a VoiceSeat. Its avatar is the only field VoiceSeat.equals compares, and
 * age and gender arrive as strings.
 */
package app.live.voice;

import app.json.mapping.annotation.JsonField;

public class VoiceUserInfo {

    @JsonField(value = "nickname")
    public String nickname;
    @JsonField(value = "avatar")
    public String avatar;

    @JsonField(value = "age")
    public String age;
    @JsonField(value = "gender")
    public String gender;

}
