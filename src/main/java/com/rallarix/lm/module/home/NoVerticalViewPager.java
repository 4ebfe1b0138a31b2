/*
 * A ViewPager that refuses to take over a drag that is mostly vertical. It saves the down point
 * and compares later moves with it, so vertical scrolling stays with child views and horizontal
 * drags still go to the pager.
 */
package com.rallarix.lm.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoVerticalViewPager extends ViewPager {

    private float lastTouchX,lastTouchY;

    public NoVerticalViewPager(@NonNull Context context) {
        super(context);
    }

    public NoVerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                float deltaX = Math.abs(currentX - lastTouchX);
                float deltaY = Math.abs(currentY - lastTouchY);

                // 如果当前触摸是竖向滑动，则不拦截事件
                if (deltaY > deltaX) {
                    // A move of 10 horizontally and 30 vertically is not intercepted; ties and
                    // wider moves go to ViewPager's own check.
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
