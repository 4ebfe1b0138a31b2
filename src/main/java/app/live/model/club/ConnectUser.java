/*
 * Gson model of a connected user: user id, nickname, avatar, connect type string and location.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;

public class ConnectUser {
    @SerializedName(value = "userid")
    public String userId;
    @SerializedName(value = "nickname")
    public String nickname;
    @SerializedName(value = "avatar")
    public String avatar;
    @SerializedName(value = "connect_type")
    public String connectType;
    @SerializedName(value = "location")
    public String location;
}
