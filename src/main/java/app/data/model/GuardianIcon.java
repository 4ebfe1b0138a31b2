/*
 * Stores in Realm an image reference from JSON: a url string plus an integer width w and height h.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class GuardianIcon extends RealmObject {

    @SerializedName("url")
    public String url;
    @SerializedName("w")
    public int w;
    @SerializedName("h")
    public int h;

}
