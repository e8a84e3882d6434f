/*
 * Loads orders with status 3 for the supervisorPhone value from UserUtils.getUserInfo(2) through
 * getAssistantCustomerInfo and lets the screen cancel one appointment. The presenter is typed to
 * ServiceOrderView, which must supply showOrders as well as the loading calls. Each request
 * serializes a string map to JSON, runs on the IO scheduler and reports back on the main thread. A
 * successful cancel calls onPageReset, so the list is fetched again.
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

public class PendingOrderPresenter2 extends BasePresenter<ServiceOrderView> {
    public PendingOrderPresenter2(Context context) {
        super(context);
    }

    /**
     * Requests page 1 with page size 100, so one call requests up to 100 orders. It does nothing
     * if no view is attached.
     */
    public void onPageReset(){
        if(getView() == null){
            return;
        }
        getView().showLoading();
        Map<String,String> params =new HashMap<String, String>();
        params.put("currentPage","1");
        params.put("pageSize","100");
        // The status is sent as the string "3", and the phone value is whatever getUserInfo(2)
        // returns.
        params.put("status","3");
        params.put("supervisorPhone", UserUtils.getUserInfo(2));
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JsonUtils.toJson(params));
        MainApiService mainApiService =  HttpClient.create(MainApiService.class, ApiConfig.BASE_URL);
        // The request runs on the IO scheduler. observeOn brings the callbacks to the main thread
        // for the view calls.
        mainApiService.getAssistantCustomerInfo(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any thrown error shows one fixed toast. hideLoading runs only while a view is
                // attached.
                ToastUtils.show("加载失败");
                if(getView() != null){
                    getView().hideLoading();
                }
            }
            @Override
            public void onNext(Object o) {
                // The raw Subscriber delivers Object, so the result is cast to a wrapper around a
                // ServiceOrderBean list.
                handleResult((ZMObjectResult<ArrayList<ServiceOrderBean>>)o);
            }
            public void handleResult(ZMObjectResult<ArrayList<ServiceOrderBean>> zmObjectResult) {
                if(getView() == null){
                    return;
                }
                // Only code 0 updates the list. Other codes toast the server's message.
                if(zmObjectResult.getCode() == 0){
                    getView().showOrders(zmObjectResult.getData());
                }else{
                    ToastUtils.show(zmObjectResult.getMessage());
                }
                getView().hideLoading();
            }
        });
    }

/**
 * Sends the appointment id and the target status as strings, for example id 8 becomes "8". It
 * returns without a request if the view is gone.
 */
public void cancelReservation(int appointmentId,final int toStatus){
    if(getView() == null){
        return;
    }
    getView().showLoading();
    Map<String,String> params =new HashMap<String, String>();
    params.put("status",""+toStatus);
    params.put("id",""+appointmentId);
    RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JsonUtils.toJson(params));
    MainApiService mainApiService =  HttpClient.create(MainApiService.class, ApiConfig.BASE_URL);
    // Same pipeline as the list load, but calls cancelAppointment with the id and status body.
    mainApiService.cancelAppointment(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber(){

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // A failed cancel shows its own fixed toast and clears the loading indicator if the
            // view remains.
            ToastUtils.show("取消预约失败");
            if(getView() != null){
                getView().hideLoading();
            }
        }
        @Override
        public void onNext(Object o) {
            handleResult((ZMObjectResult<String>)o);
        }
        // The returned String payload is ignored. Success is decided by getCode alone.
        public void handleResult(ZMObjectResult<String> zmObjectResult) {
            if(getView() == null){
                return;
            }
            if(zmObjectResult.getCode() == 0){
                ToastUtils.show("取消预约成功");
                // On success onPageReset reloads the status 3 list, so the screen reflects the
                // change.
                onPageReset();
            }else{
                ToastUtils.show(zmObjectResult.getMessage());
            }
            getView().hideLoading();
        }
    });

}
}
