/*
 * A RecyclerView that tells context-menu handlers which adapter position was long-pressed. When a
 * child asks for a context menu, both overrides record that child's adapter position in a
 * ChildContextMenuInfo before delegating. getContextMenuInfo then hands that object to the menu
 * framework.
 */
package com.alverel.app.main.adapter;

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

    public RecyclerViewWithContextMenu(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean showContextMenuForChild(View originalView) {
        // The position is recorded before calling super, because the menu is built during that
        // call and reads getContextMenuInfo. A child not bound to the adapter gives NO_POSITION,
        // which is -1.
        final int longPressPosition = getChildAdapterPosition(originalView);

        contextMenuInfo = new ChildContextMenuInfo(longPressPosition);
        return super.showContextMenuForChild(originalView);
    }

    @Override
    public boolean showContextMenuForChild(View originalView, float x, float y) {
        final int longPressPosition = getChildAdapterPosition(originalView);
        // Either form can start a menu, so the form with touch coordinates records the position
        // the same way.
        contextMenuInfo = new ChildContextMenuInfo(longPressPosition);

        return super.showContextMenuForChild(originalView, x, y);
    }


    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        Log.e("123456", "getContextMenuInfo: " + String.valueOf(contextMenuInfo == null));
        // Returns the info from the latest long-press, or null if no child has yet asked for a
        // menu.
        return contextMenuInfo;
    }


    public static class ChildContextMenuInfo implements ContextMenu.ContextMenuInfo {
        private int position = -1;

        public ChildContextMenuInfo (int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
