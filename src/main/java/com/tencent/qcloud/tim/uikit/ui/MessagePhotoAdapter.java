/*
 * Shows each PlistItem's src image in the iv_info_photo view of a list_message_photo cell, with
 * one cell per item, loaded through ImageLoader2.
 */
package com.tencent.qcloud.tim.uikit.ui;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;

import app.util.ImageLoader2;
import app.data.model.PlistItem;

public class MessagePhotoAdapter extends BaseQuickAdapter<PlistItem, BaseViewHolder> {
    public MessagePhotoAdapter() {
        super(R.layout.list_message_photo);
    }

    @Override
    public void convert(BaseViewHolder helper, PlistItem item) {

        ImageView qr=helper.getView(R.id.iv_info_photo);

        // A null or empty src skips loading, so a reused ImageView keeps whatever image it showed
        // before.
        if(!TextUtils.isEmpty(item.src)){
            ImageLoader2.getInstance().load2(item.src,qr);
        }
    }
}
