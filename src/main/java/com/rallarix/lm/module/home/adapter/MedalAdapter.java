/*
 * Shows one medal image per cell, sized so four cells fit across the screen.
 */
package com.rallarix.lm.module.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.data.model.MedalModel;

public class MedalAdapter extends BaseQuickAdapter<MedalModel, BaseViewHolder> {

    public MedalAdapter() {
        super(R.layout.item_medal_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MedalModel item) {
        ImageView ivMedal = helper.getView(R.id.iv_medal);
        // Cell side is a quarter of the screen width less 90 dp; at 1080 px and density 3 that is
        // (1080 - 270) / 4 = 202 px after integer division.
        int size = (ScreenUtils.screenWidth - ScreenUtils.dp2px(90)) / 4;
        ViewGroup.LayoutParams params = ivMedal.getLayoutParams();
        params.width = size;
        params.height = size;
        ImageLoader2.getInstance().load2(item.realmGet$image(),ivMedal);

    }
}
