/*
 * Gson model for one banner entry; each field takes the JSON value under the key in its
 * annotation.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class BannerItem {

    @SerializedName("id")
    public String itemId;

    @SerializedName("order")
    public int order;

    @SerializedName("status")
    public String status;

    @SerializedName("url")
    public String url;

}
