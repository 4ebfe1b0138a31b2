/*
 * Represents one dynamic post, parsed by Gson from the JSON keys in its annotations, persisted by
 * Realm and passed around through Java serialization. A post owns a RealmList of BlogCommentInfo
 * comments, two BlogLabelInfo labels, a list of picture strings and a list of IconInfo tags, all
 * held as Realm links or lists. The realmGet$ and realmSet$ accessors read and write the public
 * fields directly. cascadeDelete satisfies Deletable by removing this post's row from Realm.
 */
package com.dalretec.torvatix.data.model.dynamic;

import com.google.gson.annotations.SerializedName;
import app.call.model.delete.Deletable;
import app.data.model.IconInfo;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class DynamicModel extends RealmObject implements Deletable, Serializable {

    @SerializedName("age")
    public String age;          //年纪
    @SerializedName("description")
    public String description;  //个人描述
    @SerializedName("blog_comment")
    public RealmList<BlogCommentInfo> blog_comment;
    /**
     * The post id, view count and comment count arrive as strings, while shares, praised, praises,
     * isfollowed, locked, gender and video_time are ints. Gson leaves an int at 0 when its key is
     * missing, so 0 can also mean absent.
     */
    @SerializedName("blogid")
    public String blogid;       //动态id
    /**
     * pictures is one string and picturelist is a RealmList of strings. Each is filled only from
     * its own JSON key, and nothing in this class keeps the two in step.
     */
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
    /**
     * isAdd is a primitive boolean, so it stays false whenever the JSON omits the key.
     */
    @SerializedName("isAdd")
    public boolean isAdd;              //是否为广告
    @SerializedName("video_url")
    public String video_url;         //该动态的视频文件
    /**
     * The Java name differs from the JSON key video_rate_text, and only the annotation ties them
     * together. Renaming the field leaves parsing unchanged, but changing the annotation string
     * breaks it.
     */
    @SerializedName("video_rate_text")
    public String videoRateText;     //视频转码码率信息
    @SerializedName("video_time")
    public int video_time;

    public DynamicModel() {

    }

    /**
     * deleteFromRealm removes only this object. Linked BlogCommentInfo and BlogLabelInfo rows
     * remain in the database. Realm requires a write transaction and a managed, valid instance for
     * this call and throws otherwise.
     */
    @Override
    public void cascadeDelete() {
        deleteFromRealm();
    }

    public String realmGet$age() {
        return age;
    }

    public String realmGet$avatar() {
        return avatar;
    }

    public RealmList<BlogCommentInfo> realmGet$blog_comment() {
        return blog_comment;
    }

    public String realmGet$blogid() {
        return blogid;
    }

    public BlogLabelInfo realmGet$charm() {
        return charm;
    }

    public String realmGet$city() {
        return city;
    }

    public String realmGet$comments() {
        return comments;
    }

    public String realmGet$description() {
        return description;
    }

    public int realmGet$gender() {
        return gender;
    }

    public String realmGet$lasttime() {
        return lasttime;
    }

    public String realmGet$nickname() {
        return nickname;
    }

    public RealmList<String> realmGet$picturelist() {
        return picturelist;
    }

    public int realmGet$praised() {
        return praised;
    }

    public int realmGet$praises() {
        return praises;
    }

    public String realmGet$status() {
        return status;
    }

    public RealmList<IconInfo> realmGet$tags() {
        return tags;
    }

    public BlogLabelInfo realmGet$tuhao() {
        return tuhao;
    }

    public String realmGet$userid() {
        return userid;
    }

    public String realmGet$video_url() {
        return video_url;
    }

    public String realmGet$vip() {
        return vip;
    }

    /**
     * Setters exist only for avatar, blog_comment, comments, nickname, picturelist, praised,
     * praises and userid. Every other field is written through its public field.
     */
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    public void realmSet$blog_comment(RealmList<BlogCommentInfo> blog_comment) {
        this.blog_comment = blog_comment;
    }

    public void realmSet$comments(String comments) {
        this.comments = comments;
    }

    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    public void realmSet$picturelist(RealmList<String> picturelist) {
        this.picturelist = picturelist;
    }

    public void realmSet$praised(int praised) {
        this.praised = praised;
    }

    /**
     * praises is an int here, while a comment's praise count in BlogCommentInfo is a string, so a
     * value cannot be moved between them without parsing.
     */
    public void realmSet$praises(int praises) {
        this.praises = praises;
    }

    public void realmSet$userid(String userid) {
        this.userid = userid;
    }
}
