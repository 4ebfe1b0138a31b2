/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

/** A title bar: a back button on the left, a title in the middle, a report icon and a right icon or text. */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final LinearLayout leftGroup;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;
    private final ImageView reportIcon;
    private final ImageView rightIcon;
    private final View topSpace;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        topSpace = new View(context);
        topSpace.setVisibility(GONE);
        addView(topSpace, LayoutParams.MATCH_PARENT, (int) (24 * getResources().getDisplayMetrics().density));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density));
        leftGroup = new LinearLayout(context);
        leftTitle = new TextView(context);
        leftTitle.setText("<");
        leftGroup.addView(leftTitle);
        bar.addView(leftGroup);
        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        bar.addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        reportIcon = new ImageView(context);
        bar.addView(reportIcon);
        rightTitle = new TextView(context);
        bar.addView(rightTitle);
        rightIcon = new ImageView(context);
        bar.addView(rightIcon);
    }

    public void setTitle(String title, POSITION position) {
        (position == POSITION.LEFT ? leftTitle : position == POSITION.RIGHT ? rightTitle : middleTitle).setText(title);
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public View getReportView() {
        return reportIcon;
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    public void showTopSpace(boolean show) {
        topSpace.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
        rightTitle.setOnClickListener(listener);
    }

    public void setOnReportClickListener(OnClickListener listener) {
        reportIcon.setOnClickListener(listener);
    }
}
