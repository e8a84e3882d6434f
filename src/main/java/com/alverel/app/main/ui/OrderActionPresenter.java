/*
 * Drives the order detail screen: it loads an order and then its refund status, starts payment,
 * confirms receipt, fetches shipment history, cancels orders and runs the after-sale refund chain,
 * all through backend APIs built by HttpClient. Each request is an RxJava chain that runs on the
 * io scheduler and is delivered on the Android main thread. There a nested Subscriber checks for
 * code 0 before calling the OrderDetailView, and otherwise toasts the server message. Payment
 * starts in createPayOrder, which hands the server's reply either to the WeChat SDK or to the
 * Alipay SDK on a worker thread, whose result comes back through payHandler. The after-sale flow
 * is a strict sequence of applyAfterSale, refundOrder and cancelAfterSale, each started only from
 * the previous step's success.
 */
package com.alverel.app.main.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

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
import com.alverel.app.main.bean.OrderDetailBean;
import com.alverel.app.main.bean.OrderItemDTOBean;
import com.alverel.app.main.bean.OrderRefundParam;
import com.alverel.app.main.bean.OrderShipmentDTO;
import com.alverel.app.main.bean.PayOrderCreateParam;
import com.alverel.app.main.bean.PayResult;
import com.alverel.app.main.bean.PostSaleCreateItemParamList;
import com.alverel.app.main.bean.PostSaleCreateOrderParam;
import com.alverel.app.main.bean.RefundDTO;
import com.alverel.app.main.bean.RefundDetailDTO;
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

public class OrderActionPresenter extends BasePresenter<OrderDetailView> {

    /**
     * Activity passed to PayTask and to the WeChat API factory; it comes from the same weak
     * reference as the base presenter's context, so it is null if that reference was already
     * cleared when the constructor ran.
     */
    private Activity activity;

    /**
     * Message what value for Alipay results posted by startAlipayPay's worker thread; payHandler
     * ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in startAlipayPay; the cast is
                    // unchecked and relies on that method being the sender of SDK_PAY_FLAG
                    // messages.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both branches open the same pay_complete route and differ only in the
                        // INTENT_EXTRA_KEY_PAY_RESULT extra: 1 after status 9000, 2 for any other
                        // status string.
                        ToastUtils.showToast("支付成功");
                        // 支付成功之后 进入支付完成页面
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/moudle_main/pay_complete").withInt("INTENT_EXTRA_KEY_PAY_RESULT", 1).navigation();
                    } else {
                        // 进入支付完成页面
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/moudle_main/pay_complete").withInt("INTENT_EXTRA_KEY_PAY_RESULT", 2).navigation();
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * BasePresenter and this presenter each call get() on the weak reference; the presenter then
     * keeps the Activity in a plain field for the payment SDKs.
     */
    public OrderActionPresenter(WeakReference<Activity> activityWeakReference) {
        super(activityWeakReference.get());
        activity = activityWeakReference.get();
    }


