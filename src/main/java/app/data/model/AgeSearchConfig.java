/*
 * Persists one age-range search filter option, with a minimum, a maximum and a display label, as a
 * Realm object that is read through the plain accessors below.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

/**
 * 新的搜索过滤选项.
 */
public class AgeSearchConfig extends RealmObject {

    /**
     * The bounds are kept as strings, so callers must parse them before comparing ages.
     */
    @SerializedName("min_age")
    public String minAge;

    @SerializedName("max_age")
    public String maxAge;

    @SerializedName("label")
    public String label;

    public AgeSearchConfig() {
    }

    public String realmGet$label() {
        return label;
    }

    public String realmGet$maxAge() {
        return maxAge;
    }

    public String realmGet$minAge() {
        return minAge;
    }
}
