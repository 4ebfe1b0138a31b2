/*
 * Binds a mixed list of rows for a video listing: type 0 rows show an image banner carousel, and
 * type 1 and type 2 rows show a person with an avatar, tag icons and a video view. convert picks
 * the branch by item type. It passes a banner row's children to bindBanner and a person row's
 * content and type to bindVideoItem. Pixel sizes are worked out once, when the adapter is built,
 * and reused on every bind. The optional ActionCallback is told only when a banner image is
 * tapped, just before the tap's link is routed.
 */
package com.rallarix.lm.module.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import app.AppContext;
import app.util.ImageLoader2;
import app.util.PicassoUtils;
import app.util.ScreenUtils;
import app.friend.ActionCallback;
import app.scheme.SchemeRouter;
import app.data.model.IconInfo;
import app.data.model.BannerInfo;
import app.data.model.BannerGalleryItem;
import app.data.model.Friend;
import e.v.a.b.d.multiitem.MultiItem;
import com.youth.banner.listener.OnBannerClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VideoListAdapter extends BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder> {

    /**
     * Fixed pixel sizes computed once per adapter; avatarSize is the square side used for the
     * avatar and video view of type 2 rows.
     */
    private int avatarSize = ScreenUtils.dp2px(100);
    private int videoSize = ScreenUtils.dp2px(168);
    /**
     * Half of the screen width left after three 16sp gaps; for example, a 1080 px screen with 48
     * px gaps gives (1080 - 144) / 2 = 468 px.
     */
    private int gridSize = (ScreenUtils.screenWidth - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16) * 3) / 2;

    /**
     * Registers which layout each item type inflates; the same numbers 0, 1 and 2 are tested in
     * convert and bindVideoItem.
     */
    public VideoListAdapter(List<MultiItem> data) {
        super(data);
        addItemType(0, R.layout.header_friend_list_banner_image);
        addItemType(1, R.layout.list_item_video_1);
        addItemType(2, R.layout.list_item_friend_2);
    }


    /**
     * Set from outside and may stay null, so every use checks it first.
     */
    private ActionCallback listener;

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    /**
     * Only banners whose container is "image" and whose gallery is non-empty are bound. All of
     * them write into the same R.id.banner view, so when several qualify the last one wins.
     */
    private void bindBanner(BaseViewHolder helper, List<BannerInfo> banners) {
        for (int k = 0, n = banners.size(); k < n; k++) {
            BannerInfo banner = banners.get(k);
            if ("image".equals(banner.realmGet$container())) { // image模式
                if (banner.realmGet$gallery() == null || banner.realmGet$gallery().isEmpty()) {
                    continue;
                }

                Banner galleryView = helper.getView(R.id.banner);

                galleryView.setIndicatorGravity(6)
                        .setBannerStyle(1)
                        .setImages(banner.realmGet$gallery())
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // The path is an element of the list given to setImages, so it is
                                // a BannerGalleryItem; its src is loaded with corner radius 5.
                                BannerGalleryItem galleryItem = (BannerGalleryItem) path;
                                ImageLoader2.getInstance().loadRounded(galleryItem.realmGet$src(),
                                        imageView, 5);
                            }
                        })
                        .start()
                        .setOnBannerClickListener(new OnBannerClickListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // The click position is treated as one-based, so it is shifted
                                // down before indexing the gallery. A shifted value outside the
                                // gallery, such as -1 for a click position of 0, is ignored.
                                position--;
                                if (position >= banner.realmGet$gallery().size() || position < 0) {
                                    return;
                                }

                                final BannerGalleryItem galleryItem = banner.realmGet$gallery().get(position);
                                if (galleryItem == null) {
                                    return;
                                }

                                // The callback fires before routing, and only when a gallery item
                                // exists at the tapped index.
                                if (listener != null) {
                                    listener.onConfirm();
                                }

                                String href = galleryItem.realmGet$href();
                                // Routing takes an Activity, so the adapter's context is cast; the
                                // href is passed on as it is.
                                SchemeRouter.route((Activity) mContext, href);

                            }
                        });

                // Keeps the carousel and its child views from taking focus inside the list.
                galleryView.setFocusableInTouchMode(false);
                galleryView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        }
    }


    /**
     * Binds one person row. itemType decides whether tag icons are shown (type 1 only) and how the
     * avatar and video views are sized.
     */
    private void bindVideoItem(final BaseViewHolder helper, Friend friend, int itemType) {

        helper.setText(R.id.tv_name, friend.realmGet$nickname())
                .setText(R.id.tv_age, friend.realmGet$age() + "岁");

        // Taps on the call icon go to the base adapter's child-click listener; they are not
        // handled here.
        helper.addOnClickListener(R.id.iv_video_audio_call);
        TextView tvAge = helper.getView(R.id.tv_age);


        ViewGroup rootView = helper.getView(R.id.root_view);


        // 标签图标
        LinearLayout layoutTags = helper.getView(R.id.ll_tags);
        // Containers are emptied before filling because row views are reused across positions;
        // without this, icons would pile up.
        layoutTags.removeAllViews();
        if (friend.realmGet$tags() == null || friend.realmGet$tags().isEmpty() || itemType != 1) {
            layoutTags.setVisibility(View.GONE);
        } else {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            for (int i = 0, n = friend.realmGet$tags().size(); i < n; i++) {
                IconInfo icon = friend.realmGet$tags().get(i);
                if (icon == null) {
                    continue;
                }

                ImageView ivIcon = new ImageView(mContext);
                int representW = 70; // 默认宽度
                // The width comes from the icon only when both its width and height are non-zero;
                // otherwise it defaults to 70 dp. The height is always the icon's own, in dp.
                if (icon.realmGet$w() != 0 && icon.realmGet$h() != 0) {
                    representW = icon.realmGet$w();
                }

                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        representW, dm);
                int pxh = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        icon.realmGet$h(), dm);


                LinearLayout.LayoutParams cl = new LinearLayout.LayoutParams(px, pxh);
                // Always 5 dp here, since this branch runs only for itemType 1.
                int marginTop = itemType == 1 ? ScreenUtils.dp2px(5) : 0;
                cl.topMargin = marginTop;
                ivIcon.setLayoutParams(cl);

                PicassoUtils.loadImageDefault(icon.realmGet$url(), ivIcon);
                layoutTags.addView(ivIcon);
            }

            layoutTags.setVisibility(View.VISIBLE);

        }


        // tags_name
        LinearLayout layoutTags1 = helper.getView(R.id.ll_tags_name);
        layoutTags1.removeAllViews();
        if (friend.realmGet$tags_name() == null || friend.realmGet$tags_name().isEmpty()) {
            layoutTags1.setVisibility(View.GONE);
        } else {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            for (int i = 0, n = friend.realmGet$tags_name().size(); i < n; i++) {
                IconInfo icon = friend.realmGet$tags_name().get(i);
                if (icon == null) {
                    continue;
                }

                ImageView ivIcon = new ImageView(mContext);
                int px = 14;
                // Scales the width so the icon keeps its aspect at a fixed height of 14 dp, using
                // integer division: w 40 and h 20 give 40 * 14 / 20 = 28 dp. Without both sizes,
                // the icon is 14 dp square.
                if (icon.realmGet$w() != 0 && icon.realmGet$h() != 0) {
                    // 默认高度14
                    px = icon.realmGet$w() * 14 / icon.realmGet$h();
                }

                px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, dm);

                int pxh = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, dm);
                LinearLayout.LayoutParams cl = new LinearLayout.LayoutParams(px, pxh);
                cl.rightMargin = ScreenUtils.dp2px(5);
                ivIcon.setLayoutParams(cl);


                PicassoUtils.loadImageDefault(icon.realmGet$url(), ivIcon);

                layoutTags1.addView(ivIcon);
            }
            layoutTags1.setVisibility(View.VISIBLE);
        }


        ImageView ivHead = helper.getView(R.id.iv_head);

        ViewGroup.LayoutParams cl = ivHead.getLayoutParams();
        View viewVideo = helper.getView(R.id.videoView);

        int w = videoSize;


        // Type 2 rows get a square of avatarSize for both the avatar and the video view, because
        // for type 2 the width resolves to avatarSize. Other types use a fixed 190 x 233 dp frame.
        if (itemType == 2) {
            w = itemType == 1 ? gridSize : avatarSize;
            cl.width = w;
            cl.height = w;
            ivHead.setLayoutParams(cl);
            ImageLoader2.getInstance().load2(friend.realmGet$avatar(), ivHead);

            ViewGroup.LayoutParams vl = viewVideo.getLayoutParams();
            // These lines change the existing LayoutParams in place, so the new size applies at
            // the next layout pass.
            viewVideo.getLayoutParams().width = w;
            vl.height = w;

        } else {
            cl.width = dpToPx(mContext, 190);
            cl.height = dpToPx(mContext, 233);

            ivHead.setLayoutParams(cl);
            ImageLoader2.getInstance().load2(friend.realmGet$avatar(), ivHead);

            viewVideo.getLayoutParams().height = dpToPx(mContext, 233);
            viewVideo.getLayoutParams().width = dpToPx(mContext, 190);
        }


        // The video URL is stored as the view's tag. A type 1 row with an empty URL gets a null
        // tag instead; other types store the URL even when it is empty.
        if (itemType != 1 || !TextUtils.isEmpty(friend.realmGet$avatar_video())) {
            viewVideo.setTag(friend.realmGet$avatar_video());
        } else {
            viewVideo.setTag(null);
        }


        if (itemType != 1 || !TextUtils.isEmpty(friend.realmGet$avatar_video())) {
            viewVideo.setTag(friend.realmGet$avatar_video());
        } else {
            viewVideo.setTag(null);
        }


    }


    /**
     * Rounds to the nearest pixel: 190 dp at density 2.75 is 522.5, plus 0.5 gives 523 px.
     */
    private int dpToPx(Context context, float valueInDp) {
        return (int) (valueInDp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItem item) {
        // Type 0 rows carry banners in children; every other type carries a Friend in content.
        if (item.getItemType() == 0) {
            bindBanner(helper, item.children);
        } else {
            bindVideoItem(helper, item.content, item.itemType);
        }
    }


    /**
     * Formats the current date in the device's default time zone as year-month-day.
     */
    public String getToday() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }


}
