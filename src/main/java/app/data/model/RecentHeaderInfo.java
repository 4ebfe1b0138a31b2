/*
 * Stores one conversation header entry from JSON in Realm. It holds room id, old and new names and
 * subtitles, avatar, dot, photo frame, unread counts, headcount, target, and string lists of icons
 * and room ids.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecentHeaderInfo extends RealmObject {


    @SerializedName("roomid")
    public String roomid;
    @SerializedName("name")
    public String name;
    @SerializedName("name_new")
    public String name_new;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("subtitle_new")
    public String subtitle_new;
    @SerializedName("unread")
    public int unread;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("dot")
    public String dot;
    @SerializedName("photo_frame")
    public String photo_frame;
    @SerializedName("is_their")
    public String is_their;
    /**
     * The field named time holds the JSON key nim_time as a long.
     */
    @SerializedName("nim_time")
    public long time;

    @SerializedName("headcount")
    public String headcount;
    @SerializedName("target")
    public String target;

    /**
     * RealmList lets Realm persist these string lists directly inside the object.
     */
    @SerializedName("icons")
    public RealmList<String> icons;
    @SerializedName("roomid_list")
    public RealmList<String> roomIdList;

    /**
     * This is kept apart from unread, and both counts are stored as the JSON gives them.
     */
    @SerializedName("nimUnread")
    public int nimUnread;

    /**
     * Realm requires an explicit public no-arg constructor on model classes, and Gson uses it when
     * it builds instances.
     */
    public RecentHeaderInfo() {
    }

    @SerializedName("nim_content")
    public String nimContent;

}
