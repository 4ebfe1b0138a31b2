/*
 * Gson model of a club banner with an avatar, title, describe text and one ButtonInfo button.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;
import com.dalretec.torvatix.data.model.ButtonInfo;

public class ClubBanner {
    @SerializedName(value = "club_avatar")
    public String clubAvatar;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "describe")
    public String describe;

    /**
     * A single button object here, unlike the button list carried by InviteUser.
     */
    @SerializedName(value = "button")
    public ButtonInfo button;

}
