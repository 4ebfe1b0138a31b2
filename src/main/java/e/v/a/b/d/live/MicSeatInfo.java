package e.v.a.b.d.live;

import e.m.d.a.c_2;

/**
 * State of one mic seat; uid is an int, unlike the String user ids elsewhere.
 */
public class MicSeatInfo {

    @c_2(value = "voice_id")
    public String voiceId;
    @c_2(value = "uid")
    public int userUid;
    @c_2(value = "profile")
    public UserProfile profile;
    @c_2(value = "state")
    public int micState;
    @c_2(value = "ban_speak")
    public int banSpeak;
    @c_2(value = "isAnchor")
    public boolean isAnchor;
}
