// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served by Maven Central:
// a touch listener for RecyclerView.addOnItemTouchListener that reports a tap on a data row of a
// BaseQuickAdapter (header rows left out) as onSimpleItemClick; a tap on one of the row's child
// click views (addOnClickListener) is that view's click only.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Only single taps are handled here, while the library's version, built on SimpleClickListener,
 * also shows the row as pressed while it is touched.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    View child = recyclerView.findChildViewUnder(ev.getX(), ev.getY());
                    if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                        return false;
                    }
                    BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                    int position = recyclerView.getChildLayoutPosition(child) - adapter.getHeaderLayoutCount();
                    if (position < 0 || position >= adapter.getData().size() || onChildClickView(child, ev)) {
                        return false;
                    }
                    onSimpleItemClick(adapter, child, position);
                    return true;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    private static boolean onChildClickView(View row, MotionEvent ev) {
        RecyclerView.ViewHolder holder = ((RecyclerView) row.getParent()).getChildViewHolder(row);
        if (!(holder instanceof BaseViewHolder)) {
            return false;
        }
        for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View view = row.findViewById(id);
            if (view == null || !view.isShown() || !view.isEnabled()) {
                continue;
            }
            float x = ev.getX() - row.getLeft(), y = ev.getY() - row.getTop();
            for (View v = view; v != row; v = (View) v.getParent()) {
                x -= v.getLeft();
                y -= v.getTop();
            }
            if (x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
