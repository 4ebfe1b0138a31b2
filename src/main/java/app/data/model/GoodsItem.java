/*
 * Realm-backed shop item (price, texts, pay modes, link target) that also serves as a row in a
 * multi-type list. Its view type lives in item_type, which the constructor starts at 0 and
 * setItem_type changes; getItemType hands it to the adapter. Other fields come from Gson and are
 * all kept as strings, including price and isSelected.
 */
package app.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class GoodsItem extends RealmObject implements MultiItemEntity {

    @SerializedName("appstore_buyid")
    public String appstore_buyid;
    @SerializedName("description")
    public String description;
    @SerializedName("id")
    public String id;
    /**
     * Selection state arrives as a String, not a boolean, so callers compare text.
     */
    @SerializedName("isSelected")
    public String isSelected;
    @SerializedName("pay_modes")
    public String pay_modes;
    /**
     * Price is a String; price_text below holds the display form.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("price_text")
    public String price_text;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("target")
    public String target;
    @SerializedName("title")
    public String title;

    /**
     * Private and without SerializedName, so Gson can still fill it from a JSON key named
     * item_type; otherwise it holds the constructor default.
     */
    private int item_type;

    /**
     * Reads through the accessor so a managed item returns its stored type; the adapter picks the
     * row layout from this number.
     */
    @Override
    public int getItemType() {
        return realmGet$item_type();
    }

    /**
     * Routes through realmSet$ so the change is stored when the item is managed, not just on the
     * field.
     */
    public void setItem_type(int item_type){realmSet$item_type(item_type);}

    /**
     * The context must be injected before realmSet$ is called below, since on a managed proxy that
     * setter needs it.
     */
    public GoodsItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Gson calls this no-argument constructor too, so a parsed item keeps type 0 unless its
        // JSON carries item_type.
        realmSet$item_type(0);//默认为0
    }

    public String realmGet$appstore_buyid() {
        return appstore_buyid;
    }

    public void realmSet$appstore_buyid(String appstore_buyid) {
        this.appstore_buyid = appstore_buyid;
    }

    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public String realmGet$isSelected() {
        return isSelected;
    }

    public void realmSet$isSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public int realmGet$item_type() {
        return item_type;
    }

    public void realmSet$item_type(int item_type) {
        this.item_type = item_type;
    }

    public String realmGet$pay_modes() {
        return pay_modes;
    }

    public void realmSet$pay_modes(String pay_modes) {
        this.pay_modes = pay_modes;
    }

    public String realmGet$price() {
        return price;
    }

    public void realmSet$price(String price) {
        this.price = price;
    }

    public String realmGet$price_text() {
        return price_text;
    }

    public void realmSet$price_text(String price_text) {
        this.price_text = price_text;
    }

    public String realmGet$subtitle() {
        return subtitle;
    }

    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String realmGet$target() {
        return target;
    }

    public void realmSet$target(String target) {
        this.target = target;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }
}
