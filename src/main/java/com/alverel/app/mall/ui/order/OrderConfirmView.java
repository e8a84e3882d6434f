package com.alverel.app.mall.ui.order;

import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.mall.data.VatInvoiceBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderFromShoppingCartRetBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiResultOrderServiceBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiResultShopListBean;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiResultRecipientsAddressBean;

import java.util.List;

public interface OrderConfirmView {

    /** The member's default address (data null: none). */
    void onAddressLoaded(AliObjectResult<TRTJKApiResultRecipientsAddressBean> data);

    void onShopListLoaded(List<TRTJKApiResultShopListBean> data);

    void onVatInvoiceLoaded(VatInvoiceBean data);

    /** The order to confirm, priced again (e.g. with the coupon chosen). */
    void onCartOrderLoaded(TRTJKApiMallOrderFromShoppingCartRetBean cartOrder);

    /** The order waits for payment. */
    void onCreateOrderSuccess(TRTJKApiOrderCreateResponseBean data);

    void onServiceOrderSuccess(TRTJKApiResultOrderServiceBean data);
}
