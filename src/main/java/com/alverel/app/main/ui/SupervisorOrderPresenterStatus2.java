/*
 * Loads orders with status 2 for the supervisorPhone value from UserUtils.getUserInfo(2) and lets
 * the screen cancel an appointment. Each method builds a string map, serializes it to JSON and
 * calls MainApiService on the IO scheduler, with callbacks on the main thread.
 * SupervisorOrderViewStatus2 gets showLoading before each call and hideLoading after the response
 * or error. A cancel with code 0 calls onPageReset to fetch the status 2 list again.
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

public class SupervisorOrderPresenterStatus2 extends BasePresenter<SupervisorOrderViewStatus2> {
    public SupervisorOrderPresenterStatus2(Context context) {
        super(context);
    }

    /**
     * Asks for page 1 with page size 100, so one call requests up to 100 orders. Nothing is sent
     * while no view is attached.
     */
    public void onPageReset(){
        if(getView() == null){
            return;
        }
        getView().showLoading();
       Map<String,String> params =new HashMap<String, String>();
        params.put("currentPage","1");
        params.put("pageSize","100");
        // The status goes out as the string "2", with the phone value from getUserInfo(2).
        params.put("status","2");
        params.put("supervisorPhone", UserUtils.getUserInfo(2));
       RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JsonUtils.toJson(params));
       MainApiService mainApiService =  HttpClient.create(MainApiService.class, ApiConfig.BASE_URL);
       // The request runs on the IO scheduler. observeOn moves the callbacks to the main thread,
       // where the view is updated.
       mainApiService.getAssistantCustomerInfo(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any thrown error shows one fixed toast before hideLoading.
                ToastUtils.show("加载失败");
                getView().hideLoading();
            }
            @Override
            public void onNext(Object o) {
                // onNext receives Object from the raw Subscriber and casts it to a result wrapping
                // a ServiceOrderBean list.
                handleResult((ZMObjectResult<ArrayList<ServiceOrderBean>>)o);
            }
            public void handleResult(ZMObjectResult<ArrayList<ServiceOrderBean>> zmObjectResult) {
                // Only code 0 hands the list to showOrders. Any other code shows the server's
                // message.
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
     * Sends id and status as strings, so appointmentId 12 and toStatus 5 are sent as "12" and "5".
     * It returns early without a view.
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
        // Same threading as the list load, calling cancelAppointment.
        mainApiService.cancelAppointment(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed cancel shows its own fixed toast and then clears the loading indicator.
                ToastUtils.show("取消预约失败");
                getView().hideLoading();
            }
            @Override
            public void onNext(Object o) {
                handleResult((ZMObjectResult<String>)o);
            }
            // The String payload is ignored. Only the code and the message are read.
            public void handleResult(ZMObjectResult<String> zmObjectResult) {
                if(zmObjectResult.getCode() == 0){
                    ToastUtils.show("取消预约成功");
                    // A successful cancel reloads the list through onPageReset so the change shows
                    // on screen.
                    onPageReset();
                }else{
                    ToastUtils.show(zmObjectResult.getMessage());
                }
                getView().hideLoading();
            }
        });

    }


}
