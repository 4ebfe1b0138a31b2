/*
 * A two-type list adapter for purchasable items. Type 0 rows show title, subtitle and price and
 * can be selected, while type 1 rows open the charge screen. The chosen item's id lives in
 * selectedId, where "0" means none. The constructor may seed it and report an item to the
 * listener, each row tap replaces it and redraws all rows, and getSelectedId hands it to the
 * caller.
 */
package com.rallarix.lm.dialog;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.core.Navigator;
import app.data.model.GoodsItem;

import java.util.List;

public class ChargeCoinAdapter extends BaseMultiItemQuickAdapter<GoodsItem, BaseViewHolder> {


    /**
     * "0" marks no selection, and convert checks for it before adopting a row flagged as selected.
     */
    private String selectedId = "0";

    /**
     * data must be non-null, since size() is called at once. With showMoreCombo, index 2 is chosen
     * when there are at least three items: size 5 picks index 2, size 2 picks index 0, and size 0
     * picks nothing. Otherwise every item flagged "1" is reported in list order, and selectedId
     * stays "0" until binding.
     */
    public ChargeCoinAdapter(List<GoodsItem> data, boolean showMoreCombo, ItemSelectListener listener) {
        super(data);
        int size = data.size();
        this.listener = listener;
        if (showMoreCombo) {
            // preselect the third item, or the first one when there are fewer than three
            if (size >= 3) {
                if (null != listener) {
                    listener.onItemSelected(data.get(2));
                }
                selectedId = data.get(2).realmGet$id();
            } else {
                if (size >= 1) {
                    if (null != listener) {
                        listener.onItemSelected(data.get(0));
                    }
                    selectedId = data.get(0).realmGet$id();
                }
            }
        } else {
            for (GoodsItem item : data) {
                if ("1".equals(item.realmGet$isSelected())) {
                    if (null != listener) {
                        listener.onItemSelected(item);
                    }
                }
            }
        }
        // getItemType() values 0 and 1 select these two row layouts.
        addItemType(0, R.layout.item_btn_charge);
        addItemType(1, R.layout.item_btn_more_combo);
    }

    @Override
    public void convert(BaseViewHolder helper, final GoodsItem item) {
        if (item.getItemType() == 0) {
            helper.setText(R.id.num_tv, item.realmGet$title());
            // The second argument is true only for a non-empty subtitle, which ties the tip view
            // to whether there is text to show.
            helper.setGone(R.id.tip_tv, !TextUtils.isEmpty(item.realmGet$subtitle()));
            helper.setText(R.id.tip_tv, item.realmGet$subtitle());
            helper.setText(R.id.price_tv, item.realmGet$price_text());
            // Selection is set explicitly on every bind from selectedId, so a recycled view never
            // keeps an old highlight.
            helper.itemView.setSelected(item.realmGet$id().equals(selectedId));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedId = item.realmGet$id();
                    // Rebinding every row removes the highlight from the previous choice; the
                    // listener is told after the redraw is requested.
                    notifyDataSetChanged();
                    if (null != listener) {
                        listener.onItemSelected(item);
                    }
                }
            });
            // Applies only while nothing is selected. The first bound row flagged "1" takes the
            // selection, and later flagged rows do not, because selectedId is no longer "0".
            if ("1".equals(item.realmGet$isSelected()) && selectedId.equals("0")) {
                selectedId = item.realmGet$id();
                helper.itemView.setSelected(true);
            }
        } else {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.startChargeCoin(mContext);
                }
            });
        }
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setHtmlText(TextView textView, String costPrice) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The two-argument fromHtml exists from API 24, where flag 0 is the legacy mode; older
            // releases fall back to the one-argument form.
            textView.setText(Html.fromHtml(costPrice, 0));
        } else {
            textView.setText(Html.fromHtml(costPrice));
        }
    }

    /**
     * Public and replaceable through setListener, so every call site checks it for null before
     * use.
     */
    public ItemSelectListener listener;

    public interface ItemSelectListener {
        public void onItemSelected(GoodsItem item);
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }
}
