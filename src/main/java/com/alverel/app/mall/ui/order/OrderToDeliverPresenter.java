package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.UnreceiveOrderRefundRequestParam;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.List;

/**
 * Paid orders not yet sent: a refund can be asked for.
 */
public class OrderToDeliverPresenter extends BaseOrderPresenter<OrderToDeliverView> {

    public OrderToDeliverPresenter(Context context) {
        super(context);
    }

    public void loadOrderList(boolean showLoading) {
        loadOrders(new Answer<TRTJKApiMallOrderRecordBean>() {
            @Override
            public void on(TRTJKApiMallOrderRecordBean data) {
                getView().onOrderListLoaded(data);
            }
        }, "WAIT_DELIVER");
    }

    public void loadRecommendGoods() {
        loadRecommend(new Answer<GoodsListFilterInfo>() {
            @Override
            public void on(GoodsListFilterInfo data) {
                getView().onRecommendGoodsLoaded(data);
            }
        });
    }

    public void loadRefundReasons(final String type) {
        loadReasons(type, new Answer<List<RefundResonBean>>() {
            @Override
            public void on(List<RefundResonBean> data) {
                getView().onRefundReasonsLoaded(type, data);
            }
        });
    }

    public void applyRefund(UnreceiveOrderRefundRequestParam param) {
        request(MallApi.get().refundOrder(MallApi.member(), param), new Answer<Object>() {
            @Override
            public void on(Object data) {
                ToastUtils.show("退款申请已提交");
                loadOrderList(false);
            }
        });
    }
}
