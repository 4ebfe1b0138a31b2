/*
 * Defines a small vertical card that shows an image, a numeric value and a label from a
 * GrowingItem. Every constructor ends in initLayout, which inflates growing_item into the view and
 * binds its children. setGrowing stores the model and fills the views, sizing the image by turning
 * the model's dp width and height into pixels.
 */
package com.rallarix.lm.module.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallarix.lm.R;

import app.util.PicassoUtils;
import app.data.model.GrowingItem;

public class GrowingItemView extends LinearLayout {


    @BindView(R.id.iv_src)
    public ImageView ivSrc;

    @BindView(R.id.tv_value)
    public TextView tvValue;

    @BindView(R.id.tv_label)
    public TextView tvLabel;

    private GrowingItem growing;

    public GrowingItemView(Context context) {
        // The constructors chain into the three-argument one, so initLayout runs exactly once
        // whichever one is used.
        this(context, null);
    }

    public GrowingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrowingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout();
    }

    private void initLayout() {
        // attachToRoot is true, so the layout's views become children of this LinearLayout;
        // ButterKnife.bind must come after this so the ids can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.growing_item, this, true);
        ButterKnife.bind(this);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public GrowingItem getGrowing() {
        return growing;
    }

    /**
     * A null model is stored but leaves the views showing whatever they showed before.
     */
    public void setGrowing(GrowingItem growing) {
        this.growing = growing;
        if (growing == null) return;

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // The dp values are turned into pixels for the current density, and the cast drops the
        // fraction: 45 dp at density 2.75 is 123.75, which becomes 123 px.
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, growing.realmGet$width(), metrics);
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, growing.realmGet$height(), metrics);

        PicassoUtils.loadImageSized(growing.realmGet$src(), ivSrc, w, h);
        tvLabel.setText(growing.realmGet$label());

        // String.valueOf selects the text overload of setText; an int passed directly would be
        // read as a string resource id.
        tvValue.setText(String.valueOf(growing.realmGet$value()));
    }
}
