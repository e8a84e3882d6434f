/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener),
 * which no registry serves: told whether an AppBarLayout above the content is fully expanded
 * (refresh allowed) or fully collapsed (load-more allowed).
 */
package com.scwang.smartrefresh.layout.listener;

public interface CoordinatorLayoutListener {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
