/*
 * Stores an icon's URL together with its width and height in Realm.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class IconInfo extends RealmObject {
    @SerializedName("url")
    public String url;

    /**
     * Width and height are ints, so they stay 0 when the JSON leaves them out.
     */
    @SerializedName("w")
    public int w;

    @SerializedName("h")
    public int h;

    public IconInfo() {
    }

    public int realmGet$h() {
        return h;
    }

    public String realmGet$url() {
        return url;
    }

    public int realmGet$w() {
        return w;
    }
}
