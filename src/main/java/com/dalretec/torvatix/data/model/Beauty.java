/*
 * Realm-storable holder for a key string and a default setting, mapped from JSON by Gson; the
 * realmGet$/realmSet$ pairs are the accessors a managed Realm proxy overrides to read and write
 * the database.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Beauty extends RealmObject implements Serializable {

    @SerializedName("tisdkkey")
    public String tisdkkey;

    /**
     * The JSON key "default" is a Java keyword, so the annotation maps it onto this differently
     * named field.
     */
    @SerializedName("default")
    public int  BeautyDefault;

    public Beauty() {
        // Managed proxies need the Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int realmGet$BeautyDefault() {
        return BeautyDefault;
    }

    public String realmGet$tisdkkey() {
        return tisdkkey;
    }

    public void realmSet$BeautyDefault(int BeautyDefault) {
        this.BeautyDefault = BeautyDefault;
    }

    public void realmSet$tisdkkey(String tisdkkey) {
        this.tisdkkey = tisdkkey;
    }
}
