/*
 * Loads what the order-confirm screen needs and submits the order. Each method makes one member
 * request through ApiCall and reports back only while a view is attached. Invoice and pickup-shop
 * loads go through ApiCall.call and reach the view only when ApiCall.ok accepts the result. The
 * address, coupon and order calls go through ApiCall.ali and pass the data on without that check.
 * selectCoupon returns the repriced order, and createOrder or createServiceOrder hands the new
 * order to the view for payment.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mall.api.MallApi;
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
        // A result that fails ApiCall.ok is dropped silently, and the view gets no invoice
        // callback at all.
        ApiCall.call(MallApi.get().getVatInvoice(MallApi.member()),
                new ApiCall.Answer<AliObjectResult<VatInvoiceBean>>() {
                    @Override
                    public void onResult(AliObjectResult<VatInvoiceBean> result) {
                        if (getView() != null && ApiCall.ok(result)) getView().onVatInvoiceLoaded(result.getData());
                    }
                });
    }

    public void loadDefaultAddress() {
        ApiCall.ali(MallApi.get().getDefaultAddress(MallApi.member()),
                new ApiCall.Answer<AliObjectResult<TRTJKApiResultRecipientsAddressBean>>() {
                    @Override
                    public void onResult(AliObjectResult<TRTJKApiResultRecipientsAddressBean> result) {
                        if (getView() == null) return;
                        // The whole result wrapper is passed rather than getData(), unlike the
                        // other loads here.
                        getView().onAddressLoaded(result);
                    }
                });
    }

    public void loadShopList(TRTJKApiOrderConfirmShopListRequestParam request) {
        ApiCall.call(MallApi.get().listPickupShops(MallApi.member(), request),
                new ApiCall.Answer<AliListResult<TRTJKApiResultShopListBean>>() {
                    @Override
                    public void onResult(AliListResult<TRTJKApiResultShopListBean> result) {
                        if (getView() != null && ApiCall.ok(result)) getView().onShopListLoaded(result.getData());
                    }
                });
    }

    /** couponCode null: no coupon. */
    public void selectCoupon(String couponCode) {
        // A null couponCode is still stored under the key, since HashMap accepts null values.
        Map<String, Object> body = new HashMap<>();
        body.put("couponCode", couponCode);
        // The coupon body is the only request here built as a map rather than a request bean.
        ApiCall.ali(MallApi.get().selectCoupon(MallApi.member(), body),
                new ApiCall.Answer<AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean>>() {
                    @Override
                    public void onResult(AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean> result) {
                        if (getView() == null) return;
                        getView().onCartOrderLoaded(result.getData());
                    }
                });
    }

    public void createOrder(TRTJKApiOrderWaitPayRequestBean request) {
        // With no view attached the request is not even sent; the other methods send theirs and
        // only drop the answer.
        if (getView() == null) return;
        ApiCall.ali(MallApi.get().createOrder(MallApi.member(), request),
                new ApiCall.Answer<AliObjectResult<TRTJKApiOrderCreateResponseBean>>() {
                    @Override
                    public void onResult(AliObjectResult<TRTJKApiOrderCreateResponseBean> result) {
                        if (getView() == null) return;
                        // The view is checked again because it may have detached while the request
                        // was in flight.
                        getView().onCreateOrderSuccess(result.getData());
                    }
                });
    }

    public void createServiceOrder(TRTJKApiServiceOrderPreRequestParm request) {
        ApiCall.ali(MallApi.get().createServiceOrder(MallApi.member(), request),
                new ApiCall.Answer<AliObjectResult<TRTJKApiResultOrderServiceBean>>() {
                    @Override
                    public void onResult(AliObjectResult<TRTJKApiResultOrderServiceBean> result) {
                        if (getView() == null) return;
                        // A service order has its own response type and its own view callback,
                        // separate from onCreateOrderSuccess.
                        getView().onServiceOrderSuccess(result.getData());
                    }
                });
    }
}
