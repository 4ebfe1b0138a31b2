/*
 * Gson model of a club's basic data: room id, user id, room name, LevelInfo, notice, image and
 * creation time.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;

public class ClubInfo {
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("userid")
    public String userId;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("level_info")
    public LevelInfo levelInfo;
    @SerializedName("notice")
    public String notice;
    @SerializedName("image")
    public String image;
    /**
     * The creation time stays a string, and no date parsing happens here.
     */
    @SerializedName("create_time")
    public String createTime;
}
