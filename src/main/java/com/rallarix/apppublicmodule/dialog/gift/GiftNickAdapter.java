/*
 * Adapter that shows each MsgUserInfo as a row in item_gift_nick: it fills the nickname text and
 * loads the avatar into the head image as a circle through the shared ImageLoader2 instance.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.apppublicmodule.R;
import com.dalretec.torvatix.data.model.MsgUserInfo;

import app.util.ImageLoader2;

public class GiftNickAdapter extends BaseQuickAdapter<MsgUserInfo, BaseViewHolder> {

    public GiftNickAdapter() {
        super(R.layout.item_gift_nick);
    }

    @Override
    public void convert(BaseViewHolder helper, MsgUserInfo item) {
        helper.setText(R.id.tv_nick, item.nickname);
        ImageView imageView = helper.getView(R.id.iv_head);
        ImageLoader2.getInstance().loadCircle(item.avatar, imageView);
    }
}
