/*
 * Stores one fee option in Realm after Gson reads it from the JSON keys cid, name, desc, selected
 * and extdesc. A separate type field is kept alongside. The accessor methods read cid, desc, name
 * and selected, and write selected and type, all straight from the public fields.
 */
package app.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FeeRate extends RealmObject {


    @SerializedName("cid")
    public String cid;
    @SerializedName("name")
    public String name;
    @SerializedName("desc")
    public String desc;
    @SerializedName("selected")
    public int selected;
    @SerializedName("extdesc")
    public String extdesc;


    @Expose
    public int type;

    public String realmGet$cid() {
        return cid;
    }

    public String realmGet$desc() {
        return desc;
    }

    public String realmGet$name() {
        return name;
    }

    public int realmGet$selected() {
        return selected;
    }

    public void realmSet$selected(int selected) {
        this.selected = selected;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }
}
