/*
 * Holds a tab's name and title strings from the JSON, persisted by Realm, with getters that return
 * each field directly.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A tab of the home, post, guess and video pagers, as the init config lists them.
 */
public class TabItem extends RealmObject {
    @SerializedName("name")
    public String name;

    @SerializedName("title")
    public String title;

    public String realmGet$name() {
        return name;
    }

    public String realmGet$title() {
        return title;
    }
}
