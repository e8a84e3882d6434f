/*
 * Loads the current supervisor's status-1 orders and cancels appointments, reporting results to a
 * PendingOrderView. onPageReset sends a JSON body to getAssistantCustomerInfo, and the response
 * reaches onOrdersLoaded on the main thread. cancelReservation sends an id and status to
 * cancelAppointment, and onReservationCancelled reloads through onPageReset after a code-0 reply.
 * The request methods return early when no view is attached. The two result handlers call
 * getView() without checking it, so they assume the view is still attached when the response
 * arrives.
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
import com.alverel.app.main.api.MainApiService;
import com.alverel.app.main.bean.ServiceOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupervisorOrderPresenter2 extends BasePresenter<PendingOrderView> {

    public SupervisorOrderPresenter2(Context context) {
        super(context);
    }

    /**
     * Shows loading, then requests the first page of up to 100 status-1 orders, filtered by the
     * supervisor phone.
     */
    public void onPageReset() {
        if (getView() == null) {
            return;
        }
        getView().showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "1");
        params.put("pageSize", "100");
        params.put("status", "1");
        // The phone is whatever UserUtils.getUserInfo returns for key 2; the member presenter
        // reads key 1.
        params.put("supervisorPhone", UserUtils.getUserInfo(2));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));
        // The request runs on the IO scheduler, and its callbacks are delivered on the main thread
        // where the view can be updated.
        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .getAssistantCustomerInfo(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onOrdersLoaded((ZMObjectResult<ArrayList<ServiceOrderBean>>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A transport or parsing failure shows a generic toast and leaves the
                        // current list unchanged.
                        ToastUtils.show("网络请求失败");
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Code 0 passes the returned list to showOrders, and any other code shows the server's
     * message; loading is hidden in both cases.
     */
    private void onOrdersLoaded(ZMObjectResult<ArrayList<ServiceOrderBean>> result) {

        if (result.getCode() == 0) {
            getView().showOrders(result.getData());
        } else {
            ToastUtils.show(result.getMessage());
        }

        getView().hideLoading();
    }

    /**
     * Sends the given id and status as strings, for example "id":"7" and "status":"2".
     */
    public void cancelReservation(int id, int status) {
        if (getView() == null) {
            return;
        }
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("status", status + "");
        params.put("id", id + "");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));
        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .cancelAppointment(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onReservationCancelled((ZMObjectResult<String>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures use the same message as list loading.
                        ToastUtils.show("网络请求失败");
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }


    /**
     * After a successful cancel the list is fetched again. That reload shows loading before this
     * method hides it.
     */
    private void onReservationCancelled(ZMObjectResult<String> result) {
        if (result.getCode() == 0) {
            ToastUtils.show("取消预约成功");
            onPageReset();
        } else {
            ToastUtils.show(result.getMessage());
        }
        getView().hideLoading();
    }
}
