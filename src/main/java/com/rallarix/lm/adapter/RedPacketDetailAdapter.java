/*
 * Binds UserInfo3 rows into item_packet_detail_list, showing the nickname, update time, gold
 * amount and a circular avatar.
 */
package com.rallarix.lm.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.data.model.UserInfo3;
import app.util.ImageLoader2;

public class RedPacketDetailAdapter extends BaseQuickAdapter<UserInfo3, BaseViewHolder> {

    public RedPacketDetailAdapter() {
        super(R.layout.item_packet_detail_list);
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfo3 item) {
        // Fields are read from item with no null check, so the list needs non-null entries; the
        // visibility of tv_max_label is driven by isOptimal == 1.
        helper.setText(R.id.tv_nick, item.nickname)
                .setGone(R.id.tv_max_label, item.isOptimal == 1)
                .setText(R.id.tv_time, item.updateTime)
                .setText(R.id.tv_coin_num, item.goldNum);

        Log.e("covert", "pos = " + helper.getAdapterPosition());

        ImageLoader2.getInstance().loadCircle(item.avatar, (ImageView) helper.getView(R.id.iv_head));
    }
}
