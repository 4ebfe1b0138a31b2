/*
 * Holds one comment on a dynamic post as a Gson-mapped JSON record that is also a Realm-persisted
 * object and Java-serializable, so one instance can be parsed from a response, stored and handed
 * on. Each field is filled from the JSON key named in its annotation. The replyto_ fields describe
 * the comment this one answers, and tuhao and charm link to nested BlogLabelInfo objects. The
 * realmGet$ and realmSet$ methods read and write the public fields directly.
 */
package com.dalretec.torvatix.data.model.dynamic;

import com.google.gson.annotations.SerializedName;
import app.data.model.IconInfo;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class BlogCommentInfo extends RealmObject implements Serializable {
    /**
     * Floor, age, ids and counts such as praises_num are kept as strings exactly as sent, so
     * callers must parse them before doing arithmetic. Gender is the only numeric field in this
     * class.
     */
    @SerializedName("floor")
    public String floor;                            //楼层
    @SerializedName("age")
    public String age;                              //年纪
    @SerializedName("content")
    public String content;                          //内容
    @SerializedName("dateline")
    public String dateline;                         //日期
    @SerializedName("avatar")
    public String avatar;                           //头像
    @SerializedName("nickname")
    public String nickname;                         //昵称
    @SerializedName("gender")
    public int gender;                              //性别
    @SerializedName("userid")
    public String userid;                           //用户Id
    /**
     * Gson leaves these reply fields null when the response omits their keys, so code reading them
     * must allow for null.
     */
    @SerializedName("replyto_content")
    public String replyto_content;                  //回复内容
    @SerializedName("replyto_floor")
    public String replyto_floor;                    //楼层
    @SerializedName("replyto_dateline")
    public String replyto_dateline;                 //日期
    @SerializedName("replyto_nickname")
    public String replyto_nickname;                 //回复人的昵称
    @SerializedName("replyto_userid")
    public String replyto_userid;                   //被回复人的id
    @SerializedName("replyto_id")
    public String replyto_id;                       //回复id
    @SerializedName("ispraises")
    public String ispraises;                        //是否点赞
    @SerializedName("praises_num")
    public String praises_num;                      //点赞数量
    @SerializedName("blog_id")
    public String blog_id;                          //动态id
    @SerializedName("username")
    public String username;                         //评论用户名称
    @SerializedName("vip")
    public String vip;                              //vip
    @SerializedName("tuhao")
    public com.dalretec.torvatix.data.model.dynamic.BlogLabelInfo tuhao;                          //土豪
    @SerializedName("charm")
    public com.dalretec.torvatix.data.model.dynamic.BlogLabelInfo charm;
    /**
     * Because this is a RealmList of IconInfo, each tag is stored as its own Realm object linked
     * from this comment rather than copied into it.
     */
    @SerializedName("tags")
    public RealmList<IconInfo> tags;                         //该评论的标签信息列表


    /**
     * Realm requires a public no-argument constructor on every RealmObject, so keep this one even
     * though it is empty.
     */
    public BlogCommentInfo() {

    }

    public String realmGet$age() {
        return age;
    }

    public String realmGet$avatar() {
        return avatar;
    }

    public com.dalretec.torvatix.data.model.dynamic.BlogLabelInfo realmGet$charm() {
        return charm;
    }

    public String realmGet$content() {
        return content;
    }

    public String realmGet$dateline() {
        return dateline;
    }

    public int realmGet$gender() {
        return gender;
    }

    public String realmGet$nickname() {
        return nickname;
    }

    public String realmGet$replyto_content() {
        return replyto_content;
    }

    public String realmGet$replyto_id() {
        return replyto_id;
    }

    public String realmGet$replyto_nickname() {
        return replyto_nickname;
    }

    public String realmGet$replyto_userid() {
        return replyto_userid;
    }

    public com.dalretec.torvatix.data.model.dynamic.BlogLabelInfo realmGet$tuhao() {
        return tuhao;
    }

    public String realmGet$userid() {
        return userid;
    }

    public String realmGet$vip() {
        return vip;
    }

    /**
     * This is the only setter in the class. Every other field is changed by writing the public
     * field directly.
     */
    public void realmSet$blog_id(String blog_id) {
        this.blog_id = blog_id;
    }
}
