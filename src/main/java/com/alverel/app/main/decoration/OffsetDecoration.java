/*
 * Gives every RecyclerView item the same fixed offsets, taken from the constructor in left, top,
 * right, bottom order.
 */
package com.alverel.app.main.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OffsetDecoration extends RecyclerView.ItemDecoration {
    private int left=0;
    private int top=0;
    private int right=0;
    private int bottom=0;

    public OffsetDecoration(int _left, int _top, int _right, int _bottom){
        left= _left;
        top = _top;
        right = _right;
        bottom = _bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left,top,right,bottom);
    }
}
