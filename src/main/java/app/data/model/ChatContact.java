/*
 * Describes one chat contact in a conversation list: Gson fills the profile fields, tags, last
 * message, its time and the unread count from JSON, and as a RealmObject the record can be kept in
 * Realm, with tags held in a RealmList.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class ChatContact extends RealmObject {
    @SerializedName("userid")
    public String userid;// 用户id
    @SerializedName("username")
    public String username;// 用户名
    @SerializedName("nickname")
    public String nickname;// 昵称
    @SerializedName("age")
    public String age;// 年龄
    @SerializedName("birthday")
    public String birthday;// 生日
    @SerializedName("gender")
    public int gender;// 性别
    @SerializedName("avatar")
    public String avatar;// 头像
    @SerializedName("avatar_l")
    public String avatar_l;// 头像
    @SerializedName("tags")
    public RealmList<ImageThumb> tags;
    @SerializedName("love")
    public String love;
    @SerializedName("lastmsg")
    public String lastmsg;// 最后一条消息
    /**
     * The field name differs from its JSON key: Gson reads lasttime into dateline because of the
     * annotation.
     */
    @SerializedName("lasttime")
    public String dateline;// 最后消息的时间
    /**
     * The unread count arrives as a string, so callers must parse it before using it as a number.
     */
    @SerializedName("unreadmsgnum")
    public String unreadmsgnum;// 未读消息条数
}
