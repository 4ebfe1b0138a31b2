/*
 * Builds one barrage row from a BarrageInfo and reports its natural width. setData picks one of
 * two layouts. A gift message shows the sender's avatar and nickname, a big or small gift icon,
 * and a styled "为 receiver 送出一个[gift]" line. Any other message shows a title, an HTML subtitle and
 * an avatar, with optional colours. Both paths then share the ext image, the rounded background
 * with opacity, and a final unconstrained measurement whose width sizes the background and is
 * stored in contentWidth. A null model leaves the row untouched.
 */
package com.rallarix.apppublicmodule.anim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarix.apppublicmodule.R;
import com.dalretec.torvatix.data.model.BarrageInfo;

import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;

public class BarrageItem extends FrameLayout {

    private TextView nickView;
    private TextView descView;
    private ImageView headView;
    private ImageView bigGiftView;
    private ImageView smallGiftView;
    private ImageView extView;
    private View bgView;

    private BarrageInfo model;

    public String text; //显示的文字内容

    /**
     * Filled by setData from the measured info layout; stays 0 until setData gets a non-null
     * model.
     */
    public int contentWidth;    //弹幕的宽度

    public int startX;//x轴开始坐标

    public int speed;   //运动速度

    public int priority = 0;     //优先级
    public int index;  //显示在第几行

    public BarrageItem(@NonNull Context context) {
        super(context);

        // Inflating with this as the root attaches the layout directly inside the FrameLayout, so
        // bindViews searches the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_barrage_layout, this);
        bindViews(view);
    }
    public BarrageInfo getModel() {
        return model;
    }

    private void bindViews(View view) {
        nickView = view.findViewById(R.id.tv_nick);
        descView = view.findViewById(R.id.tv_desc);
        bigGiftView = view.findViewById(R.id.iv_gift_big);
        smallGiftView = view.findViewById(R.id.iv_gift_small);
        extView = view.findViewById(R.id.iv_ext);
        headView = view.findViewById(R.id.iv_head);
        infoLayout = view.findViewById(R.id.ll_info);
        bgView = view.findViewById(R.id.iv_bg);
    }

    private LinearLayout infoLayout;

    public void setData(BarrageInfo model) {
        if (model != null) {
            this.model = model;
            if (model.isGift) {
                // An ext image switches the gift to the small icon and shows the ext view beside
                // it; without one, only the big icon is shown.
                boolean isImage = !TextUtils.isEmpty(model.ext_image);

                bigGiftView.setVisibility(isImage ? View.GONE : View.VISIBLE);
                smallGiftView.setVisibility(isImage ? View.VISIBLE : View.GONE);

                if (isImage) {
                    ImageLoader2.getInstance().load2(model.ext_image, extView);
                }
                extView.setVisibility(isImage ? View.VISIBLE : View.GONE);

                //设置礼物
                ImageView giftView = isImage ? smallGiftView : bigGiftView;

                // A gift message without a gift object loads no gift image.
                if (model.gift != null) {
                    ImageLoader2.getInstance().load2(model.gift.src, giftView);
                }

                //送人者
                if (model.from_userinfo != null) {
                    nickView.setText(model.from_userinfo.nickname);
                    ImageLoader2.getInstance().loadCircle(model.from_userinfo.avatar, headView);
                }

                //接受者
                if (model.to_userinfo != null && model.gift != null) {
                    // Cleared first because the line is built with append, so a second setData
                    // does not add onto the previous text; without both a receiver and a gift the
                    // description is left as it was.
                    descView.setText("");
                    SpannableString receivedSpan = new SpannableString(model.to_userinfo.nickname);

                    ForegroundColorSpan colorSpan =
                            new ForegroundColorSpan(Color.parseColor("#ffbebe"));
                    UnderlineSpan underlineSpan = new UnderlineSpan();

                    // Colour and underline cover the whole nickname; with SPAN_INCLUSIVE_EXCLUSIVE
                    // the spans do not extend over text appended after them, so "送出一个[" stays
                    // plain.
                    receivedSpan.setSpan(colorSpan, 0, receivedSpan.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    receivedSpan.setSpan(underlineSpan, 0, receivedSpan.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


                    SpannableString giftSpan = new SpannableString(model.gift.name);
                    ForegroundColorSpan gitColor =
                            new ForegroundColorSpan(Color.parseColor("#7EBF68"));
                    giftSpan.setSpan(gitColor, 0, giftSpan.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    descView.append("为");

                    descView.append(receivedSpan);
                    descView.append("送出一个[");
                    descView.append(giftSpan);
                    descView.append("]");
                }
            } else {
                bigGiftView.setVisibility(View.GONE);
                smallGiftView.setVisibility(View.GONE);

                // Non-gift messages hide both gift icons and use the title as the first line.
                nickView.setText(model.title);
                ButtonActionHandler chatActionHandler1 = ChatActionFactory.getHandler();

                SpannableString subtitle;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    subtitle = new SpannableString(Html.fromHtml(model.subtitle, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    subtitle = new SpannableString(Html.fromHtml(model.subtitle));

                }
                // When a chat action handler is available, the subtitle is rebuilt from its plain
                // string, so spans from Html.fromHtml are replaced by the handler's styling.
                if (chatActionHandler1 != null) {
                    subtitle = chatActionHandler1.buildStyledText(getContext(), subtitle.toString(), false, -1);
                }
                descView.setText(subtitle);

                // Colours are applied only when given; otherwise the views keep the layout's
                // colours or those from an earlier setData.
                if (!TextUtils.isEmpty(model.title_color)) {
                    nickView.setTextColor(Color.parseColor(model.title_color));
                }

                if (!TextUtils.isEmpty(model.subtitle_color)) {
                    descView.setTextColor(Color.parseColor(model.subtitle_color));
                }

                ImageLoader2.getInstance().loadCircle(model.avatar, headView);
            }

            // Runs for both message kinds, so the ext image shows whenever one is supplied and is
            // hidden otherwise.
            if (!TextUtils.isEmpty(model.ext_image)) {
                ImageLoader2.getInstance().load2(model.ext_image, extView);
                extView.setVisibility(VISIBLE);
            } else {
                extView.setVisibility(GONE);
            }


            if (!TextUtils.isEmpty(model.bgcolor)) {
                // Custom background: a solid colour from bgcolor with 60dp corners.
                int radius = ScreenUtils.dpToPx(60);
                int color = Color.parseColor(model.bgcolor);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(color);
                drawable.setCornerRadius(radius);
                bgView.setBackgroundDrawable(drawable);
                // opacity acts as transparency: 0.3 gives alpha 0.7, and any value outside 0..1,
                // such as 1.5 or -1, falls back to fully opaque.
                float opacity = model.opacity;
                if (opacity >= 0 && opacity <= 1) {
                    bgView.setAlpha(1 - opacity);
                } else {
                    bgView.setAlpha(1);
                }
            } else {
                // Alpha is reset here because an earlier setData with a custom background may have
                // lowered it.
                bgView.setBackgroundResource(R.drawable.bg_multi_gift_layout);
                bgView.setAlpha(1);
            }

            // UNSPECIFIED specs measure the info layout at its natural size, unconstrained by any
            // parent, so this works before the row is attached.
            int widthPs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightPs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            infoLayout.measure(widthPs, heightPs);

            // Stretches the background view to the text width and exposes the same width to
            // callers through contentWidth.
            bgView.getLayoutParams().width = infoLayout.getMeasuredWidth();
            contentWidth = infoLayout.getMeasuredWidth();
        }
    }
}
