package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.order.bean.OrderDetailBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.order.bean.WaitPayLeftTimeBean;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.List;

public interface OrderDetailView {

    void showOrderDetail(OrderDetailBean orderDetailBean);

    /** How long the order still waits for payment. */
    void showWaitPayTime(WaitPayLeftTimeBean leftTimeBean);

    /** The unpaid order can go to the cashier. */
    void onOrderCreated(TRTJKApiOrderCreateResponseBean responseBean);

    void showRefundReasons(String status, List<RefundResonBean> reasonBeans);

    void onCancelSuccess();

    void onRefundSuccess();

    void onApplyRefundSuccess();

    void onDeleteSuccess();

    void onRecordLoaded(TRTJKApiMallOrderRecordBean recordBean);

    /** The goods are in the cart again. */
    void toShoppingCart();

    /** An action changed the order: the screen closes. */
    void onActionFinished();
}
