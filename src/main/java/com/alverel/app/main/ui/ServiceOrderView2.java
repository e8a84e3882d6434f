/*
 * Contract for the member order screen: on top of BaseView, it receives the loaded order list.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.ServiceOrderBean;

import java.util.ArrayList;

public interface ServiceOrderView2 extends BaseView {

    void showOrders(ArrayList<ServiceOrderBean> orders);
}
