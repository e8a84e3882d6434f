package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.data.MyDoctorOrderBean;

import java.util.List;

import rx.functions.Action1;

/**
 * The doctor orders (云诊): lists them and deletes one, after which the list is loaded again.
 */
public class OrderListPresenter extends BasePresenter<OrderListView> {

    public OrderListPresenter(Context context) {
        super(context);
    }

    public void loadOrders(boolean firstLoad) {
        if (getView() == null) return;
        MineService.cloudList(MineService.api().listDoctorOrders(ServiceOrders.page()), this,
                new Action1<List<MyDoctorOrderBean>>() {
                    @Override
                    public void call(List<MyDoctorOrderBean> orders) {
                        getView().showOrders(orders);
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String message) {
                        getView().showOrders(null);
                    }
                });
    }

    public void deleteOrder(MyDoctorOrderBean order) {
        if (getView() == null) return;
        MineService.cloud(MineService.api().changeDoctorOrder(MineService.cloudParams("OrderId", order.getOrderID(),
                "Action", "2")), this, new Action1<String>() {
            @Override
            public void call(String s) {
                getView().refresh();
            }
        });
    }
}
