/*
 * Realm-backed medal summary: how many medals exist, how many are lit, the heading texts and the
 * list of MedalModel rows, all filled by Gson. The counts are strings, so callers must parse them
 * before comparing lighten with total.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class MedalsInfo extends RealmObject {
    @SerializedName("total")
    public String total ;// 获得勋章的总数
    @SerializedName("lighten")
    public String lighten ;// 点亮了多少勋章
    @SerializedName("title")
    public String  title;// 标题
    @SerializedName("subtitle")
    public String subtitle;// 副标题
    /**
     * Each entry is a MedalModel row stored through Realm.
     */
    @SerializedName("medallist")
    public RealmList<MedalModel> medallist;

    /**
     * Injects the Realm context only when the instance is a managed proxy.
     */
    public MedalsInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$lighten() {
        return lighten;
    }

    public void realmSet$lighten(String lighten) {
        this.lighten = lighten;
    }

    /**
     * Uses the raw RealmList type, so callers get unchecked elements and must treat them as
     * MedalModel themselves.
     */
    public RealmList realmGet$medallist() {
        return medallist;
    }

    public void realmSet$medallist(RealmList medallist) {
        this.medallist = medallist;
    }

    public String realmGet$subtitle() {
        return subtitle;
    }

    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public String realmGet$total() {
        return total;
    }

    public void realmSet$total(String total) {
        this.total = total;
    }
}
