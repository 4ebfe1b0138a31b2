/*
 * Gson model of a room card with room id, title, image URL and descript text.
 */
package app.live.model.room;

import com.google.gson.annotations.SerializedName;

public class RoomCard {
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("title")
    public String title;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("descript")
    public String descript;
}
