/*
 * A ViewPager whose height follows the page view registered at the current position. Callers
 * register views with addPageView and report the shown page with setCurrentPosition. onMeasure
 * measures that page with an unspecified height and forces the pager to exactly that height. With
 * no pages registered, the parent's height spec passes through unchanged.
 */
package com.rallarix.lm.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AutoHeightViewPager extends ViewPager {


    public AutoHeightViewPager(@NonNull Context context) {
        super(context);
    }

    public AutoHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    private int currentPosition;
    private int currentHeight;

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // The map size, not its keys, is compared with the position: with pages at 0 and 1,
        // position 1 applies but position 2 does not. The height applied here is currentHeight
        // from the last onMeasure, which a later measure pass updates for the new page.
        if (pageViews.size() > currentPosition) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, currentHeight);
            } else {
                layoutParams.height = currentHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    public void addPageView(View view, int position) {
        pageViews.put(position, view);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pageViews.size() > currentPosition) {
            View view = pageViews.get(currentPosition);
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            currentHeight = view.getMeasuredHeight();
        }
        int measureSpec = pageViews.size() == 0 ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, measureSpec);
    }

}
