/*
 * Gson fills the sender's id, names, avatar and two icon lists from the reply, and Realm stores
 * them. icons and right_icons stay lists of strings as sent and may be null when absent.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The sender of a pinned team message.
 */
public class SendUser extends RealmObject {
    @SerializedName("userid")
    public String userid;

    @SerializedName("username")
    public String username;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("icons")
    public RealmList<String> icons;

    @SerializedName("right_icons")
    public RealmList<String> right_icons;
}
