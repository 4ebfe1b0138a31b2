/*
 * Binds one Friend per tile in a strip of five equal avatar tiles, each showing avatar, nickname,
 * city and at most one badge icon. Tile sizes come from the screen width read when the adapter is
 * built. The badge is the first entry of tags_sift, resolved to an IconInfo through BadgeManager.
 */
package com.rallarix.lm.module.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.data.model.IconInfo;
import app.data.model.Friend;
import app.badge.BadgeManager;

public class HomeTopAdapter extends BaseQuickAdapter<Friend, BaseViewHolder> {
    /**
     * Five tiles share the screen width less 52 dp; at 1080 px and density 3 that is (1080 - 156)
     * / 5 = 184 px.
     */
    private int itemWidth = (ScreenUtils.screenWidth - ScreenUtils.dp2px(52)) / 5;

    public HomeTopAdapter() {
        super(R.layout.item_search_top);
    }

    @Override
    public void convert(BaseViewHolder helper, Friend item) {
        // Background, item and avatar views get fresh RelativeLayout params on each bind, so any
        // rules or margins from the XML are replaced.
        helper.getView(R.id.bg_head).setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemWidth));
        helper.getView(R.id.itemView).setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView iv_head = helper.getView(R.id.iv_head);
        iv_head.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemWidth));
        ImageLoader2.getInstance().load2(item.realmGet$avatar(),helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nick, item.realmGet$nickname())
                .setText(R.id.tv_city, item.realmGet$city());

        ImageView ivTag = helper.getView(R.id.iv_tag);
        // 显示第一个标签
        if (item.realmGet$tags_sift() != null && !item.realmGet$tags_sift().isEmpty()) {
            IconInfo icon = BadgeManager.getInstance().getIcon(item.realmGet$tags_sift().get(0));
            // Icons lacking a width or height are hidden, which also keeps the division below away
            // from zero.
            if (icon != null&&icon.realmGet$w()!=0&&icon.realmGet$h()!=0) {
                int h = 12;

                // The badge keeps its ratio at 12 dp high, computed in whole dp before conversion;
                // a 36 by 12 icon gives 36 dp wide.
                int w = icon.realmGet$w() * h / icon.realmGet$h();
                w = ScreenUtils.dp2px(w);
                h = ScreenUtils.dp2px(h);

                ViewGroup.LayoutParams params = ivTag.getLayoutParams();
                params.width = w;
                params.height = h;
                ivTag.setLayoutParams(params);

                ImageLoader2.getInstance().load2(icon.realmGet$url(),ivTag);
                ivTag.setVisibility(View.VISIBLE);
            } else
                ivTag.setVisibility(View.GONE);
        } else
            ivTag.setVisibility(View.GONE);
    }
}
