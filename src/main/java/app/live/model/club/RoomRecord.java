/*
 * Gson model of a room record: user id, room id, room name, grade and dateline, each kept as a
 * string.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;

public class RoomRecord {
    @SerializedName(value = "userid")
    public String userId;
    @SerializedName(value = "roomid")
    public String roomId;
    @SerializedName(value = "room_name")
    public String roomName;
    @SerializedName(value = "grade")
    public String grade;
    @SerializedName(value = "dateline")
    public String dateline;
}
