package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;

public interface OrderToReceiveView {

    void onOrderListLoaded(TRTJKApiMallOrderRecordBean bean);

    void onRecommendGoodsLoaded(GoodsListFilterInfo info);
}
