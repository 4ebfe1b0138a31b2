/*
 * Describes one payment option that is parsed by Gson and stored in Realm. It also serves as a row
 * of a multi-type list whose view type comes from item_type.
 */
package app.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PayListItem extends RealmObject implements MultiItemEntity {
    
    /**
     * This is a string, not a boolean, and it is the only JSON field with a setter.
     */
    @SerializedName("isSelected")
    public String isSelected;
    @SerializedName("pay_icon")
    public String pay_icon;
    @SerializedName("pay_mode")
    public String pay_mode;
    @SerializedName("pay_text")
    public String pay_text;
    private int item_type;
    
    public PayListItem() {
        item_type = 0;
    }
    
    public void setItem_type(int type) {
        item_type = type;
    }
    
    @Override
    public int getItemType() {
        return item_type;
    }

    public String realmGet$isSelected() {
        return isSelected;
    }

    public String realmGet$pay_icon() {
        return pay_icon;
    }

    public String realmGet$pay_mode() {
        return pay_mode;
    }

    public String realmGet$pay_text() {
        return pay_text;
    }

    public void realmSet$isSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
