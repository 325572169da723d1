/*
 * Computes each child's offsets from its adapter position and the grid's span count. The column
 * sets left and right so every gap between columns totals horizontalSpace, and the first and last
 * rows decide top and bottom. It assumes each item spans one column.
 */
package com.welrozo.view.CustomView;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing for a GridLayoutManager: horizontalSpace between columns, verticalSpace between
 * rows; includeEdge also puts the space at the left and right edges, includeTopBottom above the
 * first row and below the last one.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int verticalSpace;
    private boolean includeEdge;
    private boolean includeTopBottom;

    public GridDividerItemDecoration(Context context, int horizontalSpace, int verticalSpace, boolean includeEdge, boolean includeTopBottom) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
        this.includeTopBottom = includeTopBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast throws for any layout manager that is not a GridLayoutManager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        int itemCount = state.getItemCount();
        // For example, with 7 items and 3 spans the last row is (7-1)/3 = 2, so position 6 is on
        // the last row and positions 3 to 5 are not.
        boolean lastRow = position / spanCount == (itemCount - 1) / spanCount;
        if (includeEdge) {
            // With space 30 and 3 spans, the left/right offsets are 30/10, 20/20 and 10/30. Each
            // inner gap is 10+20 or 20+10, which is 30, matching the outer edges.
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
            outRect.right = (column + 1) * horizontalSpace / spanCount;
        } else {
            // With space 30 and 3 spans, the offsets are 0/20, 10/10 and 20/0. The edges get
            // nothing and each inner gap still totals 30.
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        }
        if (position < spanCount && includeTopBottom) {
            outRect.top = verticalSpace;
        }
        // Every row except the last gets spacing below it. The last row gets it only with
        // includeTopBottom.
        if (!lastRow || includeTopBottom) {
            outRect.bottom = verticalSpace;
        }
    }
}
