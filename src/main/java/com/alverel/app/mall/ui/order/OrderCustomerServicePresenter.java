/*
 * Loads the member's refunds for the after-sales tab, and the recommended goods, passing each
 * answer to the view.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.bean.CustomerServiceRefundRequestParam;

import java.util.HashMap;
import java.util.Map;

/**
 * After-sales: the member's refunds.
 */
public class OrderCustomerServicePresenter extends BaseOrderPresenter<OrderCustomerServiceView> {

    public OrderCustomerServicePresenter(Context context) {
        super(context);
    }

    public void loadOrders(boolean showLoading) {
        Map<String, Object> body = new HashMap<>();
        // Always page 1 with a page size of 50; the presenter keeps no page number, so calling
        // again fetches the same page.
        body.put("pageNo", 1);
        body.put("pageSize", 50);
        // The answer is typed CustomerServiceRefundRequestParam and goes to showRefunds as
        // received.
        request(MallApi.get().listRefunds(MallApi.member(), body), new Answer<CustomerServiceRefundRequestParam>() {
            @Override
            public void on(CustomerServiceRefundRequestParam data) {
                getView().showRefunds(data);
            }
        });
    }

    public void loadRecommendGoods() {
        loadRecommend(new Answer<GoodsListFilterInfo>() {
            @Override
            public void on(GoodsListFilterInfo data) {
                getView().showGoods(data);
            }
        });
    }
}
