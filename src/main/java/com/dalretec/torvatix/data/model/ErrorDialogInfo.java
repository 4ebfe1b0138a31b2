/*
 * Gson-mapped error dialog data: status, title, content text, avatar and background image URLs,
 * and a list of ButtonInfo under the key button. Any key missing from the JSON leaves its field
 * null.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ErrorDialogInfo implements Serializable {
    @SerializedName("status")
    public String status;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("button")
    public List<ButtonInfo> button;
    @SerializedName("bgimg_url")
    public String bgimg_url;

}
