/*
 * Extends RecyclerView so that a mostly horizontal drag is not intercepted and stays with the
 * child under the finger. Each gesture starts from the down position, and each move is measured
 * from that start. Once the horizontal travel passes the touch slop and exceeds the vertical
 * travel, the gesture is marked and left to the child until it ends.
 */
package com.rallarix.lm.module.blogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView {

    private float lastTouchY;
    private float lastTouchX;
    private final int touchSlop;
    /**
     * Reset on down, up and cancel, so the decision lasts exactly one gesture.
     */
    private boolean intercepting;  // 是否已判定为横向滑动

    public VerticalRecyclerView(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VerticalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchY = e.getY();
                this.lastTouchX = e.getX();
                this.intercepting = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (this.intercepting) {// 已判定为横向滑动，直接返回false，不拦截后续事件
                    return false;
                }
                float currentY = e.getY();
                float currentX = e.getX();
                // Deltas are measured from the down point, not the previous move; with a slop of
                // 16, moving 20 horizontally and 5 vertically marks the gesture.
                float deltaX = Math.abs(currentX - this.lastTouchX);
                float deltaY = Math.abs(currentY - this.lastTouchY);
                if (deltaX > this.touchSlop && deltaX > deltaY) {
                    this.intercepting = true;
                    return false;// X轴移动距离超过触发距离且大于Y轴移动距离时，不拦截，交给子视图处理
                }
                break;

            case MotionEvent.ACTION_UP:
                this.intercepting = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                this.intercepting = false;
                break;
        }
        // Any gesture not marked as horizontal falls through to RecyclerView's own intercept
        // logic, so vertical scrolling works as usual.
        return super.onInterceptTouchEvent(e);
    }

}
