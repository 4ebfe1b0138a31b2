/*
 * Stores two lists of default image strings in Realm, one for calls and one general, but only the
 * call list has an accessor.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * 随机默认图列表
 */
public class ImageRandomList extends RealmObject {

    //电话默认图
    @SerializedName("call_img")
    public RealmList<String> call_img;

    //默认图
    @SerializedName("guess_img")
    public RealmList<String> guess_img;

    public ImageRandomList() {
    }

    public RealmList<String> realmGet$call_img() {
        return call_img;
    }
}
