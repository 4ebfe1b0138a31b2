/*
 * Stores a user's call and message settings from JSON as a single Realm row. Its integer
 * callaccept, msgaccept and msgcharge values each have a getter and a setter.
 */
package app.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SystemSettings extends RealmObject {

    /**
     * Defaults to 1 and is the primary key, so every SystemSettings object shares one key and a
     * Realm holds at most one row.
     */
    @Expose
    @PrimaryKey
    public long _id = 1;

    @SerializedName("userid")
    public String userid;

    @SerializedName("callaccept")
    public int callaccept;

    @SerializedName("msgaccept")
    public int msgaccept;

    @SerializedName("msgcharge")
    public int msgcharge;

    public SystemSettings() {
    }

    public int realmGet$callaccept() {
        return callaccept;
    }

    public int realmGet$msgaccept() {
        return msgaccept;
    }

    public int realmGet$msgcharge() {
        return msgcharge;
    }

    public void realmSet$callaccept(int callaccept) {
        this.callaccept = callaccept;
    }

    public void realmSet$msgaccept(int msgaccept) {
        this.msgaccept = msgaccept;
    }

    public void realmSet$msgcharge(int msgcharge) {
        this.msgcharge = msgcharge;
    }
}
