/*
 * Declares the get/set pairs for each stored property of the dynamic model; Realm reads and writes
 * the model's fields through these accessors. A property's name follows the $ in realmGet$ and
 * realmSet$, and each getter and setter share one type. The interface holds no state itself, so
 * the values live in whatever object implements it.
 */
package io.realm;

import com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo;
import com.dalretec.torvatix.data.model.dynamic.BlogLabelInfo;

import shared.model.app.base.data.ImageLabelInfo;

public interface com_dalretec_torvatix_data_model_dynamic_DynamicModelRealmProxyInterface {
    /**
     * tuhao and charm each link a single BlogLabelInfo object rather than a list, so their setters
     * replace the whole linked object.
     */
    public BlogLabelInfo realmGet$tuhao();
    public void realmSet$tuhao(BlogLabelInfo value);
    public BlogLabelInfo realmGet$charm();
    public void realmSet$charm(BlogLabelInfo value);
    public String realmGet$accept_av();
    public void realmSet$accept_av(String value);
    public String realmGet$lasttime();
    public void realmSet$lasttime(String value);
    public String realmGet$age();
    public void realmSet$age(String value);
    /**
     * picturelist, blog_comment and tags are the three list-valued properties, holding plain
     * strings, BlogCommentInfo and ImageLabelInfo items; pictures is a separate single String kept
     * alongside picturelist.
     */
    public RealmList<String> realmGet$picturelist();
    public void realmSet$picturelist(RealmList<String> value);
    public String realmGet$pictures();
    public void realmSet$pictures(String value);
    public RealmList<BlogCommentInfo> realmGet$blog_comment();
    public void realmSet$blog_comment(RealmList<BlogCommentInfo> value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$videoRateText();
    public void realmSet$videoRateText(String value);
    /**
     * isAdd is the only boolean; it and the seven int properties are primitives and cannot hold
     * null, while any String property can.
     */
    public boolean realmGet$isAdd();
    public void realmSet$isAdd(boolean value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$vip();
    public void realmSet$vip(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$comments();
    public void realmSet$comments(String value);
    public int realmGet$isfollowed();
    public void realmSet$isfollowed(int value);
    /**
     * views and comments are typed String while praises and shares are int, so code combining them
     * must convert between the two types.
     */
    public String realmGet$views();
    public void realmSet$views(String value);
    public int realmGet$praises();
    public void realmSet$praises(int value);
    public String realmGet$blogid();
    public void realmSet$blogid(String value);
    public int realmGet$video_time();
    public void realmSet$video_time(int value);
    public int realmGet$gender();
    public void realmSet$gender(int value);
    public String realmGet$video_url();
    public void realmSet$video_url(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public int realmGet$praised();
    public void realmSet$praised(int value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public int realmGet$shares();
    public void realmSet$shares(int value);
    public int realmGet$locked();
    public void realmSet$locked(int value);
    public RealmList<ImageLabelInfo> realmGet$tags();
    public void realmSet$tags(RealmList<ImageLabelInfo> value);
    public String realmGet$username();
    public void realmSet$username(String value);
}
