/*
 * Receives the recommended goods list shown after a payment.
 */
package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.mall.model.GoodsInfo;

import java.util.List;

public interface OrderPayCompletedView {

    void onRecommendGoodsLoaded(List<GoodsInfo> list);
}
