/*
 * Describes a button by colors, text, delay, tag and a close setting, parsed by Gson and storable
 * in Realm. On an unmanaged instance the realmGet$/realmSet$ pairs read and write the fields
 * directly, while a managed proxy overrides those pairs so the values come from and go to the
 * database.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ButtonInfo extends RealmObject implements Serializable {
    @SerializedName("background_color")
    public String background_color;
    @SerializedName("text")
    public String text;
    @SerializedName("text_color")
    public String text_color;
    /**
     * An absent key leaves 0, and this class does not fix a unit for the value.
     */
    @SerializedName("delay")
    public int delay;
    @SerializedName("tag")
    public String tag;
    /**
     * The JSON key "clickclose" lands in the camel-case field clickClose and is kept as a String
     * rather than a boolean.
     */
    @SerializedName("clickclose")
    public String clickClose;

    public ButtonInfo() {
        // Managed proxies need the Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$background_color() {
        return background_color;
    }

    public String realmGet$clickClose() {
        return clickClose;
    }

    public int realmGet$delay() {
        return delay;
    }

    public String realmGet$tag() {
        return tag;
    }

    public String realmGet$text() {
        return text;
    }

    public String realmGet$text_color() {
        return text_color;
    }

    public void realmSet$background_color(String background_color) {
        this.background_color = background_color;
    }

    public void realmSet$clickClose(String clickClose) {
        this.clickClose = clickClose;
    }

    public void realmSet$delay(int delay) {
        this.delay = delay;
    }

    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    public void realmSet$text(String text) {
        this.text = text;
    }

    public void realmSet$text_color(String text_color) {
        this.text_color = text_color;
    }
}
