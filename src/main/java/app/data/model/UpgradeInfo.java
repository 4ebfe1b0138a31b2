/*
 * Describes an upgrade offer read by Gson and storable in Realm: download link, an int upgrade
 * value, title, version, description and button text.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class UpgradeInfo extends RealmObject {
    @SerializedName("download")
    public String download;
    @SerializedName("upgrade")
    public int upgrade;
    @SerializedName("title")
    public String title;
    @SerializedName("version")
    public String version;
    @SerializedName("description")
    public String description;
    @SerializedName("button")
    public String button;

    /**
     * These accessors only return fields as they are; button has no accessor and no setters are
     * declared, so writes go through the public fields.
     */
    public String realmGet$download() {
        return download;
    }

    public int realmGet$upgrade() {
        return upgrade;
    }

    public String realmGet$version() {
        return version;
    }

    public String realmGet$title() {
        return title;
    }

    public String realmGet$description() {
        return description;
    }
}
