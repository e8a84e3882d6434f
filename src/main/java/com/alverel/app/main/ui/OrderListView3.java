/*
 * View contract for the order list presenter: receives the order list and a cancellation success
 * callback.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.OrderListBean;

import java.util.List;

public interface OrderListView3 extends BaseView {
    void showOrderList(List<OrderListBean> list);

    void onCancelSuccess();
}
