/*
 * Binds each AdEntry of the mine page menu to a row with an icon resource, a label and the ad text
 * tip.
 */
package com.rallarix.lm.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.ad.model.AdEntry;

/**
 * Menu entries of the mine page: icon, label and an optional tip.
 */
public class MineActionAdapter extends BaseQuickAdapter<AdEntry, BaseViewHolder> {

    public MineActionAdapter() {
        super(R.layout.list_mine_action);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdEntry item) {
        // getIcon must be a drawable resource id, since it goes to setImageResource. The three
        // setters chain on the same holder.
        helper.setImageResource(R.id.iv_action_icon, item.getIcon())
                .setText(R.id.tv_action_label, item.getLabel())
                .setText(R.id.tv_action_tip, item.getAdTextTip());
    }
}
