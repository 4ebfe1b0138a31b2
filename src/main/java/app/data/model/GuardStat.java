/*
 * Stores in Realm a pair of integer counters that Gson reads from the JSON keys guardme and
 * iguard.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class GuardStat extends RealmObject {

    @SerializedName("guardme")
    public int guardme;
    @SerializedName("iguard")
    public int iguard;

}
