/*
 * Receives the order list after a successful order request.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.OrderListBean;

import java.util.List;

public interface OrderListView extends BaseView {
    void showOrders(List<OrderListBean> orders_item);
}
