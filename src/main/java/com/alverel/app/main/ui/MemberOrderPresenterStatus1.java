/*
 * Fetches orders with status 1 for the memberId from UserUtils.getUserInfo(1) and lets the screen
 * cancel one appointment. Both methods serialize a string map into a JSON body, run the
 * MainApiService call on the IO scheduler and handle the callbacks on the main thread. The
 * attached MemberOrderViewStatus1 gets showLoading before each request, and hideLoading after the
 * response or error. A cancel that returns code 0 calls onPageReset, so the list is refetched from
 * the server.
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

public class MemberOrderPresenterStatus1 extends BasePresenter<MemberOrderViewStatus1> {
    public MemberOrderPresenterStatus1(Context context) {
        super(context);
    }

    /**
     * Asks for the first page with page size 100, so one call requests up to 100 orders. It
     * returns immediately when no view is attached.
     */
    public void onPageReset(){
        if(getView() == null){
            return;
        }
        getView().showLoading();
       Map<String,String> params =new HashMap<String, String>();
        params.put("currentPage","1");
        params.put("pageSize","100");
        // The status value is sent as the string "1", and memberId comes from getUserInfo(1).
        params.put("status","1");
        params.put("memberId", UserUtils.getUserInfo(1));
       RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JsonUtils.toJson(params));
       MainApiService mainApiService =  HttpClient.create(MainApiService.class, ApiConfig.BASE_URL);
       // subscribeOn keeps the request off the main thread. observeOn returns the callbacks to it,
       // where the view may be touched.
       mainApiService.getCustomerAppointments(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error gives the same fixed toast. hideLoading runs only if the view is still
                // attached.
                ToastUtils.show("网络请求失败");
                if(getView() != null){
                    getView().hideLoading();
                }
            }
            @Override
            public void onNext(Object o) {
                handleResult((ZMObjectResult<ArrayList<ServiceOrderBean>>)o);
            }
            // Called from onNext after the cast. It returns at once if the view detached while the
            // request was running.
            public void handleResult(ZMObjectResult<ArrayList<ServiceOrderBean>> zmObjectResult) {
                if(getView() == null){
                    return;
                }
                // Code 0 hands the order list to showOrders. Any other code toasts the server
                // message and keeps the old list on screen.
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
     * Builds a body with "status" and "id" as strings, so appointmentId 17 and toStatus 3 are sent
     * as "17" and "3". No request is made without a view.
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
        // Uses cancelAppointment with the same threading as the list request.
        mainApiService.cancelAppointment(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure here shows the same fixed toast text as a failed list load.
                ToastUtils.show("网络请求失败");
                if(getView() != null){
                    getView().hideLoading();
                }
            }
            @Override
            public void onNext(Object o) {
                handleResult((ZMObjectResult<String>)o);
            }
            // The String payload is not read. Only the code and the message matter for a cancel.
            public void handleResult(ZMObjectResult<String> zmObjectResult) {
                if(getView() == null){
                    return;
                }
                if(zmObjectResult.getCode() == 0){
                    ToastUtils.show("取消预约成功");
                    // On success the list is reloaded through onPageReset, so the cancelled entry
                    // is shown as the server now reports it.
                    onPageReset();
                }else{
                    ToastUtils.show(zmObjectResult.getMessage());
                }
                getView().hideLoading();
            }
        });

    }


}
