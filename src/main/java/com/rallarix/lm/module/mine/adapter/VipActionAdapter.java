/*
 * Lists the legal rights of a VIP tab, each as its copywriting text beside an icon loaded from the
 * item's icon address.
 */
package com.rallarix.lm.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.util.ImageLoader2;

/**
 * VIP rights: icon and text.
 */
public class VipActionAdapter extends BaseQuickAdapter<com.dalretec.torvatix.data.model.VipBuyNoInfo.TabListDTO.LegalRightListDTO, BaseViewHolder> {

    public VipActionAdapter() {
        super(R.layout.list_vip_action);
    }

    @Override
    protected void convert(BaseViewHolder helper, com.dalretec.torvatix.data.model.VipBuyNoInfo.TabListDTO.LegalRightListDTO item) {
        // Text and icon come straight from the item's fields; nothing replaces an empty one.
        helper.setText(R.id.tv_vip_action, item.copywriting);
        ImageLoader2.getInstance().load(item.icon, (ImageView) helper.getView(R.id.iv_vip_action));
    }
}
