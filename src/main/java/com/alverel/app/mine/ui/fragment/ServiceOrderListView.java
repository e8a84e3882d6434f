package com.alverel.app.mine.ui.fragment;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.data.MyServiceOrderBean;

import java.util.List;

public interface ServiceOrderListView extends BaseView {

    void removeOrder(int position);

    /** All the member's service orders; the page keeps those it lists. */
    void showOrders(List<MyServiceOrderBean> orders);

    void refresh();
}
