/*
 * Gson model of a room list entry with room id, name, subtitle, icons, image, headcount and
 * target, plus nimUnread, nim_content and nim_time values.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomSummary {

    @SerializedName("roomid")
    public String roomId;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("icons")
    public List<String> icons;


    @SerializedName(value = "image")
    public String image;
    /**
     * The headcount is a string, not a number.
     */
    @SerializedName(value = "headcount")
    public String headcount;     //人数
    @SerializedName(value = "target")
    public String target;
    @SerializedName("nimUnread")
    public int nimUnread;
    @SerializedName("nim_content")
    public String nimContent;
    /**
     * A long, so a reply without nim_time leaves it at 0.
     */
    @SerializedName("nim_time")
    public long nimTime;
}
