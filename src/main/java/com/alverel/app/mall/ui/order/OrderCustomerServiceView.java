/*
 * Callbacks through which OrderCustomerServicePresenter shows the member's refunds and the
 * recommended goods on the after-sales tab.
 */
package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.bean.CustomerServiceRefundRequestParam;

public interface OrderCustomerServiceView {

    /** The member's refunds (one page). */
    void showRefunds(CustomerServiceRefundRequestParam param);

    void showGoods(GoodsListFilterInfo goodsListFilterInfo);
}
