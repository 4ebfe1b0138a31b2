/*
 * Binds PlistItem entries into photo tiles. An item with no src shows the add-photo placeholder,
 * and one with a src loads that image.
 */
package com.rallarix.lm.module.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.data.model.PlistItem;
import app.util.ImageLoader2;

public class FriendInfoPhotoAdapter extends BaseQuickAdapter<PlistItem, BaseViewHolder> {
    public FriendInfoPhotoAdapter() {
        super(R.layout.list_photo_info);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PlistItem item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_info_photo);
        RelativeLayout rlPhoneVideoView = baseViewHolder.getView(R.id.view);
        // TextUtils.isEmpty treats null and "" alike, so both get the placeholder.
        if (TextUtils.isEmpty(item.realmGet$src())) {
            ImageLoader2.getInstance().loadResource(R.mipmap.bg_photo_add, imageView);
        } else {
            ImageLoader2.getInstance().load2(item.realmGet$src(), imageView);
        }
    }
}
