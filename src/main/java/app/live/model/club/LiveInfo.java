/*
 * Gson model of live info with cover image, live category and target strings.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;

public class LiveInfo {
    @SerializedName(value = "cover_img")
    public String coverImg;
    @SerializedName(value = "live_category")
    public String liveCategory;
    @SerializedName(value = "target")
    public String target;
}
