/*
 * Gson model of a link status: room id, connect id, link type, video and audio status, and
 * location, all strings.
 */
package app.live.model.room;

import com.google.gson.annotations.SerializedName;

public class LinkStatus {
    /**
     * The key here is roomID in camel case, unlike the lowercase roomid used by the club models.
     */
    @SerializedName("roomID")
    public String roomId;
    @SerializedName("connectId")
    public String connectId;
    @SerializedName("linkType")
    public String linkType;
    @SerializedName("videoStatus")
    public String videoStatus;
    @SerializedName("audioStatus")
    public String audioStatus;
    @SerializedName("location")
    public String location;
}
