/*
 * RecyclerView that remembers which adapter item was long-pressed, so a context menu can tell
 * which row it was opened for. Both showContextMenuForChild overloads store a ChildContextMenuInfo
 * with the child's adapter position before delegating. getContextMenuInfo then hands that stored
 * object to the menu machinery.
 */
package com.alverel.app.mall.ui.shoppingcart.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.View;

public class RecyclerViewWithContextMenu extends RecyclerView {

    private static final String TAG = "RVWithContextMenu";
    private ChildContextMenuInfo contextMenuInfo;

    public RecyclerViewWithContextMenu(Context context) {
        super(context);
    }

    public RecyclerViewWithContextMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithContextMenu(Context context, @Nullable AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        // The position is stored before super runs, so it is ready when the menu built by super
        // asks this view for its info. A child with no adapter position yields
        // RecyclerView.NO_POSITION, which is -1.
        final int longPressPosition = getChildAdapterPosition(originalView);
        contextMenuInfo = new ChildContextMenuInfo(longPressPosition);
        return super.showContextMenuForChild(originalView);
    }

    @Override
    public boolean showContextMenuForChild(View originalView, float x, float y) {
        final int longPressPosition = getChildAdapterPosition(originalView);
        contextMenuInfo = new ChildContextMenuInfo(longPressPosition);
        return super.showContextMenuForChild(originalView, x, y);
    }

    /**
     * Returns the info from the latest long-press. It is null until the first one and is never
     * cleared, so it always describes the last child pressed.
     */
    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {

        Log.e("123456",     "getContextMenuInfo: "+String.valueOf(contextMenuInfo==null));
        return contextMenuInfo;
    }

    public static class ChildContextMenuInfo implements ContextMenu.ContextMenuInfo {
        /**
         * The -1 is always overwritten by the constructor, so getPosition returns -1 only when the
         * pressed child had no adapter position.
         */
        private int position = -1;

        public ChildContextMenuInfo(int longPressPosition) {
            position = longPressPosition;
        }

        public int getPosition() {
            return position;
        }
    }

}
