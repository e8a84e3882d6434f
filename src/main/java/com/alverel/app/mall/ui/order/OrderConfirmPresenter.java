package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.api.MallSubscriber;
import com.alverel.app.mall.data.VatInvoiceBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderFromShoppingCartRetBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderConfirmShopListRequestParam;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderWaitPayRequestBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiResultOrderServiceBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiResultShopListBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiServiceOrderPreRequestParm;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiResultRecipientsAddressBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Confirming an order: the default address, pickup shops, saved VAT details, the coupon, then the
 * order itself (cart or buy-now order, or a service order), which then waits for payment.
 */
public class OrderConfirmPresenter extends BasePresenter<OrderConfirmView> {

    public OrderConfirmPresenter(Context context) {
        super(context);
    }

    public void loadInvoiceInfo() {
        MallApi.Client.call(MallApi.Client.get().getVatInvoice(MallApi.Client.member()),
                new MallSubscriber<AliObjectResult<VatInvoiceBean>>() {
                    @Override
                    public void onResult(AliObjectResult<VatInvoiceBean> result) {
                        if (getView() != null && MallApi.Client.ok(result)) getView().onVatInvoiceLoaded(result.getData());
                    }
                });
    }

    public void loadDefaultAddress() {
        MallApi.Client.call(MallApi.Client.get().getDefaultAddress(MallApi.Client.member()),
                new MallSubscriber<AliObjectResult<TRTJKApiResultRecipientsAddressBean>>() {
                    @Override
                    public void onResult(AliObjectResult<TRTJKApiResultRecipientsAddressBean> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().onAddressLoaded(result);
                        } else {
                            ToastUtils.show(result.getRspInf());
                        }
                    }
                });
    }

    public void loadShopList(TRTJKApiOrderConfirmShopListRequestParam request) {
        MallApi.Client.call(MallApi.Client.get().listPickupShops(MallApi.Client.member(), request),
                new MallSubscriber<AliListResult<TRTJKApiResultShopListBean>>() {
                    @Override
                    public void onResult(AliListResult<TRTJKApiResultShopListBean> result) {
                        if (getView() != null && MallApi.Client.ok(result)) getView().onShopListLoaded(result.getData());
                    }
                });
    }

    /** couponCode null: no coupon. */
    public void selectCoupon(String couponCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("couponCode", couponCode);
        MallApi.Client.call(MallApi.Client.get().selectCoupon(MallApi.Client.member(), body),
                new MallSubscriber<AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean>>() {
                    @Override
                    public void onResult(AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().onCartOrderLoaded(result.getData());
                        } else {
                            ToastUtils.show(result.getRspInf());
                        }
                    }
                });
    }

    public void createOrder(TRTJKApiOrderWaitPayRequestBean request) {
        if (getView() == null) return;
        MallApi.Client.call(MallApi.Client.get().createOrder(MallApi.Client.member(), request),
                new MallSubscriber<AliObjectResult<TRTJKApiOrderCreateResponseBean>>() {
                    @Override
                    public void onResult(AliObjectResult<TRTJKApiOrderCreateResponseBean> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().onCreateOrderSuccess(result.getData());
                        } else {
                            ToastUtils.show(result.getRspInf());
                        }
                    }
                });
    }

    public void createServiceOrder(TRTJKApiServiceOrderPreRequestParm request) {
        MallApi.Client.call(MallApi.Client.get().createServiceOrder(MallApi.Client.member(), request),
                new MallSubscriber<AliObjectResult<TRTJKApiResultOrderServiceBean>>() {
                    @Override
                    public void onResult(AliObjectResult<TRTJKApiResultOrderServiceBean> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().onServiceOrderSuccess(result.getData());
                        } else {
                            ToastUtils.show(result.getRspInf());
                        }
                    }
                });
    }
}
