/*
 * Adapter that fills each label row from a LabelInfo, showing its name and its value side by side.
 */
package com.rallarix.lm.module.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.data.model.LabelInfo;

public class FriendInfoLabelAdapter extends BaseQuickAdapter<LabelInfo, BaseViewHolder> {

    public FriendInfoLabelAdapter() {
        super(R.layout.item_label_info_view);
    }

    @Override
    public void convert(BaseViewHolder holder, LabelInfo item) {
        // A full-width colon follows the name: name Age with value 25 shows Age： and 25.
        holder.setText(R.id.tv_name, item.realmGet$name() + "：")
                .setText(R.id.tv_value, item.realmGet$value());
    }
}