    /**
     * Fetches one order by number and shows it. Only after a code 0 reply does it chain
     * loadRefundDetail for the same order, so refund info never arrives before the detail. A
     * non-zero code toasts the server message and skips the refund lookup, and hideLoading runs in
     * both branches. A network error only logs and hides the loading state, with no toast.
     */
    public void loadOrderDetail(final String orderNo){
        // With no view attached, no request is sent at all.
        if (getView() == null){
            return;
        }

        getView().showLoading();

        // The request runs on the io scheduler and its callbacks come back on the main thread, so
        // the subscriber may touch the view directly; every request in this class uses this same
        // chain shape.
        HttpClient
                .create(OrderApiService.class, ApiConfig.BASE_URL)
                .getOrderItemDetail(orderNo)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<OrderDetailBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d(className, "onError: --" + throwable.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ZMObjectResult<OrderDetailBean> orderDetailBeanZMResult) {
                        handleResult(orderDetailBeanZMResult);
                    }

                    // Code 0 is the success value throughout this class; any other code counts as
                    // a failure, and the server's message is shown instead.
                    private void handleResult(ZMObjectResult<OrderDetailBean> result) {
                        if (result.getCode() == 0) {
                            getView().showOrderDetail(result.getData());

                            loadRefundDetail(orderNo);
                        }else{
                            ToastUtils.showToast(result.getMessage());
                        }

                        getView().hideLoading();
                    }
                });
    }

    /**
     * Builds a payment request from the order and the chosen pay way, posts it as JSON to the
     * payment service and, on success, starts the matching SDK payment. payWayId 2 selects WeChat;
     * any other value, for example 1, takes the Alipay branch and reads getAlipayReturnParam from
     * the reply.
     */
    public void createPayOrder(OrderDetailBean orderDetailBean, final int payWayId){

        if (getView() == null){
            return;
        }

        getView().showLoading();

        PayOrderCreateParam payOrderCreateParam = new PayOrderCreateParam();
        payOrderCreateParam.setAppid("YOUR_PAY_APP_ID");
        payOrderCreateParam.setBusinessOrderNo(orderDetailBean.getOrderNo());
        // The payment number is the current time in milliseconds with the digit 2 appended as
        // text, e.g. 1234567 ms gives "12345672"; two calls in the same millisecond produce the
        // same number.
        payOrderCreateParam.setBusinessPaymentNo(System.currentTimeMillis()+"2");
        // The amount is sent as the text form of getActualAmount, built by string concatenation.
        payOrderCreateParam.setPaymentAmount(""+orderDetailBean.getActualAmount());
        payOrderCreateParam.setCreateUser(UserUtils.getUserId(1));
        payOrderCreateParam.setPayTypeId("3");
        payOrderCreateParam.setPayWayId(""+payWayId);
        // Goods name and detail both come from the first order item only; an order with an empty
        // item list makes get(0) throw before any request is sent.
        payOrderCreateParam.setGoodsName(orderDetailBean.getOrderItemDTO().get(0).getItemName());
        payOrderCreateParam.setGoodsDetail(orderDetailBean.getOrderItemDTO().get(0).getItemName());

        // JsonUtils serializes the parameter object into a UTF-8 JSON body; every POST body in
        // this class is built the same way.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(payOrderCreateParam));

        HttpClient
                .create(PaymentApiService.class, ApiConfig.BASE_URL)
                .createPayment(requestBody)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<PayCreateResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d(className, "onError: --" + throwable.getMessage());
                        // A failure here is also toasted, and the view is null-checked before
                        // hideLoading because the callback can arrive after the view has detached.
                        ToastUtils.showToast(throwable.getMessage());
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(ZMObjectResult<PayCreateResultBean> payCreateResultBeanZMResult) {
                        handleResult(payCreateResultBeanZMResult);
                    }

                    private void handleResult(ZMObjectResult<PayCreateResultBean> result){
                        if (result.getCode() == 0){
                            // The SDK is started before hideLoading runs, so the loading state
                            // ends once the SDK has the order; the payment outcome arrives later
                            // through payHandler for Alipay or through the WeChat SDK.
                            if (payWayId == 2)
                                payWithWeChat(result.getData().getWxPayReturnParam());
                            else
                                startAlipayPay(result.getData().getAlipayReturnParam().getPreOrderInfo());
                        }else{
                            ToastUtils.showToast(result.getMessage());
                        }

                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Runs PayTask.payV2 on a new thread because that call blocks until the Alipay flow finishes,
     * then posts the result map to payHandler as an SDK_PAY_FLAG message. preOrderInfo is passed
     * to payV2 unchanged as the order string.
     */
    public void startAlipayPay(String preOrderInfo){
        final String orderInfo = preOrderInfo;   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // sendMessage moves result handling off this worker thread and onto payHandler's
                // Looper.
                payHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Decodes the apiJson string in the server's WeChat reply into the fields PayReq needs, then
     * sends the request through the WeChat API that MainFactory creates for that appId. prepayId
     * is the one field read from the outer WxPayReturnParam rather than from the decoded JSON.
     * This class does not handle the payment result.
     */
    private void payWithWeChat(WxPayReturnParam wxPayReturnParam){
        WxPayRetrunApiJson wxPayRetrunApiJson = JsonUtils.fromJson(wxPayReturnParam.getApiJson(), WxPayRetrunApiJson.class);
        Log.d(className, "payWx: ---"+wxPayRetrunApiJson.getAppid());

        PayReq apiReq = new PayReq();

        apiReq.appId = wxPayRetrunApiJson.getAppid();
        apiReq.partnerId = wxPayRetrunApiJson.getPartnerid();
        apiReq.prepayId = wxPayReturnParam.getPrepayId();
        apiReq.packageValue = wxPayRetrunApiJson.getPackageX();
        apiReq.nonceStr = wxPayRetrunApiJson.getNoncestr();
        apiReq.timeStamp = wxPayRetrunApiJson.getTimestamp();
        apiReq.sign = wxPayRetrunApiJson.getSign();

        MainFactory.getInstance().createWxApi(activity, wxPayRetrunApiJson.getAppid()).sendReq(apiReq);
    }

    /**
     * Tells the server the buyer has received the order, using a one-key JSON body; for example,
     * orderNo "A100" is sent as {"orderId":"A100"}. Success calls onReceiptConfirmed, a non-zero
     * code toasts the server message, and a network error only hides the loading state.
     */
    public void confirmReceipt(String orderNo){
        if (getView() == null){
            return;
        }

        getView().showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderNo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));

        HttpClient
                .create(OrderApiService.class, ApiConfig.BASE_URL)
                .confirmBuyerAccept(requestBody)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ZMObjectResult<String> stringZMObjectResult) {
                        handleResult(stringZMObjectResult);
                    }

                    private void handleResult(ZMObjectResult<String> result){
                        if (result.getCode() == 0){
                            getView().onReceiptConfirmed();
                        }else{
                            ToastUtils.showToast(result.getMessage());
                        }

                        getView().hideLoading();
                    }
                });
    }

    /**
     * Fetches the logistics history and passes it to showShipment. It neither shows nor hides the
     * loading state, and failures only toast either the exception message or the server message.
     */
    public void loadOrderShipment(String orderNo){
        if (getView() == null){
            return;
        }

        HttpClient
                .create(OrderApiService.class, ApiConfig.BASE_URL)
                .getLogisticsHistory(orderNo)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<OrderShipmentDTO>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d(className, "onError: --" + throwable.getMessage());
                        ToastUtils.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ZMObjectResult<OrderShipmentDTO> orderShipmentDTOZMObjectResult) {
                        handleResult(orderShipmentDTOZMObjectResult);
                    }

                    public void handleResult(ZMObjectResult<OrderShipmentDTO> result){
                        if (result.getCode() == 0){
                            getView().showShipment(result.getData());
                        }else{
                            ToastUtils.showToast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Cancels by order number with no loading state. Success reports onOrderCancelled, the same
     * callback that cancelAfterSale reaches at the end of the after-sale chain, so the view
     * handles both paths alike.
     */
    public void cancelOrder(String orderNo){
        HttpClient
                .create(OrderApiService.class, ApiConfig.BASE_URL)
                .cancelOrder(orderNo)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d(className, "onError: --" + throwable.getMessage());
                        ToastUtils.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ZMObjectResult<String> stringZMObjectResult) {
                        handleResult(stringZMObjectResult);
                    }

                    private void handleResult(ZMObjectResult<String> result){
                        if (result.getCode() == 0){
                            getView().onOrderCancelled();
                        }else{
                            ToastUtils.showToast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * First of three chained calls: it creates an after-sale order covering every item of the
     * order and, on success, hands the returned AfterSoldOrderDTO to refundOrder. Each item
     * contributes its id as text and its full SKU quantity, so a two-item order produces a
     * two-entry list, and an empty item list is sent as an empty list.
     */
    public void applyAfterSale(OrderDetailBean orderDetailBean){
        if (getView() == null){
            return;
        }

        getView().showLoading();

        AfterSoldOrderParam afterSoldOrderParam = new AfterSoldOrderParam();
        List<PostSaleCreateItemParamList> list = new ArrayList<>();
        List<OrderItemDTOBean> orderItemDTOBeanList = orderDetailBean.getOrderItemDTO();
        for(int i=0; i<orderItemDTOBeanList.size(); i++){
            PostSaleCreateItemParamList postSaleCreateItemParamList = new PostSaleCreateItemParamList();
            postSaleCreateItemParamList.setOrderItemId(""+orderItemDTOBeanList.get(i).getId());
            postSaleCreateItemParamList.setOrderSkuQuantity(orderItemDTOBeanList.get(i).getSkuQuantity());
            list.add(postSaleCreateItemParamList);
        }

        afterSoldOrderParam.setPostSaleCreateItemParamList(list);
        PostSaleCreateOrderParam postSaleCreateOrderParam = new PostSaleCreateOrderParam();
        postSaleCreateOrderParam.setOrderId(orderDetailBean.getOrderNo());
        postSaleCreateOrderParam.setPayAppId("YOUR_PAY_APP_ID");
        // The apply time is read through DateUtils when the request is built, not when the server
        // receives it.
        postSaleCreateOrderParam.setPostSaleApplyTime(DateUtils.getCurrentDateTime());
        // Status 10, refund type 20 and return channel 4 are fixed values sent with every
        // application from this presenter.
        postSaleCreateOrderParam.setPostSaleOrderStatus(10);
        postSaleCreateOrderParam.setRefundOrderType(20);
        postSaleCreateOrderParam.setUserId(orderDetailBean.getMemberId());
        postSaleCreateOrderParam.setStoreId(""+orderDetailBean.getStoreId());
        postSaleCreateOrderParam.setReturnGoodsChannel(4);

        afterSoldOrderParam.setPostSaleCreateOrderParam(postSaleCreateOrderParam);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(afterSoldOrderParam));

        HttpClient
                .create(OrderApiService.class, ApiConfig.BASE_URL)
                .createAfterSaleOrder(requestBody)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<AfterSoldOrderDTO>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d(className, "onError: --" + throwable.getMessage());
                        ToastUtils.showToast(throwable.getMessage());
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(ZMObjectResult<AfterSoldOrderDTO> afterSoldOrderDTOZMObjectResult) {
                        handleResult(afterSoldOrderDTOZMObjectResult);
                    }

                    private void handleResult(ZMObjectResult<AfterSoldOrderDTO> result){
                        if (result.getCode() == 0){
                            refundOrder(orderDetailBean, result.getData());
                        }else{
                            ToastUtils.showToast(result.getMessage());
                        }

                        getView().hideLoading();
                    }
                });
    }

    /**
     * Second step: asks the server to refund the amount given in the after-sale reply, using that
     * reply's postSaleId as the business refund number. Only a code 0 reply continues to
     * cancelAfterSale; otherwise the chain stops with a toast, and a network error only hides the
     * loading state.
     */
    private void refundOrder(final OrderDetailBean orderDetailBean, AfterSoldOrderDTO afterSoldOrderDTO){
        if (getView() == null){
            return;
        }

        getView().showLoading();

        OrderRefundParam orderRefundParam = new OrderRefundParam();
        orderRefundParam.setAppid("YOUR_PAY_APP_ID");
        orderRefundParam.setBusinessOrderNo(orderDetailBean.getOrderNo());
        orderRefundParam.setRefundAmount(afterSoldOrderDTO.getRefundAmount());
        orderRefundParam.setBusinessOrderRefundNo(afterSoldOrderDTO.getPostSaleId());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(orderRefundParam));

        HttpClient
                .create(OrderApiService.class, ApiConfig.BASE_URL)
                .requestRefund(requestBody)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<RefundDTO>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ZMObjectResult<RefundDTO> refundDTOZMObjectResult) {
                        handleResult(refundDTOZMObjectResult);
                    }

                    private void handleResult(ZMObjectResult<RefundDTO> result){
                        if (result.getCode() == 0){
                            cancelAfterSale(orderDetailBean);
                        }else{
                            ToastUtils.showToast(result.getMessage());
                        }

                        getView().hideLoading();
                    }
                });
    }

    /**
     * Final step: cancels the paid order by number and, on code 0, reports onOrderCancelled. A
     * network error here only hides the loading state, without a toast.
     */
    private void cancelAfterSale(OrderDetailBean orderDetailBean){
        if (getView() == null){
            return;
        }

        getView().showLoading();

        HttpClient
                .create(OrderApiService.class, ApiConfig.BASE_URL)
                .cancelPaidOrder(orderDetailBean.getOrderNo())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ZMObjectResult<String> stringZMObjectResult) {
                        handleResult(stringZMObjectResult);
                    }

                    private void handleResult(ZMObjectResult<String> result){
                        if (result.getCode() == 0){
                            getView().onOrderCancelled();
                        }else{
                            ToastUtils.showToast(result.getMessage());
                        }

                        getView().hideLoading();
                    }
                });
    }

    /**
     * Asks for the refund state of an order, keyed by the fixed appid and the order number, e.g.
     * {"appid":..., "businessOrderNo":"A100"}. Only a code 0 reply reaches the view, through
     * showRefundDetail; a non-zero code and a network error are both dropped without a toast or
     * any view call.
     */
    public void loadRefundDetail(String orderNo){
        if (getView() == null){
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("appid", "YOUR_PAY_APP_ID");
        map.put("businessOrderNo", orderNo);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));

        HttpClient
                .create(OrderApiService.class, ApiConfig.BASE_URL)
                .getRefundStatus(requestBody)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<RefundDetailDTO>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(ZMObjectResult<RefundDetailDTO> refundDetailDTOZMObjectResult) {
                       handleResult(refundDetailDTOZMObjectResult);
                    }

                    private void handleResult(ZMObjectResult<RefundDetailDTO> result){
                        if (result.getCode() == 0){
                            getView().showRefundDetail(result.getData());
                        }
                    }
                });
    }
}
