package com.alverel.app.mall.ui.order;

import android.content.Context;
import android.support.design.widget.TabLayout;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * My orders: the tabs (all, to pay, to send, to receive, completed, after-sales) and the one
 * shown first (all orders).
 */
public class MineOrderPresenter extends BasePresenter<MineOrderView> {

    public MineOrderPresenter(Context context) {
        super(context);
    }

    public int getInitTabIndex() {
        return 0;
    }

    /** Shows the first tab once the tabs are built from the pager. */
    public void initTabLayout(TabLayout tabLayout) {
        if (getView() != null && getInitTabIndex() < tabLayout.getTabCount()) getView().selectTab(getInitTabIndex());
    }
}
