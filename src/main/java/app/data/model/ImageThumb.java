/*
 * Stores a thumbnail's URL and size in Realm; unlike IconInfo, its width and height stay strings.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

/**
 * 缩略图
 */
public class ImageThumb extends RealmObject {

    @SerializedName("url")
    public String url;

    @SerializedName("w")
    public String w;

    @SerializedName("h")
    public String h;

    public ImageThumb() {
    }
}
