/*
 * Gson model of a live menu page: an is_start string, the LiveMenuItem list and a LiveInfo.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveMenuPage {
    @SerializedName(value = "is_start")
    public String isStart;
    @SerializedName(value = "live_menu")
    public List<LiveMenuItem> liveMenu;
    @SerializedName(value = "live_info")
    public LiveInfo liveInfo;
}
