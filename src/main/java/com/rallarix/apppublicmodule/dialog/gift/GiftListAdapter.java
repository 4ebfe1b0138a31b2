/*
 * Adapter that draws each Gift as a grid cell with name, price, image and an optional badge icon,
 * and highlights one selected position. The selection is a single index kept here, and changing it
 * rebinds every row so the highlight moves.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.apppublicmodule.R;
import com.dalretec.torvatix.data.model.gift.Gift;

import app.util.PicassoUtils;
import app.util.ScreenUtils;
import app.data.model.IconInfo;
import app.badge.BadgeManager;

public class GiftListAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {

    /**
     * -1 means no cell is selected.
     */
    private int selectedPosition = -1;

    public GiftListAdapter() {
        super(R.layout.list_item_gift);
    }

    @Override
    public void convert(BaseViewHolder helper, Gift item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_price, String.valueOf(item.price));
        ImageView imageView = helper.getView(R.id.iv_gift);
        PicassoUtils.loadImageDefault(item.image, imageView);

        // Compared against the holder's current adapter position, so a recycled holder loses a
        // stale highlight.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.itemView.setBackgroundResource(R.drawable.bg_gift_checked);
        } else {
            helper.itemView.setBackgroundColor(0);
        }

        ImageView ivTag = helper.getView(R.id.iv_tag);
        if (!TextUtils.isEmpty(item.tag)) {
            IconInfo info = BadgeManager.getInstance().getIcon(item.tag);
            // An unknown tag hides the badge; returning here skips nothing else because the badge
            // is the last step.
            if (info == null) {
                ivTag.setVisibility(View.GONE);
                return;
            }
            // Badge size comes from the icon's dp width and height converted to pixels.
            PicassoUtils.loadImageSized(info.url, ivTag, ScreenUtils.dp2px(info.w), ScreenUtils.dp2px(info.h));
            ivTag.setVisibility(View.VISIBLE);
        } else {
            ivTag.setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh redraws both the old and the new selected cell.
        notifyDataSetChanged();
    }
}
