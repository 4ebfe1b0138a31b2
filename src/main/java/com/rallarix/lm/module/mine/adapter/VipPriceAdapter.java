/*
 * Lists the VIP goods of a tab with title, price and subtitle, marking the checked one through the
 * row's selected state.
 */
package com.rallarix.lm.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.util.ImageLoader2;

/**
 * VIP goods: title, price and subtitle; the checked one is shown selected.
 */
public class VipPriceAdapter extends BaseQuickAdapter<com.dalretec.torvatix.data.model.VipBuyNoInfo.TabListDTO.GoodListDTO, BaseViewHolder> {

    public VipPriceAdapter() {
        super(R.layout.list_vip_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, com.dalretec.torvatix.data.model.VipBuyNoInfo.TabListDTO.GoodListDTO item) {
        helper.setText(R.id.tv_vip_title, item.title).setText(R.id.tv_vip_price, item.price).setText(R.id.tv_vip_subtitle, item.subtitle);
        // Only the string "1" selects the row; null, "0" or anything else clears it. Because this
        // runs on every bind, a recycled row never keeps an old selection. The layout's selectors
        // decide how a selected row looks.
        helper.itemView.setSelected("1".equals(item.checked));
    }
}
