/*
 * Lets the after-sale order presenter hand a loaded order list to its screen.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.OrderListBean;

import java.util.List;

public interface OrderListView2 extends BaseView {


    public void showOrderList(List<OrderListBean> result);
}
