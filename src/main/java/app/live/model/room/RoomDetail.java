/*
 * Gson model of a room's details: ids, owner UserProfile, LevelInfo, name, image, a SeatInfo list
 * under host_info, a VipHost list and creation time.
 */
package app.live.model.room;

import app.live.member.SeatInfo;
import app.live.model.club.LevelInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomDetail {
    @SerializedName("roomid")
    public String roomId;
    /**
     * id is mapped separately from roomid, and both are strings.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("owner_info")
    public UserProfile ownerInfo;
    @SerializedName("level_info")
    public LevelInfo levelInfo;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("image")
    public String image;
    @SerializedName(value = "host_info")
    public List<SeatInfo> hostInfo;
    @SerializedName(value = "vip_host_info")
    public List<VipHost> vipHostInfo;
    @SerializedName(value = "create_time")
    public String createTime;
}
