/*
 * Loads the current member's orders whose trade status is 50 or 40 and hands them to a
 * PendingOrderListView. onPageReset builds a JSON body from fixed store, merchant, source and
 * claim values, the member id and the status list. It posts the body through
 * OrderApiService.listOrdersForShow on the io scheduler and handles the reply on the main thread.
 * The presenter holds no state between calls, so each call reloads the list from scratch.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.api.OrderApiService;
import com.alverel.app.main.bean.OrderListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PendingOrderPresenter extends BasePresenter<PendingOrderListView> {

    public PendingOrderPresenter(Context context) {
        super(context);
    }

    public void onPageReset() {

        // The two codes are sent as a JSON array of integers under tradeStatusList. Apart from
        // this list, the body matches the one the after-sale presenter builds.
        List<Integer> tradeStatusList = new ArrayList<>();
        tradeStatusList.add(50);
        tradeStatusList.add(40);
        Map<String, Object> map = new HashMap<>();
        map.put("orderSourceType", "2");
        map.put("storeId", "4066834541795418152");
        map.put("claimGoodsType", "1");
        map.put("merchantId", "4311928053132812340");
        map.put("memberId", UserUtils.getMemberId(1));
        map.put("tradeStatusList", tradeStatusList);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));
        // subscribeOn puts the network call on the io scheduler, and observeOn returns every
        // callback to the main thread before handleResult touches the view.
        HttpClient.createService(OrderApiService.class, ApiConfig.BASE_URL)
                .listOrdersForShow(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures toast the error and leave the list as it was.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so the payload arrives as Object and is cast to
                        // the result wrapper before its code is read.
                        ZMObjectResult<List<OrderListBean>> result = (ZMObjectResult<List<OrderListBean>>) o;
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<List<OrderListBean>> result) {
                        // Code 0 is the only success case. Any other code toasts the server
                        // message and leaves the current list on screen.
                        if (result.getCode() == 0) {
                            getView().showOrderList(result.getData());
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                    }
                });
    }
}
