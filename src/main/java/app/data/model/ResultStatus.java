/*
 * Gson status reply with a numeric code and an info message.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ResultStatus {
    @SerializedName("code")
    public int code;
    @SerializedName("info")
    public String info;
}
