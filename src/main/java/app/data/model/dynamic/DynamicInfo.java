/*
 * Realm-stored group of DynamicModel entries with a title and subtitle, filled by Gson from the
 * "list", "title" and "subtitle" keys.
 */
package app.data.model.dynamic;

import com.dalretec.torvatix.data.model.dynamic.DynamicModel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class DynamicInfo extends RealmObject {

    @SerializedName(value = "list")
    public RealmList<DynamicModel> dynamicModels;
    @SerializedName(value = "subtitle")
    public String subtitle;
    @SerializedName(value = "title")
    public String title;

    /**
     * Returns the list held in the field itself, not a copy.
     */
    public RealmList<DynamicModel> realmGet$dynamicModels() {
        return dynamicModels;
    }
}
