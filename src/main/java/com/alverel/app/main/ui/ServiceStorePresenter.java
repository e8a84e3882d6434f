/*
 * Loads the first page of services for one store, and the first page of stores, through
 * MainApiService and posts the results to a ServiceStoreView. Both methods serialise a string map
 * with currentPage "1" and pageSize "10" into a JSON RequestBody. They run the call on the io
 * scheduler and handle the reply on the main thread. Only loadServices drives the loading
 * indicator; loadStores updates the list without it and toasts on failure.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.api.MainApiService;
import com.alverel.app.main.bean.ServiceListBean;
import com.alverel.app.main.bean.StoreInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServiceStorePresenter extends BasePresenter<ServiceStoreView> {

    public ServiceStorePresenter(Context context) {
        super(context);
    }

    /**
     * Asks for the services of one store, e.g. id 12 sends currentPage "1", pageSize "10" and
     * store "12"; only the first ten items are requested.
     */
    public void loadServices(int id) {
        if (getView() == null) return;
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "1");
        map.put("pageSize", "10");
        map.put("store", id + "");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));
        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .listServices(body)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures show a fixed message rather than the exception text;
                        // loading is hidden only if the view is still attached.
                        ToastUtils.showToast("网络请求失败");
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object result) {
                        // The reply is cast to a result holding an ArrayList of ServiceListBean;
                        // the generic type is not checked at runtime.
                        handleResult((ZMObjectResult<ArrayList<ServiceListBean>>) result);
                    }

                    public void handleResult(ZMObjectResult<ArrayList<ServiceListBean>> result) {
                        // Code 0 passes the list to showServices as received; otherwise the server
                        // message is toasted, and loading is hidden in both cases.
                        if (result.getCode() == 0) {
                            getView().showServices(result.getData());
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Requests page one of stores with the same paging values but no store id, and shows no
     * loading indicator.
     */
    public void loadStores() {
        if (getView() == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "1");
        map.put("pageSize", "10");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));
        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .listStores(body)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only toasts a fixed message; there is no loading state to clear.
                        ToastUtils.showToast("网络请求失败");
                    }

                    @Override
                    public void onNext(Object result) {
                        handleResult((ZMObjectResult<ArrayList<StoreInfoBean>>) result);
                    }

                    public void handleResult(ZMObjectResult<ArrayList<StoreInfoBean>> result) {
                        // Code 0 hands the store list to showStores; any other code toasts the
                        // server message.
                        if (result.getCode() == 0) {
                            getView().showStores(result.getData());
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                    }

                });
    }
}
