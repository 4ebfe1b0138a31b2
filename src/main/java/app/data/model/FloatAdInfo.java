/*
 * Stores one floating ad entry in Realm, read from JSON. The id, target, allow_close and callback
 * keys are strings, while image and bg_img nest IconInfo objects. The getters return the stored
 * icon, background, callback and target fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FloatAdInfo extends RealmObject {

    @SerializedName("id")
    public String adId;
    @SerializedName("image")
    public IconInfo iconInfo;
    @SerializedName("target")
    public String target;
    @SerializedName("allow_close")
    public String allowClose;
    @SerializedName("bg_img")
    public IconInfo bgImge;
    @SerializedName("callback")
    public String callback;

    public IconInfo realmGet$bgImge() {
        return bgImge;
    }

    public String realmGet$callback() {
        return callback;
    }

    public IconInfo realmGet$iconInfo() {
        return iconInfo;
    }

    public String realmGet$target() {
        return target;
    }
}
