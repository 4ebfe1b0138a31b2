/*
 * Gson maps an album item's JSON onto these string fields and Realm persists them. Every value,
 * including status and weight, stays the string the server sent. The realmGet$ accessors return
 * the fields directly.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One photo or video of a user's album.
 */
public class PlistItem extends RealmObject {
    @SerializedName("id")
    public String id;

    @SerializedName("userid")
    public String userid;

    @SerializedName("src")
    public String src;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("avatar_video")
    public String avatar_video;

    @SerializedName("description")
    public String description;

    /**
     * Kept as the server's string; no date parsing happens here.
     */
    @SerializedName("create_date")
    public String create_date;

    @SerializedName("status")
    public String status;

    @SerializedName("weight")
    public String weight;

    public String realmGet$avatar() {
        return avatar;
    }

    public String realmGet$avatar_video() {
        return avatar_video;
    }

    public String realmGet$id() {
        return id;
    }

    public String realmGet$src() {
        return src;
    }

    public String realmGet$status() {
        return status;
    }
}
