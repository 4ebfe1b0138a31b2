/*
 * Binds each Product to a list_item_product row: its icon scaled to fit centered, its price on the
 * pay button, and its title, subtitle and usable text.
 */
package com.rallarix.apppublicmodule.module.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.apppublicmodule.R;
import com.dalretec.torvatix.data.model.Product;

import app.util.ImageLoader2;

public class ProductListAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
    public ProductListAdapter() {
        super(R.layout.list_item_product);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Product entity) {
        ImageLoader2.getInstance().loadWithScaleType(entity.icon, (ImageView) baseViewHolder.getView(R.id.iv_product), ImageView.ScaleType.FIT_CENTER);
        baseViewHolder.setText(R.id.btn_pay, entity.priceText)
                .setText(R.id.tv_title, entity.title)
                .setText(R.id.tv_sub_title, entity.subtitle)
                .setText(R.id.tv_coupon, TextUtils.isEmpty(entity.usable) ? "" : entity.usable);
    }
}
