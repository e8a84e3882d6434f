/*
 * Requests one page of stores through listStores and passes the list to StoreListView's
 * showStores. The request runs on the IO scheduler and its callbacks run on the main thread. This
 * presenter never calls showLoading or hideLoading, so errors and server messages show up only as
 * toasts. The body carries only paging fields, with no user value.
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
import com.alverel.app.main.bean.StoreInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;

public class StoreListPresenter extends BasePresenter<StoreListView> {
    private Context context;
    public StoreListPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Asks for page 1 with page size 10, so at most ten stores come back per call. With no view
     * attached, nothing is sent.
     */
    public void onPageReset(){
        if(getView() == null){
            return;
        }
        Map<String,String> params =  new HashMap<String,String>();
        params.put("currentPage","1");
        params.put("pageSize","10");
        // The paging values are strings, so the JSON carries "currentPage" as "1" and "pageSize"
        // as "10".
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JsonUtils.toJson(params));
        MainApiService mainApiService =  HttpClient.create(MainApiService.class, ApiConfig.BASE_URL);
        mainApiService.listStores(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors only show the exception's message. No view method is called, so there is
                // no view check here.
                ToastUtils.show(e.getMessage());
            }
            @Override
            public void onNext(Object o) {
                // The raw Subscriber gives Object, which is cast to a result wrapping a
                // StoreInfoBean list.
                handleResult((ZMObjectResult<ArrayList<StoreInfoBean>>)o);
            }
            public void handleResult(ZMObjectResult<ArrayList<StoreInfoBean>> zmObjectResult) {
                if(zmObjectResult.getCode() == 0){
                    // The view check sits inside the success branch, so a non-zero code still
                    // produces a toast after the view has detached.
                    if(getView() != null){
                        getView().showStores(zmObjectResult.getData());
                    }
                }else{
                    ToastUtils.show(zmObjectResult.getMessage());
                }
            }
        });
    }
}
