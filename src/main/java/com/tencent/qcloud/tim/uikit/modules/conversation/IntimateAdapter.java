package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.data.model.ChatContact;
import app.data.model.ImageThumb;

import java.util.Date;

/**
 * 会话列表页面适配器
 */
public class IntimateAdapter extends BaseQuickAdapter<ChatContact, BaseViewHolder> {

    public IntimateAdapter() {
        super(R.layout.conversation_adapter);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatContact chatContact) {

        //填充数据
        if (chatContact != null) {
            ImageView avatarImg = helper.getView(R.id.conversation_icon);
            TextView nameText = helper.getView(R.id.conversation_title);
            LinearLayout ivGroup = helper.getView(R.id.line_icons);
            TextView tvUnread = helper.getView(R.id.conversation_unread);

            ivGroup.removeAllViews();
            if(chatContact.tags != null) {
                for (int i = 0; i < chatContact.tags.size(); i++) {
                    ImageThumb imageThumb = chatContact.tags.get(i);
                    if (imageThumb != null) {
                        ImageView imageView2 = new ImageView(ivGroup.getContext());
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(Integer.parseInt(imageThumb.w) * ScreenUtils.dpToPx(14.0F) / Integer.parseInt(imageThumb.h), ScreenUtils.dpToPx(14.0F));
                        params2.rightMargin = ScreenUtils.dpToPx(5.0F);
                        imageView2.setLayoutParams(params2);
                        ImageLoader2.getInstance().load2(imageThumb.url.replace("\\",""), imageView2);
                        ivGroup.addView(imageView2);
                    }
                }
            }

            if (Integer.parseInt(chatContact.unreadmsgnum) > 0) {
                tvUnread.setVisibility(View.VISIBLE);
                if (Integer.parseInt(chatContact.unreadmsgnum) > 99) {
                    tvUnread.setText("99+");
                } else {
                    tvUnread.setText(chatContact.unreadmsgnum + "");
                }
            } else {
                tvUnread.setVisibility(View.GONE);
            }

            nameText.setText(chatContact.nickname);
            ImageLoader2.getInstance().load2(chatContact.avatar, avatarImg);

            helper.setText(R.id.conversation_last_msg, chatContact.lastmsg)
                    .setText(R.id.conversation_time, DateTimeUtil.getTimeFormatText(new Date(Long.parseLong(chatContact.dateline) * 1000)))
                    .setText(R.id.intimacy_ic, ivGroup.getContext().getString(R.string.msglist_guard_score, Integer.parseInt(chatContact.love)))
                    .setVisible(R.id.intimacy, Integer.parseInt(chatContact.love) > 0 && chatContact.love != null);
            helper.addOnClickListener(R.id.conversation_icon);
        }
    }
}
