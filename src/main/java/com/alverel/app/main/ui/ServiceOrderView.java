/*
 * View contract for showing an ArrayList of ServiceOrderBean orders, on top of BaseView.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.ServiceOrderBean;

import java.util.ArrayList;

public interface ServiceOrderView extends BaseView {
    void showOrders(ArrayList<ServiceOrderBean> data);
}
