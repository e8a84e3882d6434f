/*
 * Fetches orders with status 4 for the memberId from UserUtils.getUserInfo(1) through
 * getCustomerAppointments and passes them to MemberOrderView. The request runs on the IO scheduler
 * and its callbacks run on the main thread. showLoading comes before the request, and hideLoading
 * comes after the result or error while a view is still attached. The class has a single method,
 * so the view triggers every reload by calling onPageReset again.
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

public class MemberOrderPresenter extends BasePresenter<MemberOrderView> {
    public MemberOrderPresenter(Context context) {
        super(context);
    }

    /**
     * Requests page 1 with page size 100, so later pages are never asked for. With no view
     * attached, it returns before showing loading or sending anything.
     */
    public void onPageReset(){
        if(getView() == null){
            return;
        }
        getView().showLoading();
        Map<String,String> params =new HashMap<String, String>();
        params.put("currentPage","1");
        params.put("pageSize","100");
        params.put("status","4");
        // Filters by member id rather than by a phone value. The status value and this id both
        // come in as plain strings.
        params.put("memberId", UserUtils.getUserInfo(1));
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JsonUtils.toJson(params));
        MainApiService mainApiService =  HttpClient.create(MainApiService.class, ApiConfig.BASE_URL);
        // Requests use getCustomerAppointments here. The request body is built fresh on every
        // call, so repeated resets send identical JSON.
        mainApiService.getCustomerAppointments(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(getView() == null){
                    return;
                }
                // The toast shows the exception's own message, not fixed text. The early return
                // above skips both the toast and hideLoading once the view is gone.
                ToastUtils.show(e.getMessage());
                getView().hideLoading();
            }
            @Override
            public void onNext(Object o) {
                // The raw Subscriber hands over Object, so the value is cast to a result wrapping
                // a ServiceOrderBean list.
                handleResult((ZMObjectResult<ArrayList<ServiceOrderBean>>)o);
            }
            public void handleResult(ZMObjectResult<ArrayList<ServiceOrderBean>> zmObjectResult) {
                if(getView() == null){
                    return;
                }
                // Code 0 is the only success. It passes getData to showOrders, and any other code
                // only toasts the server's message.
                if(zmObjectResult.getCode() == 0){
                    getView().showOrders(zmObjectResult.getData());
                }else{
                    ToastUtils.show(zmObjectResult.getMessage());
                }
                getView().hideLoading();
            }
        });
    }
}
