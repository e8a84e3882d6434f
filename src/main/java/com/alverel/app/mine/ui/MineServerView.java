package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.data.MyDoctorOrderBean;
import com.alverel.app.mine.data.MyServiceOrderBean;
import com.alverel.app.mine.data.ServerTestInfo;

import java.util.List;

public interface MineServerView extends BaseView {

    void showServerTests(List<ServerTestInfo> list);

    void setCurrentTab(int index);

    void showServiceOrders(List<MyServiceOrderBean> orders);

    /** The doctor orders, null when they could not be loaded; the last of the loads. */
    void showDoctorOrders(List<MyDoctorOrderBean> orders);
}
