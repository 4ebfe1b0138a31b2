/*
 * Adapter listing preset gift quantities. Each GiftNumInfo row shows a title, a description and an
 * effect-level icon that GiftEffectManager picks from the item's number.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.apppublicmodule.R;
import com.dalretec.torvatix.data.model.gift.GiftNumInfo;

import app.gift.effect.GiftEffectManager;

public class GiftNumAdapter extends BaseQuickAdapter<GiftNumInfo, BaseViewHolder> {

    public GiftNumAdapter() {
        super(R.layout.item_gift_num);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftNumInfo item) {
        // The icon depends on num alone, so two rows with equal num show the same icon.
        helper.setImageResource(R.id.iv_effect_level, GiftEffectManager.getEffectIconRes(item.num))
                .setText(R.id.tv_num_title, item.numTitle)
                .setText(R.id.tv_num_desc, item.numDesc);
    }
}
