package app.data.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_dalretec_torvatix_data_model_FriendInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a conversation entry, ordered so the newest last message comes first.
 */
public class FriendInfo extends RealmObject implements Comparable<FriendInfo>,
        com_dalretec_torvatix_data_model_FriendInfoRealmProxyInterface {

    /**
     * Equal strings count as equal, so two entries that are both null compare as 0 without
     * parsing.
     */
    @Override
    public int compareTo(@NonNull FriendInfo other) {
        // Pairs such as "05" and "5" are not equal strings, so they go on to the numeric test;
        // there neither is greater, so the result is 1, not 0.
        if (TextUtils.equals(other.realmGet$lastmsgtime(), this.realmGet$lastmsgtime())) {
            return 0;
        }
        // Larger timestamp sorts earlier; for example 1700 against 1600 gives -1. A null or
        // non-numeric value throws NumberFormatException, which aborts the sort.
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

    @SerializedName("lastmsgtime")
    public String lastmsgtime;

    @SerializedName("to_userid")
    public String to_userid;

    @SerializedName("to_name")
    public String to_name;

    /**
     * Unread count kept as a String; parse it before comparing or adding.
     */
    @SerializedName("unreadmsgnum")
    public String unreadmsgnum;

    @SerializedName("friendly")
    public String friendly;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("dateline")
    public String dateline;

    @SerializedName("tags")
    public RealmList<ImageThumb> tags;

    public FriendInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$from_userid() {
        return from_userid;
    }

    @Override
    public void realmSet$from_userid(String from_userid) {
        this.from_userid = from_userid;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String realmGet$lastmsg() {
        return lastmsg;
    }

    @Override
    public void realmSet$lastmsg(String lastmsg) {
        this.lastmsg = lastmsg;
    }

    @Override
    public String realmGet$lastmsgtime() {
        return lastmsgtime;
    }

    @Override
    public void realmSet$lastmsgtime(String lastmsgtime) {
        this.lastmsgtime = lastmsgtime;
    }

    @Override
    public String realmGet$to_userid() {
        return to_userid;
    }

    @Override
    public void realmSet$to_userid(String to_userid) {
        this.to_userid = to_userid;
    }

    @Override
    public String realmGet$to_name() {
        return to_name;
    }

    @Override
    public void realmSet$to_name(String to_name) {
        this.to_name = to_name;
    }

    @Override
    public String realmGet$unreadmsgnum() {
        return unreadmsgnum;
    }

    @Override
    public void realmSet$unreadmsgnum(String unreadmsgnum) {
        this.unreadmsgnum = unreadmsgnum;
    }

    @Override
    public String realmGet$friendly() {
        return friendly;
    }

    @Override
    public void realmSet$friendly(String friendly) {
        this.friendly = friendly;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String realmGet$dateline() {
        return dateline;
    }

    @Override
    public void realmSet$dateline(String dateline) {
        this.dateline = dateline;
    }

    @Override
    public RealmList<ImageThumb> realmGet$tags() {
        return tags;
    }

    @Override
    public void realmSet$tags(RealmList<ImageThumb> tags) {
        this.tags = tags;
    }
}
