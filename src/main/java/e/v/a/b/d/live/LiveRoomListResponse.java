/*
 * Reads the top-level "data" array as a list of LiveRoomDetail rooms.
 */
package e.v.a.b.d.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveRoomListResponse {

    @SerializedName(value = "data")
    public List<LiveRoomDetail> rooms;
}
