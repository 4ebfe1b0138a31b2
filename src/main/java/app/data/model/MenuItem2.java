/*
 * Menu entry that Realm can persist and Gson can fill, with icon URL, title, subtitle and target
 * strings. On a plain instance the realmGet$ and realmSet$ methods just read and write the public
 * fields. The constructor injects the Realm object context only when the instance is a
 * RealmObjectProxy.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class MenuItem2 extends RealmObject {
    @SerializedName("icon_url")
    public String icon_url;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("target")
    public String target;

    public MenuItem2() {
        // Only proxy instances carry a Realm context to inject, so a plain new MenuItem2 skips
        // this step and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$icon_url() {
        return icon_url;
    }

    public String realmGet$subtitle() {
        return subtitle;
    }

    public String realmGet$target() {
        return target;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$icon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void realmSet$target(String target) {
        this.target = target;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }
}
