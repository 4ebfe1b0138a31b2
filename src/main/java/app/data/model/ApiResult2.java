/*
 * Gson envelope pairing a numeric code and info text with a data map of string keys to string
 * values.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ApiResult2 {
    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public Map<String, String> data;
    @SerializedName("info")
    public String info;
}
