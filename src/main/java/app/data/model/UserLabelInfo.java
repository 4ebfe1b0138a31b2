/*
 * Realm-backed level label, such as the charm and tuhao levels linked from Friend: icon address,
 * level number, name and current value, filled by Gson. Friend.cascadeDelete deletes these rows
 * when it removes the friend.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class UserLabelInfo extends RealmObject {
    @SerializedName("icon")
    public String icon;// 图标url
    /**
     * Numeric level; 0 when the JSON has no level key.
     */
    @SerializedName("level")
    public int level;// 等级
    @SerializedName("name")
    public String name;// 土豪等级或魅力等级等名称
    @SerializedName("value")
    public int value;// 上述名称在当前等级的数值

    /**
     * Injects the Realm context only for a managed proxy; plain instances use their fields
     * directly.
     */
    public UserLabelInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$icon() {
        return icon;
    }

    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    public int realmGet$level() {
        return level;
    }

    public void realmSet$level(int level) {
        this.level = level;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public int realmGet$value() {
        return value;
    }

    public void realmSet$value(int value) {
        this.value = value;
    }
}
