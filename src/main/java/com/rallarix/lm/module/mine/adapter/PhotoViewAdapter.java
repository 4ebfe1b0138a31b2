/*
 * Binds album photos to the delete screen list by loading each PlistItem's src into
 * iv_delete_photo. Unlike ManageAdapter, it registers no child click on the image.
 */
package com.rallarix.lm.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.util.ImageLoader2;

/**
 * Album photos on the delete screen.
 */
public class PhotoViewAdapter extends BaseQuickAdapter<app.data.model.PlistItem, BaseViewHolder> {

    public PhotoViewAdapter() {
        super(R.layout.list_delete_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, app.data.model.PlistItem item) {
        // The src string goes to ImageLoader2 as-is.
        ImageLoader2.getInstance().load(item.realmGet$src(), (ImageView) helper.getView(R.id.iv_delete_photo));
    }
}
