/*
 * Renders VIP recharge options as a single-selection list. Each bind fills in the title, price,
 * HTML description and icon, then styles the row by whether its adapter position equals
 * selectedPosition. The selected row gets a stroked, rounded background built from the colour
 * strings given to setColors, plus the check icon. Other rows use a fixed drawable and the item's
 * own title_color. setColors must run before the first bind, because every bind parses strokeColor
 * and backgroundColor.
 */
package com.rallarix.apppublicmodule;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.torvatix.data.model.VipRecharge;

import app.util.ImageLoader2;

public class VipRechargeListAdapter extends BaseQuickAdapter<VipRecharge.VipList, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;
    private String backgroundColor;
    private String strokeColor;
    private String checkedColor;

    public VipRechargeListAdapter() {
        super(R.layout.list_item_vip_recharge);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void convert(BaseViewHolder holder, VipRecharge.VipList item) {
        holder.setText(R.id.tv_price, item.price_text);
        ImageView imageView = holder.getView(R.id.img);
        TextView descriptionView = holder.getView(R.id.tv_description);

        TextView titleView = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        ImageView img_cheked = holder.getView(R.id.img_cheked);

        titleView.setText(item.title);
        // A new drawable is built on each bind, so rows never share one mutable background; the
        // stroke is 1px and the corners 5px.
        GradientDrawable  background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setStroke(1, Color.parseColor(strokeColor));
        background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        background.setCornerRadius(5.0F);
        background.setColor(Color.parseColor(backgroundColor));
        // FROM_HTML_MODE_LEGACY exists only from API 24; older devices use the one-argument form,
        // which parses in the same legacy way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            descriptionView.setText(Html.fromHtml(item.description, Html.FROM_HTML_MODE_LEGACY));
        } else {
            descriptionView.setText(Html.fromHtml(item.description));
        }
        ImageLoader2.getInstance().load2(item.icon, imageView);

        //选中项使用描边背景和选中颜色
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.itemView.setBackground(background);
            tv_price.setTextColor(Color.parseColor(checkedColor));
            titleView.setTextColor(Color.parseColor(checkedColor));
            img_cheked.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_vip_charge_product_item_uncheck);
            titleView.setTextColor(Color.parseColor(item.title_color));
            img_cheked.setVisibility(View.GONE);
            tv_price.setTextColor(Color.parseColor(item.title_color));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setColors(String backgroundColor, String strokeColor, String checkedColor) {
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.checkedColor = checkedColor;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, which both highlights the new choice and clears the old one.
        notifyDataSetChanged();
    }
}
