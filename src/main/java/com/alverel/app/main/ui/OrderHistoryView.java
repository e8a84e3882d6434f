/*
 * Contract for an order history screen: it shows either a list of orders or an empty state.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.OrderListBean;

import java.util.List;

public interface OrderHistoryView extends BaseView {
    public void showOrderHistory(List<OrderListBean> orders_item);

    void showEmpty();
}
