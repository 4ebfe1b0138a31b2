/*
 * Stores one banner's click target in Realm, keyed by its slot position, with a URL, a container
 * kind and an optional list of gallery items. cascadeDelete removes the gallery rows before the
 * banner itself.
 */
package app.data.model;

import app.call.model.delete.Deletable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 广告的点击跳转信息.
 */
public class BannerInfo extends RealmObject implements Deletable {

    /**
     * This is the primary key, so Realm keeps at most one banner for each position value.
     */
    @Expose
    @PrimaryKey
    public int pos;

    @SerializedName("url")
    public String url;

    @SerializedName("container")
    public String container;

    @SerializedName("gallery")
    public RealmList<BannerGalleryItem> gallery;

    public BannerInfo() {
    }

    public interface BannerType {
        String WEBVIEW_TYPE = "webview";

        String IMAGE_TYPE = "image";
    }

    /**
     * Gallery items go first because a deleted Realm object's fields can no longer be read, and
     * deleting only the banner would leave the items stored.
     */
    @Override
    public void cascadeDelete() {
        if (gallery != null) {
            gallery.deleteAllFromRealm();
        }
        deleteFromRealm();
    }

    /**
     * A single shared unmanaged instance with every field at its default: pos 0, and null strings
     * and gallery.
     */
    public static final BannerInfo INVALID_BANNER_INFO = new BannerInfo();

    public String realmGet$container() {
        return container;
    }

    public RealmList<BannerGalleryItem> realmGet$gallery() {
        return gallery;
    }

    public String realmGet$url() {
        return url;
    }

    public void realmSet$pos(int pos) {
        this.pos = pos;
    }
}
