/*
 * Stores one gallery entry of a banner, an image source and its link, as a Realm object held in a
 * BannerInfo gallery list.
 */
package app.data.model;

import io.realm.RealmObject;
import com.google.gson.annotations.SerializedName;

public class BannerGalleryItem extends RealmObject {

    @SerializedName("href")
    public String href;

    @SerializedName("src")
    public String src;

    public BannerGalleryItem() {
    }

    public String realmGet$href() {
        return href;
    }

    public String realmGet$src() {
        return src;
    }
}
