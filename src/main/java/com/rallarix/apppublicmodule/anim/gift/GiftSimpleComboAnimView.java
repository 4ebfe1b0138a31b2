/*
 * Builds one gift's row from code: sender name, gift image and count, laid out side by side, since
 * LinearLayout is horizontal by default. setData fills all three for a new record. updateData
 * changes only the count and replays a pop on it, and isAnimating tells callers whether that pop
 * is still running.
 */
package com.rallarix.apppublicmodule.anim.gift;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ImageLoader2;
import e.v.a.b.d.gift.GiftRecord;

/**
 * The lane view of a single gift: the count grows as updates arrive, with a short pop each time.
 */
public class GiftSimpleComboAnimView extends LinearLayout {
    private final TextView tvNick;
    private final ImageView ivGift;
    private final GiftNumberView tvNum;
    private boolean animating;

    public GiftSimpleComboAnimView(Context context) {
        super(context);
        tvNick = new TextView(context);
        ivGift = new ImageView(context);
        tvNum = new GiftNumberView(context);
        addView(tvNick);
        // 96 by 96 is in pixels, because LayoutParams take raw sizes.
        addView(ivGift, new LayoutParams(96, 96));
        addView(tvNum);
    }

    public void setData(GiftRecord record) {
        tvNick.setText(record.sendUserName);
        ImageLoader2.getInstance().loadImage(record.imageUrl, ivGift);
        updateData(record);
    }

    public void updateData(GiftRecord record) {
        tvNum.setNumber(record.giftCount);
        // The flag is set before the animation starts and cleared only by its end action. The
        // count jumps to 1.5 times its size and shrinks back to normal over 300 ms.
        animating = true;
        tvNum.setScaleX(1.5f);
        tvNum.setScaleY(1.5f);
        tvNum.animate().scaleX(1f).scaleY(1f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                animating = false;
            }
        }).start();
    }

    public boolean isAnimating() {
        return animating;
    }
}
