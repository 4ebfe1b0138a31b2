/*
 * Gson model of a gold pack screen with an icon, a balance as text, payment options, goods, titles
 * and a url, shown as one row of a multi-type list.
 */
package app.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GoldPackItem implements MultiItemEntity {
    @SerializedName("gold_icon")
    public String goldIcon;
    @SerializedName("gold_balance")
    public String goldBalance;
    /**
     * Starts as an empty list, so an absent key leaves no null; an explicit JSON null still
     * replaces it.
     */
    @SerializedName("pay_list")
    public List<PayListItem> payList = new ArrayList<>();
    @SerializedName("goods_list")
    public List<GoodsItem> goodsList = new ArrayList<>();

    @SerializedName("pay_count")
    public String payCount;

    @SerializedName("url")
    public String url;

    @SerializedName("pay_title")
    public String payTitle;
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;

    /**
     * Always returns view type 0, so every GoldPackItem row uses the same layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
