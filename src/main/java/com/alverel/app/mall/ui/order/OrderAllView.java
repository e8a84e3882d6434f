package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.List;

public interface OrderAllView {

    void showOrders(TRTJKApiMallOrderRecordBean bean);

    void showGoods(GoodsListFilterInfo goodsListFilterInfo);

    /** An unpaid order can go to the cashier. */
    void onOrderCreated(TRTJKApiOrderCreateResponseBean rsp);

    /** The reasons to pick from for the action (UNPAY_ORDER_CANCEL, PAYED_UNDELIVERY_REFUND). */
    void showRefundReasons(String action, List<RefundResonBean> reasons);

    void onOrderDeleted(int position);

    /** The goods are in the cart again. */
    void openShoppingCart();

    /** An order changed: load the list again. */
    void onRefreshOrders();

    void onEmptyGoods();

    void onEmptyCart();
}
