/*
 * Groups gifts under a category name, read by Gson from "category_name" and "gift_list"; a missing
 * list stays null.
 */
package e.v.a.b.d.gift;

import com.dalretec.torvatix.data.model.gift.Gift;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftCategory {

    @SerializedName(value = "category_name")
    public String categoryName;
    @SerializedName(value = "gift_list")
    public List<Gift> giftList;
}
