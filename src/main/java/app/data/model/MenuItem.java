/*
 * Gson model for one menu entry: icon, label and the target that selecting it follows.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class MenuItem {
    @SerializedName("icon")
    public String icon;
    @SerializedName("label")
    public String label;
    @SerializedName("target")
    public String target;
}
