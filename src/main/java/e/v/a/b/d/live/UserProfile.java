/*
 * Profile nested in MicSeatInfo, read by Gson with gender and username as ints.
 */
package e.v.a.b.d.live;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName(value = "gender")
    public int gender;
    @SerializedName(value = "avatar")
    public String avatarUrl;
    /**
     * An int, so the JSON value must be readable as an integer; a missing key gives 0.
     */
    @SerializedName(value = "username")
    public int userName;
    @SerializedName(value = "nickname")
    public String nickName;
    @SerializedName(value = "userid")
    public String userId;
    @SerializedName(value = "xingguang_value")
    public String starLightValue;
}
