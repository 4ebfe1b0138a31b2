/*
 * Gson-bound video post record; all five fields, lasttime included, are Strings filled from the
 * JSON keys in their annotations.
 */
package app.chat.msg.model;

import com.google.gson.annotations.SerializedName;

/**
 * 用户视频动态实体类
 */
public class VideoPost {
    @SerializedName("userid")
    public String userId;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("pictures")
    public String pictures;
    @SerializedName("description")
    public String description;
    @SerializedName("lasttime")
    public String lastTime;
}
