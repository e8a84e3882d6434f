/*
 * Lets the pending order presenter deliver its loaded list of orders to the screen.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.OrderListBean;

import java.util.List;

public interface PendingOrderListView extends BaseView {


    public void showOrderList(List<OrderListBean> result);
}
