/*
 * Shows each given string unchanged in the tv_tag text of the shared tag item layout, one row per
 * list entry.
 */
package com.rallarix.lm.module.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import java.util.List;

/** A profile's basic facts ("name：value"), one line each. */
public class FriendInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FriendInfoAdapter(Context context, List<String> items) {
        super(R.layout.item_friend_tag, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is set verbatim, so any formatting must already be in the item.
        helper.setText(R.id.tv_tag, item);
    }
}
