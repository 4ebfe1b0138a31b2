/*
 * Realm-stored page of DynamicModel entries, keyed by tab; cascadeDelete removes the entries, the
 * list's objects and then this row.
 */
package app.data.model.dynamic;

import app.call.model.delete.Deletable;

import com.dalretec.torvatix.data.model.dynamic.DynamicModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DynamicResult extends RealmObject implements Deletable {

    @PrimaryKey
    @Expose(serialize = false, deserialize = false)
    public String tab;

    @SerializedName(value = "blogs")
    public RealmList<DynamicModel> dynamicList;

    /**
     * Each non-null model cascades first, then the list's objects are removed, and this object is
     * deleted last, because reading dynamicList after deleteFromRealm fails; a null list skips
     * straight to deleting this row.
     */
    @Override
    public void cascadeDelete() {
        if (dynamicList != null) {
            for (int i = 0; i < dynamicList.size(); i++) {
                DynamicModel dynamicModel = dynamicList.get(i);
                if (dynamicModel != null) {
                    dynamicModel.cascadeDelete();
                }
            }
            dynamicList.deleteAllFromRealm();
        }
        deleteFromRealm();
    }

    public void realmSet$tab(String tab) {
        this.tab = tab;
    }
}
