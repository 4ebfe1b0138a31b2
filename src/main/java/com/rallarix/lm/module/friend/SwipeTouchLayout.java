/*
 * Clips its children to a rectangle with 8 dp rounded corners, and takes over a touch gesture once
 * the finger has moved past the system touch slop. `onInterceptTouchEvent` records the DOWN point
 * and reports it to the listener without intercepting, so children still receive taps. The first
 * MOVE that passes the slop sets `isSwiping` and intercepts, so later moves and the UP reach
 * `onTouchEvent`, which forwards them to the listener. `isSwiping` is the state both touch methods
 * share for one gesture.
 */
package com.rallarix.lm.module.friend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.util.ScreenUtil;

import io.reactivex.annotations.Nullable;

/**
 * 滑动手势布局
 */
public class SwipeTouchLayout extends FrameLayout {

    //按下的时候点坐标
    private float downX, downY;

    /**
     * Reset on every DOWN; once set, it stays true until the next DOWN.
     */
    private boolean isSwiping;  //当前是否在滑动

    /**
     * May be null, so every callback is null-checked.
     */
    public SwipeTouchListener listener;

    public SwipeTouchLayout(@NonNull Context context) {
        super(context);
    }

    public SwipeTouchLayout(@NonNull Context context,
                            @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeTouchLayout(@NonNull Context context,
                            @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        boolean clipped = false;
        try {
            Path localPath = new Path();
            // The path is rebuilt on every draw from the measured size, so it follows resizes;
            // both corner radii are 8 dp.
            localPath.addRoundRect(new RectF(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight()), ScreenUtil.dpToPx(getContext(), 8.0f), ScreenUtil.dpToPx(getContext(), 8.0f), Path.Direction.CW);
            // From API 28, `clipPath` with `Region.Op.REPLACE` is rejected, so the newer path uses
            // save, intersect and restore; the older branch replaces the clip without a save.
            if (Build.VERSION.SDK_INT >= 28) {
                canvas.save();
                canvas.clipPath(localPath);
                clipped = true;
            } else {
                canvas.clipPath(localPath, Region.Op.REPLACE);
            }
        } catch (Exception e) {
            // If building or applying the clip fails, the children are still drawn, just
            // unclipped.
            e.printStackTrace();
        }
        super.dispatchDraw(canvas);
        // 子视图绘制完成后再恢复画布，圆角裁剪才生效
        if (clipped) {
            canvas.restore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下的时候 记录点坐标，因为可能是点击事件，不拦截
                isSwiping = false;
                downX = ev.getX();
                downY = ev.getY();
                if (listener!=null){
                    listener.onTouchDown(ev);
                }
                // Not intercepting the DOWN lets a child handle a plain tap.
                return false;
            case MotionEvent.ACTION_MOVE:
                //判断 当前的滑动
                float moveX = ev.getX() - downX;  // 滑动的距离X
                float moveY = ev.getY() - downY;  // 滑动的距离Y
                // Example: a move of 6 px in X and 8 px in Y gives 10 px, which starts
                // intercepting when the scaled slop is 10 or less.
                double moveDistance = Math.sqrt(moveX * moveX + moveY * moveY);  // 滑动的总距离
                // Once `isSwiping` is set, each later MOVE is intercepted without rechecking the
                // distance.
                if (isSwiping || Math.abs(moveDistance) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    isSwiping = true;
                    return true;    //拦截事件 传递给自己的onTouchEvent() 处理
                }
                return false;
            case MotionEvent.ACTION_UP:
                // The UP is taken from the children only when the gesture became a swipe.
                return isSwiping;
        }
        // Other actions, such as CANCEL, are never intercepted here.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // MOVE is forwarded and consumed, UP is forwarded and consumed only while swiping, and
        // every other action gets the `FrameLayout` default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onSwipeMove(this, event);
                }
                break;
            case MotionEvent.ACTION_UP:
                //只有处于滑动状态时才消费抬起事件
                if (listener!=null){
                    listener.onTouchUp(event);
                }
                if (isSwiping) {
                    return true;
                }
                return false;
            default:
                return super.onTouchEvent(event);
        }
        // Reached only from the MOVE case, which always consumes the event.
        return true;
    }

    public void setSwipeTouchListener(SwipeTouchListener listener) {
        this.listener = listener;
    }

   /**
    * `onTouchDown` comes from the intercept step on each DOWN; `onSwipeMove` and `onTouchUp` come
    * only from `onTouchEvent`, once this view receives those events.
    */
   public interface SwipeTouchListener {
        void onTouchDown(MotionEvent event);
        void onSwipeMove(View view, MotionEvent event);
        void onTouchUp(MotionEvent event);
    }
}
