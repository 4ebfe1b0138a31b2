/*
 * NestedScrollView that leaves horizontal drags to its children and can be told to leave vertical
 * drags to them as well. onInterceptTouchEvent records the touch point on DOWN and, on each MOVE,
 * compares the horizontal and vertical step; setNeedScroll switches the vertical case between
 * normal intercepting and passing through. needScroll starts true in every constructor.
 */
package com.rallarix.lm.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {
    /**
     * When false, vertical moves also go to the child instead of reaching the normal intercept
     * logic.
     */
    private boolean needScroll;
    private float downX;
    private float downY;

    private float deltaX, deltaY;

    private int touchSlop;

    public JudgeNestedScrollView(Context context) {
        super(context, null);
        needScroll = true;
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        needScroll = true;
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        needScroll = true;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears the previous gesture's deltas so every new gesture starts its comparison
                // from zero.
                deltaX = 0f;
                deltaY = 0f;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                deltaX = Math.abs(moveX - downX);
                deltaY = Math.abs(moveY - downY);
                // Moving the reference point to this event makes each MOVE compare only the step
                // since the previous event, not the distance from the DOWN point.
                downX = moveX;
                downY = moveY;
                // Judged on each move: down (0,0), move (30,10) gives deltaX 30 > deltaY 10, so
                // the event is left to the child; otherwise needScroll decides whether the normal
                // intercept logic runs.
                if (deltaX > deltaY) {
                    return false;
                } else if (!needScroll) {
                    return false;
                }
                break;
        }
        // Every other action, including UP, uses the normal intercept logic.
        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }
}
