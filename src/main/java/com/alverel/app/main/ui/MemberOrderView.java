/*
 * View contract that adds showOrders, which takes a ServiceOrderBean list, to the loading calls
 * from BaseView.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.ServiceOrderBean;

import java.util.ArrayList;

public interface MemberOrderView extends BaseView {
    void showOrders(ArrayList<ServiceOrderBean> serviceOrderBeans);
}
