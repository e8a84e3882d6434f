/*
 * Callbacks through which OrderCompletedPresenter shows the completed orders and the recommended
 * goods, and opens the cart after buy-again.
 */
package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;

public interface OrderCompletedView {

    void showOrders(TRTJKApiMallOrderRecordBean bean);

    void showGoods(GoodsListFilterInfo goodsListFilterInfo);

    void onOrderCreated(TRTJKApiOrderCreateResponseBean resp);

    void openShoppingCart();
}
