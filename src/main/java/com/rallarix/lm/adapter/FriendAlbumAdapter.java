/*
 * Binds PlistItem rows of friend_album_item as fixed-size album tiles and loads each item's src
 * into iv_head.
 */
package com.rallarix.lm.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.AppContext;
import app.data.model.PlistItem;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

public class FriendAlbumAdapter extends BaseQuickAdapter<PlistItem, BaseViewHolder> {

    private int itemWidth,itemHeight,cachedWidth;

    public FriendAlbumAdapter() {
        super(R.layout.friend_album_item);
        initItemSize();
    }

    /**
     * Both sides are 113 dp, so every tile is square whatever the shape of its image.
     */
    private void initItemSize() {
        itemWidth = ScreenUtils.dpToPx(AppContext.getContext(), 113);
        itemHeight = ScreenUtils.dpToPx(AppContext.getContext(), 113);
    }

    @Override
    public void convert(BaseViewHolder helper, PlistItem item) {
        // Items with no src are skipped and keep the recycled view's old image; otherwise new
        // LinearLayout params replace any size set in the layout file on every bind.
        if (item != null && item.realmGet$src() != null) {
            ImageView img = helper.getView(R.id.iv_head);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            img.setLayoutParams(param);
            ImageLoader2.getInstance().load2(item.realmGet$src(), img);
        }
    }

}
