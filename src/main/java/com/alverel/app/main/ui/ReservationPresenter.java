/*
 * Turns a chosen date, a service project and a remark into an addAppointment request, and reports
 * success to ReservationView. submitReservation reads the member's id, mobile and name from
 * UserUtils and the project and store ids from the ServiceListBean. It puts them all in a string
 * map that is serialized to JSON. The call runs on the IO scheduler and its callbacks run on the
 * main thread. The loading indicator brackets the request.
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
import com.alverel.app.main.bean.ServiceListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;

public class ReservationPresenter extends BasePresenter<ReservationView> {
    public ReservationPresenter(Context context) {
        super(context);
    }

    /**
     * Formats as a four-digit year, a two-digit month and a two-digit day joined by hyphens, using
     * the default locale and time zone. A new SimpleDateFormat is built on every call, so no
     * formatter instance is shared between threads.
     */
    public String formatDate(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * reservationDate is sent unchanged as "reservationTime", and formatDate gives a yyyy-MM-dd
     * string suited to it. projectBean must not be null, because its id and store are read
     * directly. It returns without a request when no view is attached.
     */
    public void submitReservation(String reservationDate
            ,ServiceListBean projectBean,String remark){
        if(getView() == null){
            return;
        }
        getView().showLoading();
        Map<String,String > params =new HashMap<>();
        // The member id uses getUserInfo(0), and the mobile number uses getUserInfo(2). The name
        // comes from the user object itself.
        params.put("memberId",UserUtils.getUserInfo(0));
        params.put("memberMobile",UserUtils.getUserInfo(2));
        params.put("memberName",UserUtils.getUser().getName());
        // ""+ turns the project id and store into text, so an id of 7 is sent as "7" and the map
        // stays String to String.
        params.put("projectId",""+projectBean.getId());
        params.put("remark",remark);
        params.put("storeId",""+projectBean.getStore());
        params.put("reservationTime",reservationDate);
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JsonUtils.toJson(params));
        MainApiService mainApiService =  HttpClient.create(MainApiService.class, ApiConfig.BASE_URL);
        // addAppointment runs on the IO scheduler, and its result comes back on the main thread.
        mainApiService.addAppointment(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                // Any error clears the loading indicator and shows one fixed toast.
                ToastUtils.show("预约失败，请检查网络");
            }
            @Override
            public void onNext(Object o) {
                handleResult((ZMObjectResult<String>)o);
            }
            public void handleResult(ZMObjectResult<String> zmObjectResult) {
                // Code 0 triggers onReserveSuccess. Any other code shows the server's message.
                // Either way hideLoading follows.
                if(zmObjectResult.getCode() == 0){
                    getView().onReserveSuccess();
                }else{
                    ToastUtils.show(zmObjectResult.getMessage());
                }
                getView().hideLoading();
            }
        });
    }

}
