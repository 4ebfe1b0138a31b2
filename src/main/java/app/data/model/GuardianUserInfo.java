/*
 * Stores a guardian profile in Realm, read from JSON, with a nested GuardianIcon. The Deletable
 * contract removes the profile and its icon together.
 */
package app.data.model;

import app.call.model.delete.Deletable;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class GuardianUserInfo extends RealmObject implements Deletable {


    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("guardscore")
    public int guardscore;
    @SerializedName("freecall")
    public int freecall;
    /**
     * This is a boxed Integer, so it stays null when the JSON omits is_angel.
     */
    @SerializedName("is_angel")
    public Integer isAngel;
    @SerializedName("description")
    public String description;
    @SerializedName("icon")
    public GuardianIcon icon;

    /**
     * The icon goes first because this.icon cannot be read once this object is deleted from Realm.
     * A null icon is skipped.
     */
    @Override
    public void cascadeDelete() {
        if (this.icon != null) {
            this.icon.deleteFromRealm();
        }
        deleteFromRealm();
    }
}
