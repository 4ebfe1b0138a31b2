/*
 * Realm-backed admin and freeze flags for a user, each sent as an int and filled by Gson;
 * accessors read or write the fields unless a managed proxy overrides them.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class UserManagerInfo extends RealmObject {

    /**
     * Admin flag as an int; Gson leaves it 0 when the key is missing.
     */
    @SerializedName("isadmin")
    public int isadmin;

    @SerializedName("freeze_user")
    public int freeze_user;

    @SerializedName("freeze_action")
    public int freeze_action;

    /**
     * Injects the Realm context only when the instance is a managed proxy.
     */
    public UserManagerInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int realmGet$isadmin() {
        return isadmin;
    }

    public void realmSet$isadmin(int isadmin) {
        this.isadmin = isadmin;
    }

    public int realmGet$freeze_user() {
        return freeze_user;
    }

    public void realmSet$freeze_user(int freeze_user) {
        this.freeze_user = freeze_user;
    }

    public int realmGet$freeze_action() {
        return freeze_action;
    }

    public void realmSet$freeze_action(int freeze_action) {
        this.freeze_action = freeze_action;
    }
}
