/*
 * Holds the share payload of a live room: four strings read by Gson from the title, body, imgurl
 * and url keys.
 */
package com.dalretec.torvatix.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveShareInfo implements Serializable {
    @SerializedName("title")
    public String title;

    @SerializedName("body")
    public String body;

    @SerializedName("imgurl")
    public String imgurl;

    @SerializedName("url")
    public String url;
}
