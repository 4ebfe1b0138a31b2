/*
 * Stores a label in Realm with a title, a type string and a data list of strings. The list is a
 * RealmList so Realm can store it.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class LabelItem extends RealmObject {


    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;
    @SerializedName("data")
    public RealmList<String> data;

}
