/*
 * Gson model of a user profile with id, username, nickname, avatar, gender, age and sign text.
 */
package app.live.model.room;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName(value = "userid")
    public String userId;
    @SerializedName(value = "username")
    public String username;
    @SerializedName(value = "nickname")
    public String nickname;
    @SerializedName(value = "avatar")
    public String avatar;
    /**
     * gender is an int here, while VipHost and ClubMemberInfo keep gender as a string.
     */
    @SerializedName(value = "gender")
    public int gender;
    @SerializedName(value = "age")
    public String age;
    @SerializedName(value = "signtext")
    public String signText;
}
