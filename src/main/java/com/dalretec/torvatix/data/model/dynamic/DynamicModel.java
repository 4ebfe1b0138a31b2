package com.dalretec.torvatix.data.model.dynamic;

import com.google.gson.annotations.SerializedName;
import app.call.model.delete.Deletable;
import app.data.model.IconInfo;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * A post as stored by Realm and parsed by Gson. It can be removed through Deletable.
 */
public class DynamicModel extends RealmObject implements Deletable, Serializable {

    @SerializedName("age")
    public String age;          //年纪
    @SerializedName("description")
    public String description;  //个人描述
    @SerializedName("blog_comment")
    public RealmList<BlogCommentInfo> blog_comment;
    @SerializedName("blogid")
    public String blogid;       //动态id
    @SerializedName("pictures")
    public String pictures;     //动态图片url
    @SerializedName("status")
    public String status;       //动态文字说明
    @SerializedName("nickname")
    public String nickname;     //昵称
    @SerializedName("vip")
    public String vip;          //vip是否开通
    @SerializedName("lasttime")
    public String lasttime;     //最近一次动态发表时间
    @SerializedName("views")
    public String views;        //浏览次数
    @SerializedName("comments")
    public String comments;     //评论个数
    @SerializedName("avatar")
    public String avatar;       //用户头像
    @SerializedName("username")
    public String username;     //用户名
    @SerializedName("accept_av")
    public String accept_av;    //是否接受语音视频
    @SerializedName("shares")
    public int shares;          //转发次数
    @SerializedName("praised")
    public int praised;         //是否被点赞过
    @SerializedName("praises")
    public int praises;         //点赞个数
    @SerializedName("city")
    public String city;         //城市
    @SerializedName("isfollowed")
    public int isfollowed;      //是否被关注
    @SerializedName("locked")
    public int locked;          //是否上锁
    @SerializedName("userid")
    public String userid;       //用户Id
    @SerializedName("gender")
    public int gender;          //性别
    @SerializedName("picturelist")
    public RealmList<String> picturelist;  //图片列表
    @SerializedName("charm")
    public BlogLabelInfo charm;
    @SerializedName("tuhao")
    public BlogLabelInfo tuhao;
    @SerializedName("tags")
    public RealmList<IconInfo> tags;         //该动态的标签信息列表
    @SerializedName("isAdd")
    public boolean isAdd;              //是否为广告
    @SerializedName("video_url")
    public String video_url;         //该动态的视频文件
    /**
     * The field name differs from its JSON key, so the annotation alone keeps it bound to
     * video_rate_text.
     */
    @SerializedName("video_rate_text")
    public String videoRateText;     //视频转码码率信息
    @SerializedName("video_time")
    public int video_time;

    /**
     * Realm requires this public no-argument constructor.
     */
    public DynamicModel() {

    }

    /**
     * This removes only this row. The BlogCommentInfo entries in blog_comment and the charm, tuhao
     * and tags objects are separate Realm rows, and this call does not delete them.
     */
    @Override
    public void cascadeDelete() {
        deleteFromRealm();
    }
}
