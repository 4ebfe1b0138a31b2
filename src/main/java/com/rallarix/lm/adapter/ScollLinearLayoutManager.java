/*
 * A LinearLayoutManager whose smooth scrolls run at a set time per pixel instead of the default
 * speed.
 */
package com.rallarix.lm.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScollLinearLayoutManager extends LinearLayoutManager {

    private Context context;
    /**
     * Time in ms per dp, used as-is until setScrollSpeed adds its density term.
     */
    private float scrollSpeed = 20f;

    public ScollLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 设置自动滚动速度
     */
    public void setScrollSpeed(float scrollSpeed) {
        // Stores the given value plus 0.3 × density, e.g. 20 on a density-3 screen becomes 20.9;
        // larger values make the scroll slower.
        this.scrollSpeed = (context.getResources().getDisplayMetrics().density * 0.3f) + scrollSpeed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            // 返回滑过1px时经历的时间(ms)。
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Dividing by density turns it into ms per pixel, e.g. 20.9 / 3 ≈ 6.97 ms, so a
                // 300 px scroll takes about 2.1 s.
                return scrollSpeed / displayMetrics.density;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
