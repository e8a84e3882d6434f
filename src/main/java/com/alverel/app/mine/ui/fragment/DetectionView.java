package com.alverel.app.mine.ui.fragment;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.data.ServiceRefundResonBean;

import java.util.List;

public interface DetectionView extends BaseView, ServiceOrders.OrdersView {

    void removeOrder(int position);

    /** The reasons to pick from for the order at this position of the page's list. */
    void showRefundReasons(List<ServiceRefundResonBean> reasons, int position);

    void onRefundSuccess(String reason);

    void showEmpty();
}
