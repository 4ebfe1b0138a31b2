/*
 * Realm-backed summary of one conversation with another user (last message, its time, unread
 * count), filled by Gson. Instances compare by lastmsgtime so that sorting a list puts the most
 * recent conversation first. The sort needs lastmsgtime to hold a decimal long string; the
 * accessors follow the same realmGet$/realmSet$ pattern as the other Realm models.
 */
package app.data.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class FriendInfo extends RealmObject implements Comparable<FriendInfo> {

    /**
     * Orders newest first: for this "200" and other "100", 200 > 100 gives -1, so this sorts
     * ahead.
     */
    @Override
    public int compareTo(@NonNull FriendInfo other) {
        // Identical strings, including both null, count as equal without parsing.
        if (TextUtils.equals(other.realmGet$lastmsgtime(), this.realmGet$lastmsgtime())) {
            return 0;
        }
        // Any other pair must parse as longs; a null or non-numeric time on either side throws
        // NumberFormatException out of the sort.
        return Long.parseLong(this.realmGet$lastmsgtime()) > Long.parseLong(other.realmGet$lastmsgtime()) ? -1 : 1;
    }

    @SerializedName("id")
    public String id;

    @SerializedName("from_userid")
    public String from_userid;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("lastmsg")
    public String lastmsg;

    /**
     * Kept as a String but must hold a number, since compareTo parses it with Long.parseLong.
     */
    @SerializedName("lastmsgtime")
    public String lastmsgtime;

    @SerializedName("to_userid")
    public String to_userid;

    @SerializedName("to_name")
    public String to_name;

    /**
     * Unread count arrives as a string; callers must parse it before doing arithmetic.
     */
    @SerializedName("unreadmsgnum")
    public String unreadmsgnum;

    @SerializedName("friendly")
    public String friendly;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("dateline")
    public String dateline;

    /**
     * Tag images for the conversation, held as a Realm list of ImageThumb rows.
     */
    @SerializedName("tags")
    public RealmList<ImageThumb> tags;

    /**
     * Injects the Realm context only when this is a managed proxy; a plain instance keeps its
     * values in the fields.
     */
    public FriendInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public String realmGet$from_userid() {
        return from_userid;
    }

    public void realmSet$from_userid(String from_userid) {
        this.from_userid = from_userid;
    }

    public String realmGet$avatar() {
        return avatar;
    }

    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    public String realmGet$lastmsg() {
        return lastmsg;
    }

    public void realmSet$lastmsg(String lastmsg) {
        this.lastmsg = lastmsg;
    }

    /**
     * compareTo reads the time through this getter, so managed rows are sorted by their stored
     * value.
     */
    public String realmGet$lastmsgtime() {
        return lastmsgtime;
    }

    public void realmSet$lastmsgtime(String lastmsgtime) {
        this.lastmsgtime = lastmsgtime;
    }

    public String realmGet$to_userid() {
        return to_userid;
    }

    public void realmSet$to_userid(String to_userid) {
        this.to_userid = to_userid;
    }

    public String realmGet$to_name() {
        return to_name;
    }

    public void realmSet$to_name(String to_name) {
        this.to_name = to_name;
    }

    public String realmGet$unreadmsgnum() {
        return unreadmsgnum;
    }

    public void realmSet$unreadmsgnum(String unreadmsgnum) {
        this.unreadmsgnum = unreadmsgnum;
    }

    public String realmGet$friendly() {
        return friendly;
    }

    public void realmSet$friendly(String friendly) {
        this.friendly = friendly;
    }

    public String realmGet$nickname() {
        return nickname;
    }

    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    public String realmGet$dateline() {
        return dateline;
    }

    public void realmSet$dateline(String dateline) {
        this.dateline = dateline;
    }

    public RealmList<ImageThumb> realmGet$tags() {
        return tags;
    }

    public void realmSet$tags(RealmList<ImageThumb> tags) {
        this.tags = tags;
    }
}
