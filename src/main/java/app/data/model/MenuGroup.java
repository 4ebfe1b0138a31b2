/*
 * Gson model for a labelled group of menu entries; menu holds the MenuItem list.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuGroup {
    @SerializedName("label")
    public String label;
    @SerializedName("menu")
    public List<MenuItem> menu;
}
