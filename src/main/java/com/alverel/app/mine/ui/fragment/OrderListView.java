/*
 * Shows the doctor orders, null after a failed load, and reloads itself after a delete.
 */
package com.alverel.app.mine.ui.fragment;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.data.MyDoctorOrderBean;

import java.util.List;

public interface OrderListView extends BaseView {

    void showOrders(List<MyDoctorOrderBean> orders);

    void refresh();
}
