/*
 * Shows album photos on the manage screen, loading each item's src into its image view. Taps on
 * the image reach the owner through the adapter's child-click listener, not the item-click one.
 */
package com.rallarix.lm.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.util.ImageLoader2;

/**
 * Album photos on the manage screen; a tap on a photo is reported as a child click.
 */
public class ManageAdapter extends BaseQuickAdapter<app.data.model.PlistItem, BaseViewHolder> {

    public ManageAdapter() {
        super(R.layout.list_manage_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, app.data.model.PlistItem item) {
        ImageLoader2.getInstance().load(item.realmGet$src(), (ImageView) helper.getView(R.id.iv_manage_photo));
        // Registered on every bind, so the owner's child-click listener receives the photo view
        // and the row position.
        helper.addOnClickListener(R.id.iv_manage_photo);
    }
}
