/*
 * Shows one multi-gift record in a gift lane: the sender's name and avatar, the gift's name and
 * picture, and the count. The constructor inflates the layout into this view and then binds the
 * public view fields that setData() writes to.
 */
package com.rallarix.apppublicmodule.anim.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.opensource.svgaplayer.SVGAImageView;
import com.rallarix.apppublicmodule.R;

import app.util.ImageLoader2;
import e.v.a.b.d.gift.GiftRecord;

/**
 * The lane view of a multi-gift record: sender, gift and count.
 */
public class GiftComboAnimView extends RelativeLayout {
    public CardView cvItem;
    public ImageView xIv;
    public GiftNumberView tvNum;
    public ImageView iv_effect;
    public ImageView iv_shadow;
    public ImageView ivHead;
    public TextView tvNick;
    public TextView tvDesc;
    public ImageView ivGift;
    public ImageView ivCombo;
    public ViewGroup rootView;
    public ImageView ivBg;
    public SVGAImageView svgAnim;
    public SVGAImageView svg_bg_anim;

    public GiftComboAnimView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_gift_combo_anim, this, true);
        // Runs after inflation because setData() reads tvNick, tvDesc, tvNum, ivHead and ivGift.
        // Those fields must be filled before the first setData() call.
        new GiftComboAnimView_ViewBinding(this);
    }

    /**
     * Writes only the name, gift text, count and two images; the effect, combo, background and
     * SVGA views are left as they were.
     */
    public void setData(GiftRecord record) {
        tvNick.setText(record.sendUserName);
        tvDesc.setText(record.giftName);
        // The count goes to the custom GiftNumberView rather than a TextView, so it is passed as
        // the record's giftCount.
        tvNum.setNumber(record.giftCount);
        // Both pictures load through ImageLoader2 from the record's URLs: the avatar into ivHead
        // and the gift into ivGift.
        ImageLoader2.getInstance().loadImage(record.sendUserPicUrl, ivHead);
        ImageLoader2.getInstance().loadImage(record.imageUrl, ivGift);
    }
}
