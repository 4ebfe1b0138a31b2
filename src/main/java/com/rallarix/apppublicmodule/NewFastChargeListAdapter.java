/*
 * Renders each ProductInfo row of the quick top-up list and tracks one selected row position.
 * Position 0 shows a hot badge. The selected row shows a check icon and a checked background, and
 * all other rows show the unchecked versions.
 */
package com.rallarix.apppublicmodule;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.data.model.ProductInfo;

public class NewFastChargeListAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {
    /**
     * Adapter position of the chosen row; it starts at 0, so the first product is preselected.
     */
    private int selectedPosition = 0;

    public NewFastChargeListAdapter() {
        super(R.layout.list_item_fast_charge_product);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductInfo item) {
        // Title and subtitle are joined with one space; an empty usable text shows as blank.
        helper.setText(R.id.tv_coin, String.format("%s %s", item.title, item.subtitle))
                .setText(R.id.tv_desc, item.description)
                .setText(R.id.tv_money, item.priceText)
                .setText(R.id.tv_coupon, TextUtils.isEmpty(item.usable) ? "" : item.usable);

        ((TextView) helper.getView(R.id.tv_coin)).setCompoundDrawablesWithIntrinsicBounds(0, 0, helper.getAdapterPosition() == 0 ? R.mipmap.ic_hot : 0, 0);
        ((TextView) helper.getView(R.id.tv_money)).setCompoundDrawablesWithIntrinsicBounds(0, 0, selectedPosition == helper.getAdapterPosition() ? R.mipmap.ic_check : R.mipmap.ic_uncheck, 0);
        helper.itemView.setBackgroundResource(selectedPosition == helper.getAdapterPosition() ? R.drawable.bg_fast_charge_product_item_check : R.drawable.bg_fast_charge_product_item_uncheck);
        // The description block is hidden when the description is empty.
        helper.getView(R.id.layout_desc).setVisibility(TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so the old selection loses its check and the new one gains it.
        notifyDataSetChanged();
    }
}
