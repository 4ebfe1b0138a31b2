/*
 * Fills a gift shop list. Each row shows the gift's name, its image and an optional badge icon
 * looked up by the gift's tag. A style of 1 switches the row background, and setStyle rebinds all
 * rows so the change appears.
 */
package cn.valtaren.tim_lib.wishgift;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.tencent.qcloud.tim.uikit.R;

import app.badge.BadgeManager;
import app.data.model.IconInfo;
import app.util.ImageLoader2;
import app.util.PicassoUtils;
import app.util.ScreenUtils;

/**
 * 礼物商店填充
 *
 */
public class WishgiftAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {

    private int style;

    public WishgiftAdapter() {
        super(R.layout.list_item_giftshop);
    }

    @Override
    public void convert(BaseViewHolder helper, Gift item) {
        // The name goes into the view with id tv_price.
        helper.setText(R.id.tv_price, String.valueOf(item.name));
        LinearLayout ll_layout = (LinearLayout) helper.getView(R.id.ll_layout);
        // Any other style value leaves the layout's background unchanged.
        if (style == 1 ){
            ll_layout.setBackgroundResource(R.drawable.ic_wishgift_round5_sp);
        }
        ImageView iv_gift = (ImageView) helper.getView(R.id.iv_gift);
        ImageLoader2.getInstance().loadImage(item.image, iv_gift);

        ImageView iv_tag = helper.getView(R.id.iv_tag);
        if (!TextUtils.isEmpty(item.tag)) {
            IconInfo iconInfo = BadgeManager.getInstance().getIcon(item.tag);
            // When no icon is registered for the tag, the method returns without changing iv_tag's
            // visibility.
            if (iconInfo == null) {
                return;
            } else {
                // The icon's width and height are dp values converted to pixels before sizing the
                // load.
                PicassoUtils.loadImageSized(iconInfo.url, iv_tag, ScreenUtils.dp2px(iconInfo.w), ScreenUtils.dp2px(iconInfo.h));
            }
            iv_tag.setVisibility(View.VISIBLE);
        } else {
            iv_tag.setVisibility(View.GONE);
        }
    }

    public void setStyle(int style) {
        this.style = style;
        // Rebinding every row applies the new background to rows already on screen.
        notifyDataSetChanged();
    }
}
