/*
 * A RecyclerView that does not intercept gestures moving mostly vertically past the touch slop, so
 * they stay with its children, and that reports an upward lift of more than 50 pixels to a
 * listener. onInterceptTouchEvent records the down point, then measures the vertical and
 * horizontal distance from it on each event. It defers to RecyclerView's own interception only
 * when that movement is within the slop or mostly horizontal. The intercepted flag is cleared on
 * ACTION_DOWN and ACTION_CANCEL and set on an ACTION_UP that ends a vertical gesture.
 */
package com.rallarix.lm.module.blogs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {

    /**
     * The platform's minimum travel, in pixels, before a movement counts as a drag; vertical
     * distance must exceed it.
     */
    private final int touchSlop;

    private OnSwipeRightListener swipeListener;

    public interface OnSwipeRightListener {
        void onSwipeRight();
    }

    public HorizontalRecyclerView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }




    private boolean intercepted;//是否拦截了事件
    /**
     * Set on each ACTION_DOWN; every later event of the gesture is measured against this point.
     */
    private float downY, downX;//ACTION_DOWN时候的位置

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            //当手指按下时候
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                intercepted = false;
                Log.d("onInterceptTouchEvent","ACTION_DOWN");

                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("onInterceptTouchEvent","ACTION_MOVE");
                break;
            //当手指离开时
            case MotionEvent.ACTION_UP:
                Log.d("onInterceptTouchEvent","ACTION_UP");
                if (!intercepted) {
                    float upY = ev.getY();
                    float xDistance = Math.abs(ev.getX() - downX);
                    float upDistance = Math.abs(upY - downY);
                    // Vertical means the lift moved past the slop and further vertically than
                    // horizontally, e.g. with slop 8, dy 40 and dx 10 the gesture counts as
                    // vertical.
                    if (!(upDistance > touchSlop && upDistance > xDistance)) {
                        Log.d("onInterceptTouchEvent","ACTION_CANCEL");
                        intercepted = false;
                    } else {

                        // A positive downY minus upY means the finger moved up; the listener fires
                        // only when that exceeds 50 pixels, and the event is still not
                        // intercepted.
                        intercepted = true;
                        //向上滑动超过50时回调
                        if (swipeListener!=null && (downY - upY )>50){
                            swipeListener.onSwipeRight();
                        }
                        return false;
                    }
                } else {
                    return false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                Log.d("onInterceptTouchEvent","ACTION_CANCEL");
                intercepted = false;
                break;
        }
        // Runs for DOWN, MOVE, CANCEL and non-vertical UP: movement that is mostly vertical past
        // the slop returns false, and everything else goes to RecyclerView's own interception.
        float upY = ev.getY();
        float xDistance = Math.abs(ev.getX() - downX);
        float upDistance = Math.abs(upY - downY);
        if (!(upDistance > touchSlop && upDistance > xDistance)) {

            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * Registers the callback for upward swipes detected at ACTION_UP; passing null turns it off.
     */
    public void setUpGlideListener(OnSwipeRightListener listener2) {
        this.swipeListener = listener2;
    }
}
