/*
 * Stores one report option in Realm, its content text and type string, which are read through the
 * two accessors.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class ReportEntry extends RealmObject {

    @SerializedName("content")
    public String content;

    @SerializedName("type")
    public String type;

    public String realmGet$content() {
        return content;
    }

    public String realmGet$type() {
        return type;
    }
}
