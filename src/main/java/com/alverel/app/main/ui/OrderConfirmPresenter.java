/*
 * Drives the order confirmation screen. It loads the usable coupons and the member's saved
 * addresses, asks the server to price the selected goods with the chosen coupons, creates the
 * order, then creates a payment record and starts an Alipay or WeChat payment. Each server call
 * goes through a service made by HttpClient, runs on an io scheduler with results on the main
 * thread, and reports back through OrderConfirmView. createPayOrder takes the
 * OrderConfirmResultBean that submitOrder hands to the view, then calls payWechat or payAlipay.
 * Both payment SDK calls need the held activity, and Alipay results come back through payHandler.
 */
package com.alverel.app.main.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alverel.app.bean.PayCreateResultBean;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.api.AddressCartApiService;
import com.alverel.app.main.api.OrderApiService;
import com.alverel.app.main.api.PaymentApiService;
import com.alverel.app.main.bean.CaluculaterPriceServiceBodyData;
import com.alverel.app.main.bean.CouponInfoBean;
import com.alverel.app.main.bean.GoodsInfoDataObj;
import com.alverel.app.main.bean.OrderConfirmBeanParam;
import com.alverel.app.main.bean.OrderConfirmResultBean;
import com.alverel.app.main.bean.OrderItems;
import com.alverel.app.main.bean.PayOrderCreateParam;
import com.alverel.app.main.bean.PayResult;
import com.alverel.app.main.bean.PromotionsSubs;
import com.alverel.app.main.bean.RecipientsAddressBean;
import com.alverel.app.main.bean.WxPayRetrunApiJson;
import com.alverel.app.main.bean.WxPayReturnParam;
import com.alverel.app.main.helper.MainFactory;
import com.alverel.app.main.helper.CouponPresenter.CouponCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;

public class OrderConfirmPresenter extends BasePresenter<OrderConfirmView> {
    /**
     * Host activity for the Alipay PayTask and the WeChat API; it is read from the weak reference
     * once, at construction.
     */
    private Activity activity;

    /**
     * The weak reference is dereferenced twice, once for the base class and once for the activity
     * field. It must therefore be called while the activity is still reachable; otherwise both
     * receive null.
     */
    public OrderConfirmPresenter(WeakReference<Activity> activityWeakReferenceapp) {
        super(activityWeakReferenceapp.get());
        this.activity = activityWeakReferenceapp.get();
    }

    /**
     * The callbacks check the view again because it may have been detached while the coupon
     * request ran; an error still shows its toast even when there is no view.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void loadCoupons(List<GoodsInfoDataObj> selectGoods) {
        if (getView() == null) {
            return;
        }
        MainFactory.getInstance().createCouponPresenter(new CouponCallback() {
            @Override
            public void onSuccess(List<CouponInfoBean> couponInfoBeanList) {
                if (getView() == null) {
                    return;
                }
                getView().showCoupons(couponInfoBeanList);
                getView().hideLoading();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        }).loadUsableCoupons(selectGoods);

    }

    /**
     * Builds one OrderItems per selected good, copying its sku id, count and item price and
     * tagging it with channel "4". It posts these to queryOrderPrice together with the member id
     * and the chosen coupons as promotionsSubs.
     */
    public void calculatePrice(List<GoodsInfoDataObj> selectGoods, List<PromotionsSubs> selectCoupons) {
        if (getView() == null) {
            return;
        }
        List<OrderItems> orderItems = new ArrayList<>();
        // Each iteration appends first and then fills index i, so orderItems stays aligned with
        // selectGoods; for two goods, entries 0 and 1 match goods 0 and 1.
        for (int i = 0; i < selectGoods.size(); i++) {
            orderItems.add(new OrderItems());
            orderItems.get(i).setSkuId(selectGoods.get(i).getSkuId());
            orderItems.get(i).setSkuQuantity(selectGoods.get(i).getCount());
            orderItems.get(i).setChannelId("4");
            orderItems.get(i).setOriginUnitPrice(selectGoods.get(i).getItemPrice());
        }
        JSONObject jsoncsdns = new JSONObject();
        String memberStr = UserUtils.getUserInfo(1);
        jsoncsdns.put("memberId", memberStr);//会员id
        jsoncsdns.put("merchantId", "");
        jsoncsdns.put("storeId", "");//店铺id
        jsoncsdns.put("orderSource", "4");//订单来源
        jsoncsdns.put("claimGoodsType", "1");//配送方式
        jsoncsdns.put("orderItems", orderItems);//商品列表
        jsoncsdns.put("shipmentFee", "0");//邮费
        jsoncsdns.put("promotionsSubs", selectCoupons);
        HttpClient.createService(OrderApiService.class, ApiConfig.BASE_URL).queryOrderPrice(jsoncsdns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<CaluculaterPriceServiceBodyData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }

                    }

