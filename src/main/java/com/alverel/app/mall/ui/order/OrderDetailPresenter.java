/*
 * Drives one order's detail screen. It loads the detail and the time left to pay, fetches pay
 * info, opens the cashier, and runs cancel, refund, confirm-receipt, delete, buy-again and the
 * customer-service call. loadOrderDetail remembers the order id, so that when the cashier closes,
 * startPay can load the detail again. Paying runs requestPay first, then the view's
 * onOrderCreated, then startPay. Cancel and confirm receipt end with onActionFinished, while
 * refund, delete and buy-again use their own callbacks.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.order.bean.OrderCancelRequestParam;
import com.alverel.app.mall.ui.order.bean.OrderDetailBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.order.bean.UnreceiveOrderRefundRequestParam;
import com.alverel.app.mall.ui.order.bean.WaitPayLeftTimeBean;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * One order: its detail, the time left to pay, and the actions its state allows.
 */
public class OrderDetailPresenter extends BaseOrderPresenter<OrderDetailView> {

    /**
     * Set only by loadOrderDetail and read only by the reload after the cashier; it stays null
     * until a detail has been asked for.
     */
    private String orderId;

    public OrderDetailPresenter(Context context) {
        super(context);
    }

    public void loadOrderDetail(String orderId) {
        // Stored before the request, so a reload after paying uses the last id asked for even if
        // that detail failed to load.
        this.orderId = orderId;
        request(MallApi.get().getOrderDetail(MallApi.member(), orderId), new Answer<OrderDetailBean>() {
            @Override
            public void on(OrderDetailBean data) {
                getView().showOrderDetail(data);
            }
        });
    }

    /**
     * Takes the id as an int, whereas loadOrderDetail and requestPay take a String.
     */
    public void loadWaitPayTime(int orderId) {
        request(MallApi.get().getWaitPayTime(MallApi.member(), orderId), new Answer<WaitPayLeftTimeBean>() {
            @Override
            public void on(WaitPayLeftTimeBean data) {
                getView().showWaitPayTime(data);
            }
        });
    }

    public void requestPay(String orderId) {
        loadPayInfo(orderId, new Answer<TRTJKApiOrderCreateResponseBean>() {
            @Override
            public void on(TRTJKApiOrderCreateResponseBean data) {
                getView().onOrderCreated(data);
            }
        });
    }

    public void startPay(TRTJKApiOrderCreateResponseBean responseBean) {
        openCashier(responseBean, new Runnable() {
            @Override
            public void run() {
                // Skipped when no detail was asked for yet, so startPay before loadOrderDetail
                // only opens the cashier.
                if (orderId != null) loadOrderDetail(orderId);
            }
        });
    }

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
                ToastUtils.show("取消订单成功");
                // onCancelSuccess runs before onActionFinished, so the view handles the cancel
                // before the screen closes.
                getView().onCancelSuccess();
                getView().onActionFinished();
            }
        });
    }

    public void applyRefund(UnreceiveOrderRefundRequestParam param) {
        request(MallApi.get().refundOrder(MallApi.member(), param), new Answer<Object>() {
            @Override
            public void on(Object data) {
                ToastUtils.show("退款申请已提交");
                // Unlike cancel, no onActionFinished follows, so the screen stays open after a
                // refund request.
                getView().onApplyRefundSuccess();
            }
        });
    }

    public void confirmReceived(int orderId) {
        request(MallApi.get().confirmReceipt(MallApi.member(), id(orderId)), new Answer<Object>() {
            @Override
            public void on(Object data) {
                // No toast here; the screen just finishes.
                getView().onActionFinished();
            }
        });
    }

    public void deleteOrder(int orderId) {
        request(MallApi.get().deleteOrder(MallApi.member(), id(orderId)), new Answer<Object>() {
            @Override
            public void on(Object data) {
                getView().onDeleteSuccess();
            }
        });
    }

    public void buyAgain(TRTJKApiMallOrderListBean order, final boolean openCart) {
        request(MallApi.get().buyAgain(MallApi.member(), id(order.getId())), new Answer<Object>() {
            @Override
            public void on(Object data) {
                if (openCart) getView().toShoppingCart();
            }
        });
    }

    public void contactCustomerService(RxPermissions permissions) {
        // context is the presenter's inherited context; the permissions object is passed through
        // to callService as given.
        callService(context, permissions);
    }
}
