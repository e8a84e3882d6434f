package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.List;

public interface OrderObligationView {

    void onOrderListLoaded(TRTJKApiMallOrderRecordBean bean);

    void onRecommendGoodsLoaded(GoodsListFilterInfo info);

    void onPayInfoLoaded(TRTJKApiOrderCreateResponseBean bean);

    /** The cashier closed (the list is loaded again). */
    void onPayFinished();

    void onRefundReasonsLoaded(String type, List<RefundResonBean> reasons);

    void onOrderCanceled();
}
