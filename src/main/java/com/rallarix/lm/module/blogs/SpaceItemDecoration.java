/*
 * Adds spacing around RecyclerView items by filling the offset rect for each child. getItemOffsets
 * picks the grid or the linear rule from the parent's layout manager and leaves the rect untouched
 * for any other kind. Both rules use the two spacings given to the constructor and the child's
 * adapter position.
 */
package com.rallarix.lm.module.blogs;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int verticalSpace;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // GridLayoutManager extends LinearLayoutManager, so the grid check has to come first or
        // grids would take the linear rule.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            applyGridOffsets(outRect, view, parent, state);
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            applyLinearOffsets(outRect, view, parent, state);
        }

    }

    private void applyLinearOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager ms = (LinearLayoutManager) parent.getLayoutManager();
        if (ms.getOrientation() == LinearLayoutManager.VERTICAL) {

            // Every item gets top and side space; only the last adapter item also gets bottom
            // space, so the list ends with a gap below it.
            if (parent.getChildAdapterPosition(view) == ms.getItemCount() - 1) {
                //底部
                outRect.bottom = verticalSpace;
            }
            outRect.top = verticalSpace;
            outRect.left = outRect.right = horizontalSpace;


        } else {
            // Horizontal lists space each item on the left, top and bottom, and add right space
            // only after the last item.
            if (parent.getChildAdapterPosition(view) == ms.getItemCount() - 1) {
                //右边
                outRect.right = horizontalSpace;
            }
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
            outRect.bottom = verticalSpace;
        }

    }

    private void applyGridOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager ms = (GridLayoutManager) parent.getLayoutManager();
        int childCount = ms.getItemCount();//总个数
        int spanyu = childCount % ms.getSpanCount();//最后一行剩余个数
        int pos = parent.getChildAdapterPosition(view);//第几个
        if (ms.getOrientation() == GridLayoutManager.VERTICAL) {
            // Only items whose position leaves remainder 1 get left space; with three spans that
            // is positions 1, 4, 7, the middle column.
            if (pos % ms.getSpanCount() == 1) {
                outRect.left = horizontalSpace;
            } else {
                outRect.left = 0;
            }
            outRect.right = 0;
            outRect.bottom = verticalSpace;
            outRect.top = 0;
        } else {
//向右横向滑动

            if (spanyu == 0 && pos > (childCount - ms.getSpanCount()) - 1) {
                outRect.right = horizontalSpace;
            } else if (spanyu != 0 && pos > (childCount - spanyu) - 1) {
                outRect.right = horizontalSpace;
            }
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

}
