/*
 * Gson model of a fullscreen response carrying an error string, a fullscreen id and a target
 * string.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class FullscreenTarget {
    @SerializedName("error")
    public String error;
    @SerializedName("fullscreenid")
    public String fullscreenId;
    @SerializedName("target")
    public String target;
}
