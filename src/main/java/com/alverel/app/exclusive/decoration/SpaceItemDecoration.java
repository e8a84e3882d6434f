package com.alverel.app.exclusive.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space around the rows of a list, in pixels: the same left, top, right and bottom space around
 * every row; or, for a grid of spanCount columns, spacing between the cells (and along the edges
 * with includeEdge). The one space decoration of exclusive and custom (SpaceItemDecoration2 and
 * custom.decoration.SpaceItemDecoration were other names of it).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int spanCount;
    private final boolean includeEdge;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.spanCount = 0;
        this.includeEdge = false;
    }

    public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.left = spacing;
        this.top = spacing;
        this.right = spacing;
        this.bottom = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spanCount <= 0) {
            outRect.set(left, top, right, bottom);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = left - column * left / spanCount;
            outRect.right = (column + 1) * right / spanCount;
            if (position < spanCount) outRect.top = top;
            outRect.bottom = bottom;
        } else {
            outRect.left = column * left / spanCount;
            outRect.right = right - (column + 1) * right / spanCount;
            if (position >= spanCount) outRect.top = top;
        }
    }
}
