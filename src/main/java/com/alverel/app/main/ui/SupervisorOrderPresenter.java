/*
 * Loads orders with status 4 for the supervisorPhone value from UserUtils.getUserInfo(2) and lets
 * the screen cancel one appointment. Both methods serialize a string map into a JSON body and call
 * MainApiService on the IO scheduler, handling callbacks on the main thread. Each request shows
 * the loading indicator before it starts and hides it when the result or error arrives. A cancel
 * that returns code 0 calls onPageReset, so the status 4 list is requested again.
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

public class SupervisorOrderPresenter extends BasePresenter<SupervisorOrderView> {
    public SupervisorOrderPresenter(Context context) {
        super(context);
    }

    /**
     * Requests page 1 with page size 100, so one call requests up to 100 orders. It returns before
     * any request when no view is attached.
     */
    public void onPageReset(){
        if(getView() == null){
            return;
        }
        getView().showLoading();
       Map<String,String> params =new HashMap<String, String>();
        params.put("currentPage","1");
        params.put("pageSize","100");
        // The status goes out as the string "4", and the phone value as returned by
        // getUserInfo(2).
        params.put("status","4");
        params.put("supervisorPhone",UserUtils.getUserInfo(2));
       RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JsonUtils.toJson(params));
       MainApiService mainApiService =  HttpClient.create(MainApiService.class, ApiConfig.BASE_URL);
       // subscribeOn sends the request to the IO scheduler. observeOn returns each callback to the
       // main thread for the view calls.
       mainApiService.getAssistantCustomerInfo(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // One fixed toast for any error, and hideLoading only if a view is still attached.
                ToastUtils.show("加载失败，请检查网络");
                if(getView() != null){
                    getView().hideLoading();
                }
            }
            @Override
            public void onNext(Object o) {
                // The raw Subscriber yields Object, so it is cast to a result wrapping a
                // ServiceOrderBean list.
                handleResult((ZMObjectResult<ArrayList<ServiceOrderBean>>)o);
            }
            public void handleResult(ZMObjectResult<ArrayList<ServiceOrderBean>> zmObjectResult) {
                // Code 0 passes the fetched list to showOrders. Other codes show the server
                // message instead.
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
     * Sends the appointment id and the new status as strings, so appointmentId 31 and toStatus 6
     * become "31" and "6". No view means no request.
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
        // cancelAppointment uses the same scheduler setup as the list request.
        mainApiService.cancelAppointment(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed cancel shows its own fixed toast and clears loading if the view is
                // still attached.
                ToastUtils.show("取消预约失败，请检查网络");
                if(getView() != null){
                    getView().hideLoading();
                }
            }
            @Override
            public void onNext(Object o) {
                handleResult((ZMObjectResult<String>)o);
            }
            // The String payload is not used. getCode alone decides between reload and message.
            public void handleResult(ZMObjectResult<String> zmObjectResult) {
                if(zmObjectResult.getCode() == 0){
                    ToastUtils.show("取消预约成功");
                    // Reloading through onPageReset makes the screen show the list as the server
                    // now holds it.
                    onPageReset();
                }else{
                    ToastUtils.show(zmObjectResult.getMessage());
                }
                getView().hideLoading();
            }
        });

    }


}
