/*
 * Drives the all-orders tab: the member's orders, recommended goods, payment, refund reasons and
 * the row actions. Each action sends one request through the inherited helpers. On its answer it
 * makes the view reload the list (pay, cancel, refund, confirm receipt), removes one row (delete)
 * or opens the cart (buy again). Paying takes two calls in order: payOrder fetches the pay info,
 * the view gets it in onOrderCreated and then calls invokePay, which opens the cashier and reloads
 * when it closes.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.bean.OrderCancelRequestParam;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.order.bean.UnreceiveOrderRefundRequestParam;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.List;

/**
 * All the member's orders, with every action a row offers.
 */
public class OrderAllPresenter extends BaseOrderPresenter<OrderAllView> {

    public OrderAllPresenter(Context context) {
        super(context);
    }

    /** showLoading: a first load (nothing shown differs). */
    public void loadOrders(boolean showLoading) {
        // No status argument is given here, whereas the completed and tab presenters pass theirs.
        loadOrders(new Answer<TRTJKApiMallOrderRecordBean>() {
            @Override
            public void on(TRTJKApiMallOrderRecordBean data) {
                getView().showOrders(data);
            }
        });
    }

    public void loadRecommendGoods() {
        loadRecommend(new Answer<GoodsListFilterInfo>() {
            @Override
            public void on(GoodsListFilterInfo data) {
                // An empty list calls onEmptyGoods and skips showGoods; a non-empty one goes to
                // showGoods whole.
                if (data.getList().isEmpty()) getView().onEmptyGoods();
                else getView().showGoods(data);
            }
        });
    }

    public void payOrder(String orderId) {
        loadPayInfo(orderId, new Answer<TRTJKApiOrderCreateResponseBean>() {
            @Override
            public void on(TRTJKApiOrderCreateResponseBean data) {
                getView().onOrderCreated(data);
            }
        });
    }

    public void invokePay(TRTJKApiOrderCreateResponseBean rsp) {
        openCashier(rsp, new Runnable() {
            @Override
            public void run() {
                getView().onRefreshOrders();
            }
        });
    }

    /**
     * type is final so the answer can hand it back with the reasons, letting the view tell cancel
     * reasons from refund reasons.
     */
    public void loadRefundReasons(final String type) {
        loadReasons(type, new Answer<List<RefundResonBean>>() {
            @Override
            public void on(List<RefundResonBean> data) {
                getView().showRefundReasons(type, data);
            }
        });
    }

    public void cancelOrder(OrderCancelRequestParam param) {
        request(MallApi.get().cancelOrder(MallApi.member(), param), new Answer<Object>() {
            @Override
            public void on(Object data) {
                // A toast confirms the cancel before the list reloads.
                ToastUtils.show("取消订单成功");
                getView().onRefreshOrders();
            }
        });
    }

    public void applyRefund(UnreceiveOrderRefundRequestParam param) {
        request(MallApi.get().refundOrder(MallApi.member(), param), new Answer<Object>() {
            @Override
            public void on(Object data) {
                ToastUtils.show("退款申请已提交");
                getView().onRefreshOrders();
            }
        });
    }

    public void confirmReceipt(int orderId) {
        request(MallApi.get().confirmReceipt(MallApi.member(), id(orderId)), new Answer<Object>() {
            @Override
            public void on(Object data) {
                // Unlike cancel and refund, no toast is shown; the list just reloads.
                getView().onRefreshOrders();
            }
        });
    }

    public void deleteOrder(int orderId, final int position) {
        request(MallApi.get().deleteOrder(MallApi.member(), id(orderId)), new Answer<Object>() {
            @Override
            public void on(Object data) {
                // Only the row at position is removed and the list is not reloaded, so position
                // must still match the deleted row when the answer arrives.
                getView().onOrderDeleted(position);
            }
        });
    }

    /** The order's goods go into the cart; with openCart the cart opens. */
    public void buyAgain(TRTJKApiMallOrderListBean order, final boolean openCart) {
        request(MallApi.get().buyAgain(MallApi.member(), id(order.getId())), new Answer<Object>() {
            @Override
            public void on(Object data) {
                // With openCart false the goods are still added, but nothing on screen changes.
                if (openCart) getView().openShoppingCart();
            }
        });
    }
}
