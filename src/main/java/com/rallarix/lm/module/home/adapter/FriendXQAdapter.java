/*
 * Binds TabItem interest tags into the shared tag layout, with a label, background and text colour
 * for each item.
 */
package com.rallarix.lm.module.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import java.util.List;

import app.ads.TabItem;

/** A profile's interest tags: the tag's label on its background, in its text colour (badgeCount). */
public class FriendXQAdapter extends BaseQuickAdapter<TabItem, BaseViewHolder> {

    public FriendXQAdapter(Context context, List<TabItem> items) {
        super(R.layout.item_friend_tag, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabItem item) {
        TextView tag = helper.getView(R.id.tv_tag);
        tag.setText(item.label);
        // Without an icon, the view's background is left untouched.
        if (item.icon != null) {
            tag.setBackground(item.icon);
        }
        // badgeCount is used as an ARGB colour int. A value of 0 keeps the current text colour, so
        // fully transparent black can't be chosen.
        if (item.badgeCount != 0) {
            tag.setTextColor(item.badgeCount);
        }
    }
}
