/*
 * Callbacks the order confirmation presenter drives: coupons, addresses or an empty-address state,
 * the computed price, the created order and the payment outcome.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.CaluculaterPriceServiceBodyData;
import com.alverel.app.main.bean.CouponInfoBean;
import com.alverel.app.main.bean.OrderConfirmResultBean;
import com.alverel.app.main.bean.RecipientsAddressBean;

import java.util.List;

public interface OrderConfirmView extends BaseView {
    void showCoupons(List<CouponInfoBean> couponInfoBeanList);

    void showAddresses(List<RecipientsAddressBean> recipientsAddressBeanList);
    void showEmptyAddress();
    void showPrice(CaluculaterPriceServiceBodyData priceServiceBodyData);

    void showOrderResult(OrderConfirmResultBean orderResultBean);

    /**
     * result is 1 after a successful Alipay payment and -1 otherwise.
     */
    void onPayResult(int result);
}
