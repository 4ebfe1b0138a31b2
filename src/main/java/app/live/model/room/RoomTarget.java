/*
 * Gson wrapper holding only a target string value.
 */
package app.live.model.room;

import com.google.gson.annotations.SerializedName;

public class RoomTarget {
    @SerializedName("target")
    public String target;
}
