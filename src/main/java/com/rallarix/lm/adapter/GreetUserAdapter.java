/*
 * Binds ReportInfo rows into item_greet_tj with an avatar, a nickname and a check icon whose
 * clicks go to the adapter's child-click listener.
 */
package com.rallarix.lm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.AppContext;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.data.model.ReportInfo;

public class GreetUserAdapter extends BaseQuickAdapter<ReportInfo, BaseViewHolder> {

    private int avatarSize = ScreenUtils.dpToPx(AppContext.getContext(), 68);

    public GreetUserAdapter() {
        super(R.layout.item_greet_tj);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportInfo item) {
        // Rows with no userInfo are left as the recycled view had them.
        if (item != null && item.userInfo != null) {
            ImageView img = helper.getView(R.id.iv_head);
            ImageLoader2.getInstance().load2(item.userInfo.avatar, img);
            // The icon follows item.unchecked (ic_greet_n when unchecked, ic_greet_p otherwise)
            // and is only set here, so a changed flag shows after the row is rebound.
            helper.setText(R.id.tv_nick, item.userInfo.nickname)
                    .addOnClickListener(R.id.iv_check)
                    .setImageResource(R.id.iv_check, item.unchecked ? R.drawable.ic_greet_n : R.drawable.ic_greet_p);
        }
    }

}
