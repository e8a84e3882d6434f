package com.alverel.app.mall.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterParam;
import com.alverel.app.mall.ui.order.bean.OrderPaymentRequestDataParam;
import com.alverel.app.mall.ui.order.bean.OrderPaymentRequestParam;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;
import com.google.gson.Gson;
import com.sellelio.paysdk.inter.GetDataCallBack;
import com.sellelio.paysdk.util.MobileGateWay;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import rx.Observable;

/**
 * What the order screens share: loading orders by status, the recommended goods, the reasons to
 * cancel or refund, the actions on an order, and sending an unpaid order to the payment gateway's
 * cashier (where nothing is paid in this build's stand-in).
 */
public abstract class BaseOrderPresenter<V> extends BasePresenter<V> {

    /** Customer service's phone number. */
    static final String SERVICE_PHONE = "4000000000";
    /** The showcase whose goods are recommended. */
    private static final String RECOMMEND_TAG = "1";

    /** An answer for the screen (only called while the screen is there). */
    public interface Answer<T> {
        void on(T data);
    }

    protected final Context context;

    public BaseOrderPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /** Calls the server; a refusal shows its message, an answer goes to answer while the view is there. */
    protected <T> void request(Observable<AliObjectResult<T>> call, final Answer<T> answer) {
        ApiCall.ali(call, new ApiCall.Answer<AliObjectResult<T>>() {
            @Override
            public void onResult(AliObjectResult<T> result) {
                if (getView() == null) return;
                answer.on(result.getData());
            }
        });
    }

    protected static Map<String, Object> id(Object id) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        return body;
    }

    /** The orders in these states (none given: all), newest first. */
    protected void loadOrders(Answer<TRTJKApiMallOrderRecordBean> answer, String... statuses) {
        Map<String, Object> body = new HashMap<>();
        body.put("statusList", Arrays.asList(statuses));
        body.put("pageNo", 1);
        body.put("pageSize", 50);
        request(MallApi.get().listOrders(MallApi.member(), body), answer);
    }

    protected void loadRecommend(Answer<GoodsListFilterInfo> answer) {
        GoodsListFilterParam param = new GoodsListFilterParam();
        param.setTagId(RECOMMEND_TAG);
        request(MallApi.get().listGoods(MallApi.member(), param), answer);
    }

    protected void loadReasons(String type, final Answer<List<RefundResonBean>> answer) {
        ApiCall.ali(MallApi.get().listRefundReasons(MallApi.member(), type),
                new ApiCall.Answer<AliListResult<RefundResonBean>>() {
                    @Override
                    public void onResult(AliListResult<RefundResonBean> result) {
                        if (getView() == null) return;
                        answer.on(result.getData());
                    }
                });
    }

    /** The cashier for an order waiting for payment (its payNo and creation time). */
    protected void loadPayInfo(String orderId, Answer<TRTJKApiOrderCreateResponseBean> answer) {
        request(MallApi.get().payOrder(MallApi.member(), id(orderId)), answer);
    }

    /**
     * Opens the payment gateway's cashier for the order; afterPay runs when the gateway reports
     * back (the order's state is then loaded again from the server).
     */
    protected void openCashier(TRTJKApiOrderCreateResponseBean order, final Runnable afterPay) {
        OrderPaymentRequestParam param = new OrderPaymentRequestParam();
        param.setAppId("YOUR_APP_ID");
        param.setSign("test");
        param.setBaseUrl(ApiConfig.SERVER != null ? ApiConfig.SERVER + "/cashier" : "http://cashier-uat.example");
        param.setOperationType("eigpay.esp.h5.cashier");
        OrderPaymentRequestDataParam data = new OrderPaymentRequestDataParam();
        data.setVersion("1.5.0");
        data.setPrePayId(order.getPayNo());
        data.setBizTime(order.getCreateTime().replaceAll("-", "").replaceAll(" ", "").replaceAll(":", ""));
        param.setRequestData(data);
        MobileGateWay.pay(context, new Gson().toJson(param), new GetDataCallBack() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null && afterPay != null) afterPay.run();
            }

            @Override
            public void onFailure() {
                if (getView() != null && afterPay != null) afterPay.run();
            }
        });
    }

    /** Calls customer service once the phone permission is granted. */
    public static void callService(final Context context, RxPermissions permissions) {
        permissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + SERVICE_PHONE));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    ToastUtils.show("您已拒绝权限申请");
                }
            }
        });
    }
}
