/*
 * Inflates a fixed title-bar layout into itself and keeps direct references to its back text,
 * title, right text and right image, so callers set them through chainable setters instead of
 * looking views up. Each setter that takes a listener also makes its view visible, so a side stays
 * as the layout shows it until its setter is called. The short-named setters only forward to the
 * others.
 */
package com.rallarix.baselibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallarix.baselibs.R;

/**
 * The title bar of BaseActivity: a back text on the left, the title in the middle, and a text or
 * an image on the right. The setters return the bar so that calls chain.
 */
public class TitleLayout extends RelativeLayout {
    public TextView titleLeftBtn;
    public TextView titleView;
    public TextView rightTextView;
    public ImageView rightImage;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this bar and the
        // findViewById calls below search them. A layout without one of these ids leaves the
        // matching field null.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        titleLeftBtn = findViewById(R.id.tv_title_back);
        titleView = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.tv_title_right);
        rightImage = findViewById(R.id.iv_title_right);
    }

    public TitleLayout setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleLayout setTitleText(CharSequence title) {
        return setTitle(title);
    }

    public TitleLayout setLeftClickListener(OnClickListener listener) {
        titleLeftBtn.setVisibility(View.VISIBLE);
        titleLeftBtn.setOnClickListener(listener);
        return this;
    }

    public TitleLayout setOnBackClickListener(OnClickListener listener) {
        return setLeftClickListener(listener);
    }

    public TitleLayout setTitleAndBack(CharSequence title, OnClickListener backListener) {
        return setTitle(title).setLeftClickListener(backListener);
    }

    /**
     * A null listener still shows the view, only with no click action; the same holds for
     * setRightImage and setLeftClickListener.
     */
    public TitleLayout setRightText(CharSequence text, OnClickListener listener) {
        rightTextView.setText(text);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(listener);
        return this;
    }

    public TitleLayout setRightImage(int resId, OnClickListener listener) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(listener);
        return this;
    }
}
