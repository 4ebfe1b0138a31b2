/*
 * Describes one label used as tuhao or charm on posts and comments. It is mapped from the JSON
 * keys value, name, icon, icons and level and stored in Realm; only level has an accessor.
 */
package com.dalretec.torvatix.data.model.dynamic;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class BlogLabelInfo extends RealmObject implements Serializable {
    @SerializedName("value")
    public String value;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("icons")
    public String icons;
    @SerializedName("level")
    public String level;

    public BlogLabelInfo() {

    }

    public String realmGet$level() {
        return level;
    }
}
