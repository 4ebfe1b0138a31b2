/*
 * Gson model of one live menu entry: icon, name, describe text, state and live category, all
 * strings.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;

public class LiveMenuItem {
    @SerializedName(value = "icon")
    public String icon;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "describe")
    public String describe;
    @SerializedName(value = "state")
    public String state;
    @SerializedName(value = "live_category")
    public String liveCategory;
}
