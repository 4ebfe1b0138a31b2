/*
 * Computes each cell's offsets from its position after the headers, taking one span per item. Left
 * and right split a fixed per-cell total, and each row below the first is separated only by the
 * bottom offset of the row above.
 */
package com.rallarix.lm.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid list: column gap and row gap, and (includeEdge) the same gaps
 * at the outer edges. The first headerCount positions (list headers) get no gaps.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int columnSpacing;
    private final int rowSpacing;
    private final int edgeColumnSpacing;
    private final int edgeRowSpacing;
    private final boolean includeEdge;
    /**
     * Set after construction; header positions get no offsets, and columns are counted from the
     * first item after them.
     */
    private int headerCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, spacing, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(int spanCount, int columnSpacing, int rowSpacing, int edgeColumnSpacing, int edgeRowSpacing, boolean includeEdge) {
        this.spanCount = Math.max(1, spanCount);
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.edgeColumnSpacing = edgeColumnSpacing;
        this.edgeRowSpacing = edgeRowSpacing;
        this.includeEdge = includeEdge;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        int edge = includeEdge ? edgeColumnSpacing : 0;
        // the row's width left over for gaps is shared out so that every cell keeps the same width
        int total = 2 * edge + (spanCount - 1) * columnSpacing;
        // With 2 columns, column gap 10 and edge 10, total is 30 and each cell gives up 15:
        // left/right come out as 10/5 and 5/10, so 10 at the edges and 5 plus 5 between.
        outRect.left = edge + column * columnSpacing - column * total / spanCount;
        outRect.right = total / spanCount - outRect.left;
        if (position < spanCount) {
            outRect.top = includeEdge ? edgeRowSpacing : 0;
        }
        // Every row, the last one included, gets the row gap below it.
        outRect.bottom = rowSpacing;
    }
}
