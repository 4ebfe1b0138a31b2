/*
 * Holds a user's avatar and its status, read by Gson from the JSON keys user_avatar and
 * user_avatar_status; as a RealmObject it can also be stored in Realm.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class AvatarStatus extends RealmObject {
    @SerializedName("user_avatar_status")
    public String user_avatar_status;   //头像状态
    @SerializedName("user_avatar")
    public String user_avatar;   //用户头像

    /**
     * The realmGet$ and realmSet$ accessors read and write the public fields directly, with no
     * checks, so null passes through.
     */
    public String realmGet$user_avatar() {
        return user_avatar;
    }

    public String realmGet$user_avatar_status() {
        return user_avatar_status;
    }

    public void realmSet$user_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void realmSet$user_avatar_status(String user_avatar_status) {
        this.user_avatar_status = user_avatar_status;
    }
}
