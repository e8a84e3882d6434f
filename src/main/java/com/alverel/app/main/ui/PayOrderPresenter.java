/*
 * Drives a member's order screen through payment, cancellation and after-sale refund, reporting to
 * an OrderHistoryView. Each server call posts a JSON body or an order number on the io scheduler
 * and reacts on the main thread, treating code 0 as success. payOrder creates a payment and hands
 * the result to WeChat (payWx) or to Alipay (payAlipay), whose blocking call runs on its own
 * thread and reports back through payHandler. applyAfterSale starts a chain: create an after-sale
 * order, then refundOrder, then cancelOrder, each step starting only after the one before it
 * returned code 0. The activity field is shared by both payment paths.
 */
package com.alverel.app.main.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alverel.app.bean.PayCreateResultBean;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.DateUtils;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.api.OrderApiService;
import com.alverel.app.main.api.PaymentApiService;
import com.alverel.app.main.bean.AfterSoldOrderDTO;
import com.alverel.app.main.bean.AfterSoldOrderParam;
import com.alverel.app.main.bean.OrderItemDTOBean;
import com.alverel.app.main.bean.OrderListBean;
import com.alverel.app.main.bean.OrderRefundParam;
import com.alverel.app.main.bean.PayOrderCreateParam;
import com.alverel.app.main.bean.PayResult;
import com.alverel.app.main.bean.PostSaleCreateItemParamList;
import com.alverel.app.main.bean.PostSaleCreateOrderParam;
import com.alverel.app.main.bean.RefundDTO;
import com.alverel.app.main.bean.WxPayRetrunApiJson;
import com.alverel.app.main.bean.WxPayReturnParam;
import com.alverel.app.main.helper.MainFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayOrderPresenter extends BasePresenter<OrderHistoryView> {


    /**
     * The activity is pulled out of the weak reference once and held in a plain field, because
     * both payment paths pass it to their SDK.
     */
    public PayOrderPresenter(WeakReference<Activity> context) {
        super(context.get());
        activity = context.get();
    }

    /**
     * Unlike the other order presenters, this request carries no status list, so it asks for the
     * member's orders in every trade status. A failure logs the message, shows a fixed toast and
     * hides the loading view.
     */
    public void onPageReset() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderSourceType", "2");
        map.put("storeId", "4066834541795418152");
        map.put("claimGoodsType", "1");
        map.put("merchantId", "4311928053132812340");
        map.put("memberId", UserUtils.getMemberId(1));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));
        HttpClient.createService(OrderApiService.class, ApiConfig.BASE_URL)
                .listOrdersForShow(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(className, "onError: ---" + e.getMessage());
                        ToastUtils.showToast("订单加载失败");
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        ZMObjectResult<List<OrderListBean>> result = (ZMObjectResult<List<OrderListBean>>) o;
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<List<OrderListBean>> result) {
                        if (result.getCode() == 0) {
                            getView().showOrderHistory(result.getData());
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Creates a payment record on the server for this order, then launches the chosen wallet. The
     * order must hold at least one item, because the first item's name becomes both the goods name
     * and the goods detail.
     */
    public void payOrder(OrderListBean model, int payWayId) {

        // With no view attached there is nowhere to show progress, so nothing is sent.
        if (getView() == null) return;

        getView().showLoading();

        PayOrderCreateParam param = new PayOrderCreateParam();
        param.setAppid("YOUR_PAY_APP_ID");
        param.setBusinessOrderNo(model.getOrderNo());
        // The payment number is the current wall-clock time in milliseconds, written as a
        // decimal string.
        param.setBusinessPaymentNo(System.currentTimeMillis() + "");
        // Amount, pay way and the other fields go out as strings, built by appending an empty
        // string to the raw values.
        param.setPaymentAmount(model.getActualAmount() + "");
        param.setCreateUser("0");
        param.setPayTypeId("3");
        param.setPayWayId(payWayId + "");
        param.setGoodsName(model.getOrderItemDTO().get(0).getItemName());
        param.setGoodsDetail(model.getOrderItemDTO().get(0).getItemName());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(param));
        HttpClient.createService(PaymentApiService.class, ApiConfig.BASE_URL)
                .createPayment(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();

                    }

                    @Override
                    public void onNext(Object o) {
                        ZMObjectResult<PayCreateResultBean> result = (ZMObjectResult<PayCreateResultBean>) o;
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<PayCreateResultBean> result) {
                        if (result.getCode() == 0) {
                            // A payWayId of 2 selects WeChat with the returned wx parameters; any
                            // other value, such as 1, is treated as Alipay and uses the pre-order
                            // info string.
                            if (payWayId == 2) payWx(result.getData().getWxPayReturnParam());
                            else payAlipay(result.getData().getAlipayReturnParam().getPreOrderInfo());
                        } else ToastUtils.showToast(result.getMessage());
                        // Loading is hidden once the payment record call returns, whatever its
                        // code. It does not wait for the user to finish paying in the wallet.
                        if (getView() != null) {
                            getView().hideLoading();
                        }

                    }
                });
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the presenter. The
     * Alipay worker thread therefore posts its result here, and the result is handled on that
     * looper rather than on the worker.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_WHAT:
                    // msg.obj is the map returned by payV2, and PayResult reads the result status
                    // out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                        // Both outcomes open the same completion route. The int extra is 1 for a
                        // 9000 status and 2 for every other status, so that screen can tell them
                        // apart.
                        ARouter.getInstance().build("/moudle_main/pay_complete")
                                .withInt("INTENT_EXTRA_KEY_PAY_RESULT", 1).navigation();
                    } else {
                        ARouter.getInstance().build("/moudle_main/pay_complete")
                                .withInt("INTENT_EXTRA_KEY_PAY_RESULT", 2).navigation();
                        ToastUtils.showToast("支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * Message code the handler switches on. The Alipay thread sends the literal 1, which equals
     * it.
     */
    private static final int PAY_RESULT_WHAT = 1;
    private Activity activity;

    /*
     * 支付宝支付业务
     */
    public void payAlipay(final String orderInfo) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread instead of the
        // caller's. Each call starts a fresh thread, and no reference to it is kept.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // A new Message per payment carries the result map back to payHandler.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Parses the server's apiJson string into the signed WeChat fields and copies them into a
     * PayReq. It then sends the request through the API object that MainFactory builds for that
     * app id. The method returns once the request is sent and reports no outcome itself.
     */
    private void payWx(WxPayReturnParam wxPayReturnParam) {

        WxPayRetrunApiJson wxPayRetrunApiJson = JsonUtils.fromJson(wxPayReturnParam.getApiJson(), WxPayRetrunApiJson.class);
        Log.d(className, "payWx: ---" + wxPayRetrunApiJson.getAppid());
        PayReq request = new PayReq();
        request.appId = wxPayRetrunApiJson.getAppid();
        request.partnerId = wxPayRetrunApiJson.getPartnerid();
        // The prepay id is read from the outer return param, not from the parsed JSON like the
        // other fields.
        request.prepayId = wxPayReturnParam.getPrepayId();
        request.packageValue = wxPayRetrunApiJson.getPackageX();
        request.nonceStr = wxPayRetrunApiJson.getNoncestr();
        request.timeStamp = wxPayRetrunApiJson.getTimestamp();
        request.sign = wxPayRetrunApiJson.getSign();
        MainFactory.getInstance().createWxApi(activity, wxPayRetrunApiJson.getAppid()).sendReq(request);

    }

    /**
     * Calls the service's cancelOrder with the order number and shows the empty view on success.
     * No loading is shown here; an error shows a toast.
     */
    public void cancelUnpaidOrder(OrderListBean orderListBean) {
        // The order number is passed directly, with no JSON body. cancelOrder below calls
        // cancelPaidOrder instead and is the last step of the refund chain.
        HttpClient.createService(OrderApiService.class, ApiConfig.BASE_URL)
                .cancelOrder(orderListBean.getOrderNo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("操作失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        ZMObjectResult<String> result = (ZMObjectResult<String>) o;
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<String> result) {
                        if (result.getCode() == 0) {
                            getView().showEmpty();
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * First step of the after-sale chain. On code 0 it passes the created record to refundOrder;
     * on any other code, or on error, the chain stops with a toast.
     */
    public void applyAfterSale(OrderListBean model) {
        if (getView() == null) return;

        getView().showLoading();
        AfterSoldOrderParam afterSoldOrderParam = new AfterSoldOrderParam();
        List<PostSaleCreateItemParamList> postSaleCreateItems = new ArrayList<>();
        List<OrderItemDTOBean> orderItemDTOS = model.getOrderItemDTO();
        // One entry per order item, carrying the item id as a string and that item's full SKU
        // quantity. For example, an order with two items yields two entries.
        for (int i = 0; i < orderItemDTOS.size(); i++) {
            PostSaleCreateItemParamList postSaleCreateItem = new PostSaleCreateItemParamList();
            postSaleCreateItem.setOrderItemId(orderItemDTOS.get(i).getId() + "");
            postSaleCreateItem.setOrderSkuQuantity(orderItemDTOS.get(i).getSkuQuantity());
            postSaleCreateItems.add(postSaleCreateItem);
        }
        afterSoldOrderParam.setPostSaleCreateItemParamList(postSaleCreateItems);
        PostSaleCreateOrderParam postSaleCreateOrder = new PostSaleCreateOrderParam();
        // The order number, not a numeric id, goes into orderId. The status 10, refund type 20 and
        // channel 4 are fixed codes sent with every request.
        postSaleCreateOrder.setOrderId(model.getOrderNo());
        postSaleCreateOrder.setPayAppId("YOUR_PAY_APP_ID");
        // The apply time is the current moment as formatted by DateUtils.
        postSaleCreateOrder.setPostSaleApplyTime(DateUtils.getCurrentDateTime());
        postSaleCreateOrder.setPostSaleOrderStatus(10);
        postSaleCreateOrder.setRefundOrderType(20);
        postSaleCreateOrder.setUserId(model.getMemberId());
        postSaleCreateOrder.setStoreId(model.getStoreId() + "");
        postSaleCreateOrder.setReturnGoodsChannel(4);
        afterSoldOrderParam.setPostSaleCreateOrderParam(postSaleCreateOrder);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(afterSoldOrderParam));
        HttpClient.createService(OrderApiService.class, ApiConfig.BASE_URL)
                .createAfterSaleOrder(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        ZMObjectResult<AfterSoldOrderDTO> result = (ZMObjectResult<AfterSoldOrderDTO>) o;
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<AfterSoldOrderDTO> result) {
                        if (result.getCode() == 0) {
                            refundOrder(model, result.getData());
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                        getView().hideLoading();
                    }
                });
    }

    /**
     * The refund is keyed by the business order number. Its refund number is the post-sale id of
     * the after-sale record just created, and its amount is the amount that record reports.
     */
    public void refundOrder(OrderListBean model, AfterSoldOrderDTO afterSoldOrderDTO) {
        if (getView() == null) return;

        getView().showLoading();
        OrderRefundParam orderRefundParam = new OrderRefundParam();
        orderRefundParam.setAppid("YOUR_PAY_APP_ID");
        orderRefundParam.setBusinessOrderNo(model.getOrderNo());
        orderRefundParam.setRefundAmount(afterSoldOrderDTO.getRefundAmount());
        orderRefundParam.setBusinessOrderRefundNo(afterSoldOrderDTO.getPostSaleId());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(orderRefundParam));
        HttpClient.createService(OrderApiService.class, ApiConfig.BASE_URL)
                .requestRefund(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();

                    }

                    @Override
                    public void onNext(Object o) {
                        ZMObjectResult<RefundDTO> result = (ZMObjectResult<RefundDTO>) o;
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<RefundDTO> result) {
                        if (result.getCode() == 0) {
                            // Only a successful refund leads on to cancelling the paid order.
                            cancelOrder(model);
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                        getView().hideLoading();

                    }
                });

    }

    /**
     * Last step of the refund chain: it cancels the paid order by number and, on code 0, shows the
     * empty view, as cancelUnpaidOrder does.
     */
    public void cancelOrder(OrderListBean model) {
        if (getView() == null) return;

        getView().showLoading();
        HttpClient.createService(OrderApiService.class, ApiConfig.BASE_URL)
                .cancelPaidOrder(model.getOrderNo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();

                    }

                    @Override
                    public void onNext(Object o) {
                        ZMObjectResult<String> result = (ZMObjectResult<String>) o;
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<String> result) {
                        if (result.getCode() == 0) {
                            getView().showEmpty();
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                        getView().hideLoading();
                    }
                });
    }
}
