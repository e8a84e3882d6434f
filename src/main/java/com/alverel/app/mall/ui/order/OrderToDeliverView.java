package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.List;

public interface OrderToDeliverView {

    void onOrderListLoaded(TRTJKApiMallOrderRecordBean bean);

    void onRecommendGoodsLoaded(GoodsListFilterInfo info);

    void onRefundReasonsLoaded(String type, List<RefundResonBean> reasons);
}
