/*
 * Realm object for the pron JSON object with three int fields (rate, second_rate and division) and
 * an addr string. It has no cascadeDelete of its own, so AppConfig.cascadeDelete removes it.
 */
package app.data.model;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

public class PronConfig extends RealmObject {
    @SerializedName("rate")
    public int rate;

    @SerializedName("second_rate")
    public int second_rate;

    @SerializedName("division")
    public int division;

    @SerializedName("addr")
    public String addr;

    public PronConfig() {
    }

    public String realmGet$addr() {
        return addr;
    }

    public int realmGet$division() {
        return division;
    }

    public int realmGet$rate() {
        return rate;
    }

    public int realmGet$second_rate() {
        return second_rate;
    }
}