                    @Override
                    public void onNext(ZMObjectResult<CaluculaterPriceServiceBodyData> data) {
                        handleResult(data);
                    }


                    // Code 0 means success and passes the priced body to the view. Any other code
                    // shows the server message, only when it is non-empty, and does not update the
                    // price.
                    public void handleResult(ZMObjectResult<CaluculaterPriceServiceBodyData> data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data.getCode() == 0) {
                            getView().showPrice(data.getData());
                        } else {
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                ToastUtils.show(data.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Shows the loading indicator, then serialises the order parameters into a UTF-8 JSON body for
     * createOrder. A success, a server error code and a transport error each hide the indicator
     * again.
     */
    public void submitOrder(OrderConfirmBeanParam orderConfirmBeanParam) {
        if (getView() == null) {
            return;
        }
        getView().showLoading();
        String json = JsonUtils.toJson(orderConfirmBeanParam);
        RequestBody bodyAsqx = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpClient.createService(OrderApiService.class, ApiConfig.BASE_URL).createOrder(bodyAsqx)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<OrderConfirmResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(ZMObjectResult<OrderConfirmResultBean> data) {
                        handleResult(data);
                    }

                    // Code 0 forwards the created order, whose order number, actual amount and
                    // items createPayOrder later reads; other codes show the server message.
                    public void handleResult(ZMObjectResult<OrderConfirmResultBean> data) {
                        if (data.getCode() == 0) {
                            getView().showOrderResult(data.getData());
                        } else {
                            ToastUtils.show(data.getMessage());
                        }
                        getView().hideLoading();
                    }


                });
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the presenter, and creating the presenter on a thread without a looper fails. It carries
     * Alipay results from the payment thread back to that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // msg.obj is the map that payV2 returned, wrapped in PayResult so its status
                    // can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" counts as success and gives onPayResult(1); any other
                    // status, including null, gives -1.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        if (getView() != null) {
                            getView().onPayResult(1);
                        }
                    } else {
                        ToastUtils.show("支付失败");
                        if (getView() != null) {
                            getView().onPayResult(-1);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Message code shared by payAlipay and payHandler; the handler ignores any other code.
     */
    private static final int MSG_PAY_RESULT = 1;
    /**
     * Used both as the log tag for Alipay results and as the appid of the payment record in
     * createPayOrder.
     */
    public final static String EMPTY_STRING = "";

    /**
     * Runs payV2 with the activity on a fresh thread. The returned map is logged, then posted to
     * payHandler as MSG_PAY_RESULT, so the toast and the view update run on the handler's thread
     * rather than on the payment thread.
     */
    public void payAlipay(String preOrderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(preOrderInfo, true);
                Log.i(EMPTY_STRING, result.toString());

                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a payment record from the confirmed order and posts it to createPayment. payWay is
     * sent as text and also decides which SDK is used once the server answers.
     */
    public void createPayOrder(OrderConfirmResultBean orderResultBean, int payWay) {
        if (getView() == null) {
            return;
        }
        getView().showLoading();
        PayOrderCreateParam param = new PayOrderCreateParam();
        param.setAppid(EMPTY_STRING);
        param.setBusinessOrderNo(orderResultBean.getOrderNo());
        // The payment number is the current millisecond clock with the digit 2 appended as text,
        // so a clock value of 1234 gives "12342".
        param.setBusinessPaymentNo(System.currentTimeMillis() + "2");
        param.setPaymentAmount(orderResultBean.getActualAmount());
        param.setCreateUser(UserUtils.getUserInfo(1));
        param.setPayTypeId("3");
        param.setPayWayId(payWay + "");
        // Goods name and detail both take the first order item's name, so orderItemDTO needs at
        // least one entry; an empty list makes get(0) fail.
        param.setGoodsName(orderResultBean.getOrderItemDTO().get(0).getItemName());
        param.setGoodsDetail(orderResultBean.getOrderItemDTO().get(0).getItemName());
        RequestBody bodyAsqx = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(param));
        HttpClient.createService(PaymentApiService.class, ApiConfig.BASE_URL).createPayment(bodyAsqx)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<PayCreateResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(ZMObjectResult<PayCreateResultBean> data) {
                        handleResult(data);
                    }

                    public void handleResult(ZMObjectResult<PayCreateResultBean> data) {
                        if (data.getCode() == 0) {
                            // payWay 2 goes to WeChat with the wx parameters; every other value
                            // goes to Alipay with its pre-order string.
                            if (payWay == 2) {
                                payWechat(data.getData().getWxPayReturnParam());
                            } else {
                                payAlipay(data.getData().getAlipayReturnParam().getPreOrderInfo());
                            }
                        } else {
                            ToastUtils.show(data.getMessage());
                        }
                        // The indicator is hidden right after the SDK call starts; for Alipay this
                        // happens before any result arrives, because that payment runs on its own
                        // thread.
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                });
    }

    /**
     * Parses the server's apiJson text into its fields, records the app id through UserUtils, and
     * sends a PayReq through the WeChat API built for this activity and app id. The prepay id
     * comes from returnParam itself rather than from the parsed JSON.
     */
    private void payWechat(WxPayReturnParam returnParam) {
        WxPayRetrunApiJson json = JsonUtils.fromJson(returnParam.getApiJson(), WxPayRetrunApiJson.class);
        Log.d(className, "payWx: ---" + json.getAppid());

        UserUtils.setAppId(json.getAppid());
        PayReq req = new PayReq();
        req.appId = json.getAppid();
        req.partnerId = json.getPartnerid();
        req.prepayId = returnParam.getPrepayId();
        req.packageValue = json.getPackageX();
        req.nonceStr = json.getNoncestr();
        req.timeStamp = json.getTimestamp();
        req.sign = json.getSign();
        MainFactory.getInstance().createWxApi(activity, json.getAppid()).sendReq(req);
    }

    /**
     * Fetches the member's saved addresses. An empty list asks the view for its empty-address
     * state, a non-empty one is shown as it is, and a non-zero code shows the server message.
     */
    public void onPageReset() {
        if (getView() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        String memberStr = UserUtils.getUserInfo(1);
        params.put("memberId", memberStr);//会员id
        HttpClient.createService(AddressCartApiService.class, ApiConfig.BASE_URL).listAddresses(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<ArrayList<RecipientsAddressBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ZMObjectResult<ArrayList<RecipientsAddressBean>> data) {
                        handleResult(data);
                    }

                    public void handleResult(ZMObjectResult<ArrayList<RecipientsAddressBean>> data) {
                        if (data.getCode() == 0) {
                            if (data.getData().size() == 0) {
                                getView().showEmptyAddress();
                            } else {
                                getView().showAddresses(data.getData());
                            }
                        } else {
                            ToastUtils.show(data.getMessage());
                        }
                    }

                });
    }
}
