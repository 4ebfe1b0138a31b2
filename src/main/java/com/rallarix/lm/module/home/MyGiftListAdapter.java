/*
 * List adapter for gift rows: each row shows the gift image and a "name X num" label in which
 * everything after the name is drawn red.
 */
package com.rallarix.lm.module.home;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.data.model.GiftInfo;
import app.util.PicassoUtils;

public class MyGiftListAdapter extends BaseQuickAdapter<GiftInfo, BaseViewHolder> {
    public MyGiftListAdapter() {
        super(R.layout.list_item_mygift);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftInfo item) {
        ImageView gift = helper.getView(R.id.iv_gift);
        PicassoUtils.loadImageDefault(item.image, gift);
        String sb=String.format("%s X %s",item.name,item.num);
        android.text.Spannable span = new SpannableString(sb);
        // The red span runs from the end of the name to the end of the label; for name "Rose" and
        // num 3 the label "Rose X 3" colours " X 3", indices 4 to 8.
        span.setSpan(new ForegroundColorSpan(Color.RED), item.name.length(), sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_name_sum,span);
    }
}
