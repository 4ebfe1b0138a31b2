/*
 * Binds rows of a blog comment list: avatar, name, time, gender-styled age, comment text, an
 * optional quoted reply, and wealth, charm and VIP badge icons. Badge sizing and key selection
 * follow the same rules as the post feed adapter, and only the avatar is registered as a child
 * click.
 */
package com.rallarix.lm.module.blogs;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;
import com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo;

import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.data.model.IconInfo;
import app.badge.BadgeManager;

public class BlogCommentAdapter extends BaseQuickAdapter<BlogCommentInfo, BaseViewHolder> {
    public BlogCommentAdapter() {
        super(R.layout.item_blog_comment);
    }

    /**
     * Fixes the height at 16dp and scales the width by w/h, so a 30 by 10 icon is 48dp wide, while
     * a zero h gives 40dp instead. The view's layout params are written in place.
     */
    private void bindIconSize(IconInfo iconInfo, ImageView imageView, ViewGroup.LayoutParams params) {
        float scale = (float) iconInfo.realmGet$w() / (float) iconInfo.realmGet$h();
        params.height = ScreenUtils.dpToPx(16.0F);
        float w = iconInfo.realmGet$h() == 0 ? 40.0F : scale * 16.0F;
        params.width = ScreenUtils.dpToPx(w);
        ImageLoader2.getInstance().load2(iconInfo.realmGet$url(), imageView);
    }

    /**
     * A null icon hides the image; any other icon makes it visible again, since a recycled row may
     * have hidden it.
     */
    private void bindIcon(IconInfo iconInfo, ImageView imageView) {
        if (iconInfo == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        bindIconSize(iconInfo, imageView, imageView.getLayoutParams());
    }
    @Override
    public void convert(BaseViewHolder helper, BlogCommentInfo item) {
        ImageView icon = helper.getView(R.id.iv_head);
        ImageLoader2.getInstance().loadCircle(item.realmGet$avatar(), icon);
        TextView age = helper.getView(R.id.tv_age);
        // The reply block is shown only when replyto_userid is non-empty, but its title and text
        // are set either way, so a hidden block still holds text.
        helper.setText(R.id.tv_nick, item.realmGet$nickname())
                .setText(R.id.tv_time, item.realmGet$dateline())
                .setText(R.id.tv_age, item.realmGet$age())
                .setBackgroundRes(R.id.tv_age,item.realmGet$gender() == 1 ? R.drawable.bg_male_age : R.drawable.bg_female_age)
                .setText(R.id.tv_content, item.realmGet$content())
                .addOnClickListener(R.id.iv_head)
                .setGone(R.id.cl_reply, !TextUtils.isEmpty(item.realmGet$replyto_userid()))
                .setText(R.id.tv_reply_title, String.format("回复@%s:", item.realmGet$replyto_nickname()))
                .setText(R.id.tv_reply_content, item.realmGet$replyto_content());
        TextView content = helper.getView(R.id.tv_content);
        TextView replyContent = helper.getView(R.id.tv_reply_content);

        // Besides the background, the age view gets a leading male icon for gender 1 and a female
        // icon otherwise.
        age.setCompoundDrawablesWithIntrinsicBounds(1 == item.realmGet$gender() ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);

        // Badge key: a wealth level for gender 1 with tuhao data, else a charm level, else an
        // empty key; a null lookup hides the image.
        String label = null;
        if (item.realmGet$gender() == 1 && item.realmGet$tuhao() != null) {
            //男生铭牌
            label = String.format("wealth_%s", item.realmGet$tuhao().realmGet$level());
        } else if (item.realmGet$charm() != null) {
            //魅力等级
            label = String.format("charm_%s", item.realmGet$charm().realmGet$level());
        }
        if (label == null) {
            label = "";
        }
        IconInfo labelIcon = BadgeManager.getInstance().getIcon(label);
        ImageView labelImage = helper.getView(R.id.iv_label);
        bindIcon(labelIcon, labelImage);

        IconInfo vipIcon = BadgeManager.getInstance().getIcon(String.format("vip_%s", item.realmGet$vip()));
        ImageView vipImage = helper.getView(R.id.iv_vip);
        bindIcon(vipIcon, vipImage);
    }
}
