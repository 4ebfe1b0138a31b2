/*
 * Realm-backed medal entry with name, image address and description, filled by Gson and held in
 * MedalsInfo's medal list; its accessors read or write the fields unless a managed proxy overrides
 * them.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * 勋章model
 */
public class MedalModel extends RealmObject {
    @SerializedName("name")
    public String name;// 名称

    @SerializedName("image")
    public String image;// 图片

    @SerializedName("desc")
    public String desc;// 描述

    /**
     * Injects the Realm object context only for a managed proxy instance; plain instances use
     * their own fields.
     */
    public MedalModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$desc() {
        return desc;
    }

    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    public String realmGet$image() {
        return image;
    }

    public void realmSet$image(String image) {
        this.image = image;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
