/*
 * Carries a jump instruction parsed by Gson: a numeric code, info text, a target and a fullscreen
 * id.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class JumpInfo {

    @SerializedName("code")
    public int code;

    @SerializedName("info")
    public String info;

    @SerializedName("target")
    public String target;

    @SerializedName("fullscreenid")
    public String fullscreenId;
}
