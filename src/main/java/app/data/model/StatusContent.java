/*
 * Gson model with two strings, a status and a content.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class StatusContent {
    @SerializedName("status")
    public String status;

    @SerializedName("content")
    public String content;
}
