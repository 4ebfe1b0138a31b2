/*
 * One mic seat as parsed by Gson: voice id, numeric uid, nested UserProfile, seat state, speak ban
 * and anchor flag.
 */
package e.v.a.b.d.live;

import com.google.gson.annotations.SerializedName;

public class MicSeatInfo {

    @SerializedName(value = "voice_id")
    public String voiceId;
    @SerializedName(value = "uid")
    public int userUid;
    @SerializedName(value = "profile")
    public UserProfile profile;
    /**
     * If a key is missing, micState and banSpeak stay 0 and isAnchor stays false.
     */
    @SerializedName(value = "state")
    public int micState;
    @SerializedName(value = "ban_speak")
    public int banSpeak;
    @SerializedName(value = "isAnchor")
    public boolean isAnchor;
}
