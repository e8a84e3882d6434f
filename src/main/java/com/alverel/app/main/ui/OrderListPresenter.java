/*
 * Loads the current member's orders and shows them on the attached OrderListView. onPageReset
 * builds a JSON body of fixed filter values plus the member id and posts it to the order service
 * on the io scheduler. The reply is handled on the main thread. A zero result code passes the list
 * to showOrders and another code toasts the server message. A request failure hides the loading
 * indicator and toasts a fixed message.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.api.OrderApiService;
import com.alverel.app.main.bean.OrderListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListView> {
    public OrderListPresenter(Context context) {
        super(context);
    }

    public void onPageReset() {
        Map<String, String> params = new HashMap<>();
        // Every filter value other than memberId is a fixed string, so each call asks for the same
        // store and merchant.
        params.put("orderSourceType", "2");
        params.put("storeId", "4066834541795418152");
        params.put("claimGoodsType", "1");
        params.put("merchantId", "4311928053132812340");
        // memberId is read from the stored user info with key 1.
        params.put("memberId", UserUtils.getUserInfo(1));

        // Sent as a UTF-8 JSON body rather than as a parameter map.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));
        HttpClient.create(OrderApiService.class, ApiConfig.BASE_URL)
                .listOrdersForShow(body)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // On error the loading indicator is hidden and a message is shown.
                        getView().hideLoading();
                        // The fixed text reads "order loading failed" and is shown in place of the
                        // exception's own message.
                        ToastUtils.show("订单加载失败");

                    }

                    @Override
                    public void onNext(Object o) {
                        // The untyped reply is cast to the order list result.
                        handleOrders((ZMObjectResult<List<OrderListBean>>) o);
                    }

                    public void handleOrders(ZMObjectResult<List<OrderListBean>> result) {
                        // Code 0 passes the data to showOrders; any other code toasts the server
                        // message.
                        if (result.getCode() == 0) {
                            getView().showOrders(result.getData());
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }
                });
    }

}
