/*
 * Binds a mixed home feed into a RecyclerView. Type 0 rows are an image banner carousel built from
 * BannerInfo children, and types 1 and 2 are user cards built from a Friend. convert picks the
 * binder by row type. bindBanner wires a Banner whose clicks notify the ActionCallback and then
 * pass the entry's link to SchemeRouter. bindUser fills name, age, tag icons, avatar, the avatar
 * video tag and the say-hello or message buttons, using a large full-width card for type 1 and a
 * compact card for type 2. Button taps are registered as child clicks, so the host reacts through
 * the base adapter's child click listener.
 */
package com.rallarix.lm.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import app.util.ImageLoader2;
import app.util.PicassoUtils;
import app.util.ScreenUtils;
import app.friend.ActionCallback;
import app.scheme.SchemeRouter;
import app.data.model.BannerGalleryItem;
import app.data.model.BannerInfo;
import app.data.model.IconInfo;
import app.data.model.Friend;
import app.AppContext;
import e.v.a.b.d.multiitem.MultiItem;

import java.util.List;

public class HomListAdapter extends BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder> {
    /**
     * Optional; when it is null, banner clicks skip the confirm call and still route the link.
     */
    private ActionCallback listener;
    /**
     * Square avatar and video size for compact type 2 cards, 100 dp in pixels.
     */
    private int defaultAvatarSize = ScreenUtils.dp2px(100);
    private int cardHeight = ScreenUtils.dp2px(168);
    /**
     * Half the screen width after three sp_16 gaps, read once when the adapter is built, so later
     * screen size changes are not seen.
     */
    private int halfCardWidth = (ScreenUtils.screenWidth - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16) * 3) / 2;

    public HomListAdapter(List<MultiItem> data) {
        super(data);
        // Type 0 rows use the banner layout and types 1 and 2 use their own card layouts;
        // MultiItem.getItemType picks which layout a row gets.
        addItemType(0, R.layout.header_friend_list_banner_image);
        addItemType(1, R.layout.list_item_friend_1);
        addItemType(2, R.layout.list_item_friend_2);
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItem item) {
        // Banner rows read their gallery list from children; every other type is a user card read
        // from content.
        if (item.getItemType() == 0) {
            bindBanner(helper, item.children);
        } else {
            bindUser(helper, item.content, item.itemType);
        }
    }

    private void bindBanner(BaseViewHolder helper, List<BannerInfo> children) {
        // Only a BannerInfo whose container is "image" and whose gallery is non-empty is used.
        // Each one that qualifies reconfigures the same banner view, so when several qualify the
        // last one stays shown.
        for (BannerInfo banner:children){
            if (!"image".equals(banner.realmGet$container()))
                continue;
            if (banner.realmGet$gallery() == null||banner.realmGet$gallery().isEmpty()){
                continue;
            }
            Banner mBanner  = helper.getView(R.id.banner);
            // Gallery entries are passed in as the image objects, so the loader casts each one
            // back to BannerGalleryItem and loads its src with corner radius 5. start() is called
            // after images and loader are set, so the pages are built from them.
            mBanner.setIndicatorGravity(6).setBannerStyle(1).setImages(banner.realmGet$gallery()).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    BannerGalleryItem item = (BannerGalleryItem)  path;
                    ImageLoader2.getInstance().loadRounded(item.realmGet$src(),imageView,5);
                }
            }).start().setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The reported position is treated as one-based: position 1 opens gallery
                    // index 0, and 0 or anything past the end is ignored. The gallery is read from
                    // the captured banner at click time.
                    int newPosition = position-1;
                    if (newPosition>= banner.realmGet$gallery().size()||newPosition<0)
                        return;
                    BannerGalleryItem item = banner.realmGet$gallery().get(newPosition);
                    if ( item==null){
                        return;
                    }
                    // The callback, if any, is notified before the href is routed. The adapter
                    // context is cast to Activity, so the adapter must be created with an Activity
                    // context.
                    if (getListener(HomListAdapter.this)!=null)
                        getListener(HomListAdapter.this).onConfirm();
                    String url = item.realmGet$href();
                    SchemeRouter.route((Activity) getAdapterContext(HomListAdapter.this),url);
                }
            });
            // Blocking focus on the banner and its children keeps the carousel from taking focus
            // inside the list.
            mBanner.setFocusableInTouchMode(false);
            mBanner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    /**
     * Fills one user card, where itemType 1 is the large card and 2 the compact one. Many view ids
     * differ between the two layouts, so each branch reads only the ids of its own layout.
     */
    private void bindUser(BaseViewHolder helper, Friend data, int itemType) {
        // Age is shown as the number followed by 岁 (years); type 1 cards rewrite this text below
        // to add height.
        helper.setText(R.id.tv_name, data.realmGet$nickname()).setText(R.id.tv_age, data.realmGet$age() + "岁");
        if(itemType==2){
            // Compact and large layouts name their buttons differently; both report taps to the
            // base adapter as child clicks.
            helper.addOnClickListener(R.id.send_message_layout).addOnClickListener(R.id.say_hello_layout);
        }else{
            helper.addOnClickListener(R.id.say_hello_lay).addOnClickListener(R.id.send_message_lay);
        }
        TextView tvAge = helper.getView(R.id.tv_age);
        if (itemType == 1) {
            // An empty height or "0" shows age only; otherwise age and height are joined, e.g. age
            // 25 and height "170" give "25岁｜170".
            if (TextUtils.isEmpty(data.realmGet$height()) || "0".equals(data.realmGet$height())) {
                tvAge.setText(data.realmGet$age() + "岁");
            } else {
                tvAge.setText(data.realmGet$age() + "岁｜" + data.realmGet$height());
            }
        }

        // 标签图片
        LinearLayout llTags = helper.getView(R.id.ll_tags);
        // Recycled holders keep views from earlier rows, so old tag images are removed before new
        // ones are added.
        llTags.removeAllViews();
        // Image tags are shown only on type 1 cards; type 2 always hides this row.
        if (data.realmGet$tags() != null&&
                !data.realmGet$tags().isEmpty()
                &&itemType==1 ) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            for (int i = 0; i < data.realmGet$tags().size(); i++) {
                IconInfo item = data.realmGet$tags().get(i);
                if (item == null) {
                    continue;
                }
                ImageView img = new ImageView(mContext);
                // Width is the icon's w in dp only when both w and h are non-zero, else 70 dp;
                // height is h in dp as given.
                int w = item.realmGet$w()!=0&&item.realmGet$h()!=0?item.realmGet$w():70;
                w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, w, dm);
                int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, item.realmGet$h(), dm);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(w, h);
                // Inside this branch itemType is always 1, so each icon gets a 5 dp top margin.
                ll.topMargin = itemType == 1 ? ScreenUtils.dp2px(5) : 0;
                img.setLayoutParams(ll);
                PicassoUtils.loadImageDefault(item.realmGet$url(), img);
                llTags.addView(img);
            }
            llTags.setVisibility(View.VISIBLE);
        } else {
            llTags.setVisibility(View.GONE);
        }

        // 标签文字
        LinearLayout llTagsName = helper.getView(R.id.ll_tags_name);
        // Text tag images are also cleared first for recycled holders, and they are shown for both
        // card types.
        llTagsName.removeAllViews();
        if (data.realmGet$tags_name() != null && !data.realmGet$tags_name().isEmpty()) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            for (int i = 0; i < data.realmGet$tags_name().size(); i++) {
                IconInfo item = data.realmGet$tags_name().get(i);
                if (item == null) {
                    continue;
                }
                ImageView img = new ImageView(mContext);
                // Each icon is scaled to 14 dp high and keeps its ratio through integer division,
                // e.g. w 60 and h 30 give 28 dp wide. A missing size falls back to a 14 dp square.
                int w = item.realmGet$w()!=0&&item.realmGet$h()!=0?14*item.realmGet$w()/ item.realmGet$h():14;
                w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, w, dm);
                int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, dm);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(w, h);
                // A 5 dp right margin spaces the icons along the row.
                ll.rightMargin = ScreenUtils.dp2px(5);
                img.setLayoutParams(ll);
                PicassoUtils.loadImageDefault(item.realmGet$url(), img);
                llTagsName.addView(img);
            }
            llTagsName.setVisibility(View.VISIBLE);
        } else {
            llTagsName.setVisibility(View.GONE);
        }
        ImageView imageView = helper.getView(R.id.iv_head);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        View videoView =  helper.getView(R.id.videoView);

        // Compact cards get a square avatar and video area of defaultAvatarSize pixels.
        if (itemType == 2) {
            int size = itemType == 1 ? halfCardWidth : defaultAvatarSize;
            params.width = size;
            params.height = size;
            imageView.setLayoutParams(params);
            ImageLoader2.getInstance().load2(data.realmGet$avatar(),imageView);

            ViewGroup.LayoutParams videoParams =  videoView.getLayoutParams();
            videoParams = videoView.getLayoutParams();
            videoParams.width = size;
            videoParams.height = size;
        } else {
            // Large cards span the screen width less 20 dp and are 1.2 screen widths tall. With a
            // 1080 px screen at density 3 that is 1020 by 1296 px, and the video area gets the
            // same size.
            params.width = (int) (ScreenUtils.screenWidth - dpToPx(mContext,20));
            params.height = (int) (ScreenUtils.screenWidth * 1.2);
            imageView.setLayoutParams(params);
            ImageLoader2.getInstance().load2(data.realmGet$avatar(),imageView);

            ViewGroup.LayoutParams videoParams =  videoView.getLayoutParams();
            videoParams.height = (int) (ScreenUtils.screenWidth * 1.2);
            videoParams.width = (int) (ScreenUtils.screenWidth - dpToPx(mContext,20));
        }

        // 播放头像视频
        if (itemType == 1&&TextUtils.isEmpty(data.realmGet$avatar_video())) {
            videoView.setTag(null);
        }else{
            videoView.setTag(data.realmGet$avatar_video());
        }

        // say_hello equal to 1 shows the message button and anything else shows the say-hello
        // button; hellobt "0" hides whichever one would show.
        if(itemType==2){
            LinearLayout sendMessageLayout = helper.getView(R.id.send_message_layout);
            LinearLayout sayHelloLayout = helper.getView(R.id.say_hello_layout);
            TextView sayHelloText = helper.getView(R.id.say_hello_text2);
            String todayMess = PropertiesUtil.getInstance().getString(data.realmGet$userid() +PropertiesUtil.SpKey.HAS_SAY_HELLO,"") ;
            if (!( data!=null && data.realmGet$say_hello()==1)){
                sendMessageLayout.setVisibility(View.GONE);
                sayHelloLayout.setVisibility(View.VISIBLE);
                if (data.realmGet$hellobt()!=null && data.realmGet$hellobt().equals("0")){
                    sayHelloLayout.setVisibility(View.GONE);
                }
            }else {
                sendMessageLayout.setVisibility(View.VISIBLE);
                sayHelloLayout.setVisibility(View.GONE);
                if ( data.realmGet$hellobt()!=null && data.realmGet$hellobt().equals("0")){
                    sendMessageLayout.setVisibility(View.GONE);
                }
            }
        }else{
            String todayMess = PropertiesUtil.getInstance().getString(data.realmGet$userid() +PropertiesUtil.SpKey.HAS_SAY_HELLO,"") ;
            ImageView img_sayhello = helper.getView(R.id.say_hello_img);
            SVGAImageView mSVGA=helper.getView(R.id.mSVGAKninghtood);
            LinearLayout svgaLayout = helper.getView(R.id.svga_layout);
            RelativeLayout  send_message_layout = helper.getView(R.id.send_message_lay);
            RelativeLayout  say_hello_layout = helper.getView(R.id.say_hello_lay);
            TextView sayHelloText = helper.getView(R.id.say_hello_te);
            // For large cards with no greeting yet, hellobt picks the style: "2" plays the
            // say_hello_woman.svga animation from assets and "1" shows the static image. "0", null
            // or any other value hides the whole button group.
            if ( !(data!=null && data.realmGet$say_hello()==1)){
                send_message_layout.setVisibility(View.GONE);
                say_hello_layout.setVisibility(View.VISIBLE);
                sayHelloText.setVisibility(View.VISIBLE);
                if (data.realmGet$hellobt()!=null && data.realmGet$hellobt().equals("2")) {
                    img_sayhello.setVisibility(View.GONE);
                    svgaLayout.setVisibility(View.VISIBLE);
                    // A new parser decodes the asset on every bind. The callback sets and starts
                    // the animation once parsing completes, and a failed parse leaves the view
                    // without animation.
                    SVGAParser svgaParser = new SVGAParser(mSVGA.getContext());
                    svgaParser.decodeFromAssets("say_hello_woman.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            mSVGA.setVideoItem(videoItem);
                            mSVGA.startAnimation();
                        }
                        @Override
                        public void onError() {}
                    });
                } else if (data.realmGet$hellobt()!=null && data.realmGet$hellobt().equals("1")){
                    img_sayhello.setVisibility(View.VISIBLE);
                    svgaLayout.setVisibility(View.GONE);
                } else if (data.realmGet$hellobt()!=null && data.realmGet$hellobt().equals("0")){
                    send_message_layout.setVisibility(View.GONE);
                    img_sayhello.setVisibility(View.GONE);
                    svgaLayout.setVisibility(View.GONE);
                    say_hello_layout.setVisibility(View.GONE);
                    sayHelloText.setVisibility(View.GONE);
                }else{
                    send_message_layout.setVisibility(View.GONE);
                    img_sayhello.setVisibility(View.GONE);
                    svgaLayout.setVisibility(View.GONE);
                    say_hello_layout.setVisibility(View.GONE);
                    sayHelloText.setVisibility(View.GONE);
                }
            }else{
                // After a greeting only the message button is left, and hellobt "0" hides it too.
                send_message_layout.setVisibility(View.VISIBLE);
                img_sayhello.setVisibility(View.GONE);
                svgaLayout.setVisibility(View.GONE);
                say_hello_layout.setVisibility(View.GONE);
                sayHelloText.setVisibility(View.GONE);
                if (data.realmGet$hellobt()!=null && data.realmGet$hellobt().equals("0")){
                    send_message_layout.setVisibility(View.GONE);
                }
            }
        }

        if (itemType == 2) {
            TextView signtext = helper.getView(R.id.tv_signature);
            // Type 2 cards show the signature only when it is non-empty.
            if (TextUtils.isEmpty(data.realmGet$signtext())) {
                signtext.setVisibility(View.GONE);
            } else {
                signtext.setText(data.realmGet$signtext());
                signtext.setVisibility(View.VISIBLE);
            }
        }
        if (itemType == 2) {
            if (!TextUtils.isEmpty(data.realmGet$city()))
                helper.setText(R.id.tv_city, data.realmGet$city());
            // setGone with true makes the city visible and with false removes it; an empty city
            // keeps the old text but is hidden.
            helper.setGone(R.id.tv_city, !TextUtils.isEmpty(data.realmGet$city()));
        }
    }
    /**
     * Converts dp to whole pixels, rounding to nearest, e.g. 3 dp at density 1.5 gives 4.5 + 0.5 =
     * 5 px.
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * These static accessors let the banner's anonymous click listener read the callback and
     * context of the adapter passed in.
     */
    public static ActionCallback getListener(HomListAdapter homListAdapter) {
        return homListAdapter.listener;
    }

    public static Context getAdapterContext(HomListAdapter homListAdapter) {
        return homListAdapter.mContext;
    }
}
