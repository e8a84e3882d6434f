package com.alverel.app.mine.ui.fragment;

import com.alverel.app.framework.utils.TokenUtils;
import com.alverel.app.mine.data.MyServiceListRequestParam;
import com.alverel.app.mine.data.MyServiceOrderBean;

import java.util.List;

/**
 * What the order pages' presenters share.
 */
final class ServiceOrders {

    private ServiceOrders() {
    }

    /** The first page of the signed-in member's orders. */
    static MyServiceListRequestParam page() {
        MyServiceListRequestParam param = new MyServiceListRequestParam();
        param.setPageNo("1");
        param.setToken(TokenUtils.getToken());
        return param;
    }

    static int indexOf(List<MyServiceOrderBean> orders, String orderId) {
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getOrderID().equals(orderId)) return i;
        }
        return -1;
    }
}
