/*
 * Maps the nested config object of a JSON response with Gson and stores it in Realm, linking pron
 * settings, a menu item, a secondary live mode and a list of age search entries. Its cascadeDelete
 * removes this row together with its pron row, and InitConfig's own cascadeDelete calls it.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.call.model.delete.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;

public class AppConfig extends RealmObject implements Deletable {
    @SerializedName("livemode")
    public String livemode;

    @SerializedName("pron")
    public PronConfig pron;

    @SerializedName("menu_list")
    public MenuItem2 menu_list;

    @SerializedName("sayhelloimg")
    public int sayhelloimg;

    @SerializedName("qq")
    public String qq;

    @SerializedName("liveshow")
    public int liveshow;

    @SerializedName("limited")
    public int limited;

    @SerializedName("livemode_lower")
    public LiveModeSecondary LiveSecondaryMode;

    @SerializedName("age_config")
    public RealmList<AgeSearchConfig> age_config;

    public AppConfig() {
    }
    
    /**
     * Must run inside a Realm write transaction on a managed object. The pron row is deleted first
     * because this object's fields can no longer be read once it is deleted; menu_list,
     * LiveSecondaryMode and age_config are left in Realm.
     */
    @Override
    public void cascadeDelete() {
        if (this.pron != null) {
            this.pron.deleteFromRealm();
        }
        this.deleteFromRealm();
    }

    public RealmList<AgeSearchConfig> realmGet$age_config() {
        return age_config;
    }

    public int realmGet$limited() {
        return limited;
    }

    public String realmGet$livemode() {
        return livemode;
    }

    public int realmGet$liveshow() {
        return liveshow;
    }

    public MenuItem2 realmGet$menu_list() {
        return menu_list;
    }

    public PronConfig realmGet$pron() {
        return pron;
    }
}
