/*
 * A title bar view that inflates its own child layout on construction and exposes setters for a
 * back label, a centered title, a right-side text or image action, a divider and a status label.
 * Both constructors run initView, which fixes the height from a dimension resource, inflates the
 * layout into this view and caches each child, so every setter relies on those ids existing in
 * that layout. On the right side text and image are alternatives: each right text action hides the
 * image and each right image action hides the text. Most setters return this for chaining; three
 * return void.
 */
package com.rallarix.baselibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.rallarix.baselibs.R;

public class FreiendDetailTitle extends RelativeLayout {

    public FreiendDetailTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FreiendDetailTitle(Context context) {
        super(context);
        initView();
    }

    /**
     * Public handles to children found in initView; callers can change them directly, bypassing
     * the setters.
     */
    public TextView backView;
    public TextView titleView;
    public TextView rightTextView;
    public ImageView leftImage;
    public ImageView rightImage;
    public View dividerView;
    private TextView statusText;

    private void initView() {
        int height = getResources().getDimensionPixelSize(R.dimen.common_title_bar_height);
        // Full parent width and the common_title_bar_height height; these params are replaced if
        // the view is later added with params of its own, as happens when it is inflated from XML.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, height));
        // attachToRoot true puts the layout's children inside this RelativeLayout rather than
        // returning a separate view.
        LayoutInflater.from(getContext()).inflate(R.layout.friend_details_title_layout, this, true);
        backView = (TextView) findViewById(R.id.tv_title_back);
        titleView = (TextView) findViewById(R.id.tv_title_view);
        rightTextView = (TextView) findViewById(R.id.tv_title_right);
        leftImage = (ImageView) findViewById(R.id.iv_title_left);
        rightImage = (ImageView) findViewById(R.id.iv_title_right);
        dividerView = findViewById(R.id.title_bar_divider);
        statusText= (TextView)findViewById(R.id.username_status_text);
        setBackgroundResource(R.color.white);
    }

    public FreiendDetailTitle setBackIconAction(@DrawableRes int resId, OnClickListener click) {
        // Uses the go_back string as the label together with the given icon.
        setBackTextAndIcon(R.string.go_back, resId, click);
        return this;
    }

    public FreiendDetailTitle setBackAction(OnClickListener click) {
        setBackText(R.string.go_back, click);
        return this;
    }

    public FreiendDetailTitle setBackIcon(@DrawableRes int resId) {
        // A zero resource id leaves the current icon in place instead of clearing it.
        if (resId != 0) {
            backView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
        return this;
    }

    public FreiendDetailTitle setBackTextAndIcon(@StringRes int resId, @DrawableRes int drawableId, OnClickListener click) {
        // Zero clears the label to empty text rather than looking up a string.
        if (resId == 0) {
            backView.setText("");
        } else {
            backView.setText(resId);
        }
        backView.setOnClickListener(click);
        backView.setVisibility(VISIBLE);
        // With drawableId 0, as setBackText passes, any existing left icon is kept.
        if (drawableId != 0) {
            backView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        }
        return this;
    }

    public FreiendDetailTitle setBackText(@StringRes int resId, OnClickListener click) {
        setBackTextAndIcon(resId, 0, click);
        return this;
    }

    /**
     * Takes literal text, unlike setBackText, and does not touch the icon.
     */
    public FreiendDetailTitle setBackLabel(CharSequence text, OnClickListener click) {
        backView.setText(text);
        backView.setOnClickListener(click);
        backView.setVisibility(VISIBLE);
        return this;
    }

    public ImageView getRightImage(){
        return rightImage;
    }

    public FreiendDetailTitle setRightImageResource(@DrawableRes int resId) {
        rightImage.setImageResource(resId);
        return this;
    }

    public FreiendDetailTitle setRightImageVisibility(int visibility){
        rightImage.setVisibility(visibility);
        return this;
    }


    /**
     * Showing the right text hides the right image, so only one right action is visible.
     */
    public FreiendDetailTitle setRightTextAction(@StringRes int resId, OnClickListener click) {
        rightTextView.setText(resId);
        rightTextView.setOnClickListener(click);
        rightTextView.setVisibility(VISIBLE);
        rightImage.setVisibility(GONE);
        return this;
    }

    public FreiendDetailTitle setRightLabelAction(CharSequence text, OnClickListener click) {
        rightTextView.setText(text);
        rightTextView.setOnClickListener(click);
        rightTextView.setVisibility(VISIBLE);
        rightImage.setVisibility(GONE);
        return this;
    }

    /**
     * colorId must be a color resource; it is resolved to an ARGB value before being applied.
     */
    public FreiendDetailTitle setRightTextColor(@ColorRes int colorId) {
        rightTextView.setTextColor(getResources().getColor(colorId));
        return this;
    }

    /**
     * Takes a boxed Boolean, so passing null throws on unboxing.
     */
    public FreiendDetailTitle setStatusVisible(Boolean visible){
        if (visible){
            statusText.setVisibility(VISIBLE);
        }else {
            statusText.setVisibility(GONE);
        }
        return this;
    }
    public FreiendDetailTitle setTitleText(@StringRes int resId) {
        titleView.setText(resId);
        return this;
    }

    public FreiendDetailTitle setTitleLabel(CharSequence text) {
        titleView.setText(text);
        return this;
    }

    public FreiendDetailTitle setDividerColor(@ColorRes int colorId) {
        dividerView.setBackgroundColor(getResources().getColor(colorId));
        return this;
    }

    /**
     * Counterpart of setRightTextAction: shows the image with the click action and hides the right
     * text; it returns nothing, so it ends a chain.
     */
    public void setRightImageAction(int resoureId, OnClickListener click){
        rightImage.setImageResource(resoureId);
        rightImage.setVisibility(VISIBLE);
        rightImage.setOnClickListener(click);
        rightTextView.setVisibility(GONE);
    }

    public FreiendDetailTitle setTitleTextColor(@ColorRes int colorId) {
        titleView.setTextColor(getResources().getColor(colorId));
        return this;
    }

    /**
     * Only shows the left image and sets its click; the picture comes from the layout.
     */
    public void setTitleLeftView(OnClickListener onClickListener){
        leftImage.setVisibility(VISIBLE);
        leftImage.setOnClickListener(onClickListener);
    }
    /**
     * Like setRightImageAction but keeps the image that is already set.
     */
    public void setTitleRightView(OnClickListener onClickListener){
        rightImage.setVisibility(VISIBLE);
        rightImage.setOnClickListener(onClickListener);
        rightTextView.setVisibility(GONE);
    }

}
