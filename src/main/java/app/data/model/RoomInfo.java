/*
 * Gson model of a room: its name, a user's id, gender and avatar, a rate_list of ProductPrice
 * entries, and the string fields keep_supei and female_text.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RoomInfo {
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("userid")
    public String userId;
    @SerializedName("gender")
    public String gender;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("rate_list")
    public List<ProductPrice> rateList;
    @SerializedName("keep_supei")
    public String keepSupei;
    @SerializedName("female_text")
    public String femaleText;
}
