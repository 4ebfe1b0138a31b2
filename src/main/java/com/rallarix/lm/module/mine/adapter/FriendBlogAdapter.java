/*
 * Binds DynamicModel entries into photo tiles. A non-empty video URL is loaded as the tile image
 * and also decides whether the play icon is shown; otherwise the first picture is loaded.
 */
package com.rallarix.lm.module.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;
import com.dalretec.torvatix.data.model.dynamic.DynamicModel;

import app.util.ImageLoader2;

public class FriendBlogAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    public FriendBlogAdapter() {
        super(R.layout.list_info_photo);
    }



    @Override
    public void convert(BaseViewHolder baseViewHolder, DynamicModel plistItem) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_info_photo);
        if (!TextUtils.isEmpty(plistItem.realmGet$video_url())) {
            ImageLoader2.getInstance().load2(plistItem.realmGet$video_url(), imageView);
        } else {
            // With a null or empty picture list nothing is loaded, so the image view keeps
            // whatever it last showed.
            if (plistItem.realmGet$picturelist() != null && !plistItem.realmGet$picturelist().isEmpty()) {
                ImageLoader2.getInstance().load2(plistItem.realmGet$picturelist().get(0), imageView);
            }

        }
        // The play icon's visibility follows the same video-URL test as the image choice above.
        baseViewHolder.setGone(R.id.iv_video_play, !TextUtils.isEmpty(plistItem.realmGet$video_url()));


    }

}
