/*
 * Gson wrapper holding just one connect_id string value.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;

public class ConnectId {
    @SerializedName(value = "connect_id")
    public String connectId;
}
