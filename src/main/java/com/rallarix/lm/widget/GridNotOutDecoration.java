/*
 * Works out each cell's offsets from its adapter position alone, so it fits a grid whose items
 * each take one span.
 */
package com.rallarix.lm.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Gaps of one size between the cells of a grid, none at its outer edges. */
public class GridNotOutDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridNotOutDecoration(int spanCount, int spacing) {
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // each cell gives up the same share of the row's gaps, so that the cells keep one width
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only the first row has no top gap; no cell gets a bottom offset.
        outRect.top = position < spanCount ? 0 : spacing;
    }
}
