package com.alverel.app.mall.ui.order;

public interface MineOrderView {

    /** Shows the tab at this position. */
    void selectTab(int position);
}
