/*
 * Stores one pinned recent entry from JSON in Realm. It holds name, dot, icon, target, userid and
 * is_their strings, plus two separate integer unread counts, unread and nimUnread.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecentTopInfo extends RealmObject {

    @SerializedName("name")
    public String name;
    @SerializedName("dot")
    public String dot;
    @SerializedName("icon")
    public String icon;
    @SerializedName("unread")
    public int unread;

    @SerializedName("target")
    public String target;
    @SerializedName("userid")
    public String userid;
    @SerializedName("is_their")
    public String is_their;

    @SerializedName("nimUnread")
    public int nimUnread;

}
