/*
 * Holds one blog post as Gson reads it from JSON, filling each field from the key named in its
 * @SerializedName annotation.
 */
package app.data.model.dynamic;

import app.data.model.IconInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * If a key is missing from the JSON, its field stays null; pictureList is then null, not an empty
 * list.
 */
public class BlogContent {

    //id
    @SerializedName(value = "blogid")
    public String blogId;
    //用户id
    @SerializedName(value = "userid")
    public String userId;
    //昵称
    @SerializedName(value = "nickname")
    public String nickName;
    //头像
    @SerializedName(value = "avatar")
    public String avatarUrl;
    //动态内容
    @SerializedName(value = "msg")
    public String message;
    //图片列表
    @SerializedName(value = "picturelist")
    public List<String> pictureList;
    //视频地址
    @SerializedName(value = "video_url")
    public String videoUrl;
    //发布时间
    @SerializedName(value = "time")
    public String publishTime;
    //图标
    @SerializedName(value = "icon")
    public IconInfo iconInfo;
}
