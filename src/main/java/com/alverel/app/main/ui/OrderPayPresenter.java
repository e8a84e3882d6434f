/*
 * Lists the member's orders and pays for or cancels them. onPageReset fetches orders with a JSON
 * body of fixed filter values plus the member id. createPayOrder asks PaymentApiService for a
 * payment and, on code 0, hands the returned data to the WeChat or Alipay SDK depending on
 * payWayId. The WeChat path ends once the request is sent to WeChat. The Alipay path runs the SDK
 * on a worker thread and returns its result through payHandler, which shows a toast and routes to
 * the pay-complete page. cancelUnpaidOrder cancels an order by its number and reports success to
 * the view.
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.alverel.app.bean.PayCreateResultBean;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.api.OrderApiService;
import com.alverel.app.main.api.PaymentApiService;
import com.alverel.app.main.bean.OrderListBean;
import com.alverel.app.main.bean.PayOrderCreateParam;
import com.alverel.app.main.bean.PayResult;
import com.alverel.app.main.bean.WxPayRetrunApiJson;
import com.alverel.app.main.bean.WxPayReturnParam;
import com.alverel.app.main.helper.MainFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("unchecked")
public class OrderPayPresenter extends BasePresenter<OrderListDelegateView> {

    /**
     * Message code that the worker thread in payWithAlipay sets and that the switch in payHandler
     * matches; other codes are ignored.
     */
    private static final int MSG_PAY_RESULT = 1;

    /**
     * Activity used for the WeChat API factory and the Alipay PayTask. It is taken from the weak
     * reference once at construction, so it is null if the reference was already cleared.
     */
    private Activity activity;

    public OrderPayPresenter(WeakReference<Activity> activity) {
        super(activity.get());
        this.activity = activity.get();
    }

    /**
     * 加载订单列表
     */
    public void onPageReset() {
        // Builds the request filters: four fixed values as noted in the comments below, the
        // current member id, and tradeStatus 10. All of them are strings in one map, which
        // JsonUtils serializes into the JSON body.
        Map<String, String> params = new HashMap<>();
        // 固定传2
        params.put("orderSourceType", "2");
        // 固定传4066834541795418152
        params.put("storeId", "4066834541795418152");
        // 固定传1
        params.put("claimGoodsType", "1");
        // 固定传4311928053132812340
        params.put("merchantId", "4311928053132812340");
        params.put("memberId", UserUtils.getMemberId(1));
        params.put("tradeStatus", "10");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));
        HttpClient.create(OrderApiService.class, ApiConfig.BASE_URL).listOrdersForShow(requestBody).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<List<OrderListBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows a toast; this method never shows or hides the
                        // loading indicator.
                        ToastUtils.showToast("订单加载失败");
                    }

                    @Override
                    public void onNext(ZMObjectResult<List<OrderListBean>> result) {
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<List<OrderListBean>> result) {
                        // Code 0 passes the order list straight to showOrderList, and any other
                        // code shows the server message.
                        if (result.getCode() == 0) {
                            getView().showOrderList(result.getData());
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                    }
                });
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter, so
     * Alipay results posted from the payment thread are handled there. Status "9000" is the only
     * value treated as success: it shows a toast and opens the pay-complete route with result 1.
     * Any other status, including null, opens the route with result 2 and shows a failure toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                        ARouter.getInstance().build("/moudle_main/pay_complete").withInt("INTENT_EXTRA_KEY_PAY_RESULT", 1).navigation();
                    } else {
                        ARouter.getInstance().build("/moudle_main/pay_complete").withInt("INTENT_EXTRA_KEY_PAY_RESULT", 2).navigation();
                        ToastUtils.showToast("支付失败");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Creates a payment for the order and starts the chosen SDK. The order must have at least one
     * item, because the first item's name becomes both the goods name and the detail; an empty
     * item list throws before the request is sent. The payment number is the current time in
     * milliseconds as text, and the amount and pay way are turned into strings by concatenation.
     */
    public void createPayOrder(OrderListBean order, final int payWayId) {
        if (getView() == null) {
            return;
        }

        getView().showLoading();

        PayOrderCreateParam param = new PayOrderCreateParam();
        param.setAppid("YOUR_PAY_APP_ID");
        param.setBusinessOrderNo(order.getOrderNo());
        param.setBusinessPaymentNo(System.currentTimeMillis() + "");
        param.setPaymentAmount(order.getActualAmount() + "");
        param.setCreateUser(UserUtils.getMemberId(1));
        param.setPayTypeId("3");
        param.setPayWayId(payWayId + "");
        param.setGoodsName(order.getOrderItemDTO().get(0).getItemName());
        param.setGoodsDetail(order.getOrderItemDTO().get(0).getItemName());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(param));

        HttpClient.create(PaymentApiService.class, ApiConfig.BASE_URL).createPayment(requestBody)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<PayCreateResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(ZMObjectResult<PayCreateResultBean> result) {
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<PayCreateResultBean> result) {
                        if (result.getCode() == 0) {
                            // Only payWayId 2 takes the WeChat path; every other value is treated
                            // as Alipay.
                            if (payWayId == 2) {
                                payWithWechat(result.getData().getWxPayReturnParam());
                            } else {
                                payWithAlipay(result.getData().getAlipayReturnParam().getPreOrderInfo());
                            }
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }

                        // hideLoading runs once an SDK call has been started, not after payment
                        // finishes, since the payment outcome arrives separately.
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Parses the apiJson string inside the WeChat return param into its signing fields and copies
     * them into a PayReq. Only prepayId comes from the param itself rather than from that JSON.
     * The IWXAPI from MainFactory is created with the appid found in that JSON, and sendReq passes
     * the request to WeChat.
     */
    private void payWithWechat(WxPayReturnParam wxPayReturnParam) {
        WxPayRetrunApiJson json = JsonUtils.fromJson(wxPayReturnParam.getApiJson(), WxPayRetrunApiJson.class);
        Log.d(className,"payWx: ---" + json.getAppid());

        PayReq request = new PayReq();
        request.appId = json.getAppid();
        request.partnerId = json.getPartnerid();
        request.prepayId = wxPayReturnParam.getPrepayId();
        request.packageValue = json.getPackageX();
        request.nonceStr = json.getNoncestr();
        request.timeStamp = json.getTimestamp();
        request.sign = json.getSign();

        IWXAPI api = MainFactory.getInstance().createWxApi(activity, json.getAppid());
        api.sendReq(request);
    }

    /**
     * payV2 blocks until the payment finishes, so it runs on a new thread. The result map is
     * wrapped in a Message whose what is MSG_PAY_RESULT and sent to payHandler.
     */
    public void payWithAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> resultMap = payTask.payV2(orderInfo, true);
                Log.i("msp", resultMap.toString());
                Message mgs = new Message();
                mgs.what = MSG_PAY_RESULT;
                mgs.obj = resultMap;
                payHandler.sendMessage(mgs);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Cancels an order by its number, without a view check or a loading indicator. Code 0 calls
     * onCancelSuccess, and an error or any other code shows a toast.
     */
    public void cancelUnpaidOrder(OrderListBean order) {
        HttpClient.create(OrderApiService.class, ApiConfig.BASE_URL).cancelOrder(order.getOrderNo()).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("操作失败");
                    }

                    @Override
                    public void onNext(ZMObjectResult<String> result) {
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<String> result) {
                        if (result.getCode() == 0) {
                            getView().onCancelSuccess();
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                    }
                });
    }
}
