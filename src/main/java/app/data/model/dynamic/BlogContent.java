package app.data.model.dynamic;

import app.data.model.IconInfo;

import e.m.d.a.c_2;

import java.util.List;

/**
 * One blog post as sent by the server. Every field may stay null when its key is absent from the
 * payload.
 */
public class BlogContent {

    //id
    @c_2(value = "blogid")
    public String blogId;
    //用户id
    @c_2(value = "userid")
    public String userId;
    //昵称
    @c_2(value = "nickname")
    public String nickName;
    //头像
    @c_2(value = "avatar")
    public String avatarUrl;
    //动态内容
    @c_2(value = "msg")
    public String message;
    //图片列表
    @c_2(value = "picturelist")
    public List<String> pictureList;
    //视频地址
    @c_2(value = "video_url")
    public String videoUrl;
    //发布时间
    @c_2(value = "time")
    public String publishTime;
    //图标
    @c_2(value = "icon")
    public IconInfo iconInfo;
}
