/*
 * Single-field Gson model that reads one url string from the JSON key url.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class WebLink {
    @SerializedName("url")
    public String url;
}
