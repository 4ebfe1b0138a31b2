/*
 * Holds a guard score, an is_angel value, a description and a button text for a chat request,
 * parsed by Gson and stored in Realm. It links to no other Realm objects, which is why
 * ChatRequest.cascadeDelete can remove it with a plain deleteFromRealm.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ChatRequest_Guardian  extends RealmObject implements Serializable {
    @SerializedName("guardscore")
    public int guardscore;

    /**
     * Kept as an int taken from the JSON key is_angel; an absent key leaves 0.
     */
    @SerializedName("is_angel")
    public int isAngel;

    @SerializedName("description")
    public String description;

    /**
     * A plain string, not a ButtonInfo object.
     */
    @SerializedName("button")
    public String button;

    public ChatRequest_Guardian() {
        // Managed proxies need the Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$button() {
        return button;
    }

    public String realmGet$description() {
        return description;
    }

    public int realmGet$guardscore() {
        return guardscore;
    }

    public int realmGet$isAngel() {
        return isAngel;
    }

    public void realmSet$button(String button) {
        this.button = button;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$guardscore(int guardscore) {
        this.guardscore = guardscore;
    }

    public void realmSet$isAngel(int isAngel) {
        this.isAngel = isAngel;
    }
}
