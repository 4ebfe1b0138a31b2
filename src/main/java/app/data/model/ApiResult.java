/*
 * Holds a response's integer code, its info text and a continuous_explain string, all read by Gson
 * from JSON.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ApiResult {
    @SerializedName("code")
    public int code;
    @SerializedName("info")
    public String info;
    @SerializedName("continuous_explain")
    public String continuousExplain;
}
