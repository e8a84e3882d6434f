/*
 * Runs the SMS sign-in requests: sendSms asks the server to text a code to a phone, and login
 * trades the phone and code for a UserInfo. Both post a JSON body built from a string map through
 * UserApi, and a reply whose code is 0 counts as success. Every callback re-checks getView()
 * because the view may detach while a request is in flight.
 */
package com.alverel.app.common.login;

import android.content.Context;
import android.text.TextUtils;

import com.alverel.app.common.api.UserApi;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmsLoginPresenter extends BasePresenter<SmsLoginView> {
    private Context context;


    public SmsLoginPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void sendSms(String phone){
        if(getView()==null){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The map is serialised to a flat JSON object and posted with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));
        // The call runs on the io scheduler, and observeOn delivers onNext and onError on the main
        // thread, where the view and toasts may be touched.
        HttpClient.createService(UserApi.class, ApiConfig.BASE_URL)
                .sendQuickEntranceSms(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        e.printStackTrace();
                        ToastUtils.show("发送短信失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object; the cast assumes a ZMObjectResult,
                        // and any other type throws ClassCastException.
                        handleSendSmsResult((ZMObjectResult<String>) o);
                    }

                    public void handleSendSmsResult(ZMObjectResult<String> result){
                        if(getView()==null){
                            return;
                        }
                        // Any non-zero code gets the same fixed toast as a network error, and the
                        // server's message is not shown.
                        if(result.getCode()==0){
                            getView().onSmsSent();
                        }else{
                            ToastUtils.show("发送短信失败");
                        }
                    }
                });
    }

    public void login(String phone,String smsCode){
        if (getView() == null) {
            return;
        }
        // This spinner is hidden again either in onError or at the end of handleLoginResult, on
        // both of its branches.
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        // channel and store are fixed values sent with every login request.
        params.put("channel", "4");
        params.put("store", "4120616809470763299");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));

        HttpClient.createService(UserApi.class, ApiConfig.BASE_URL)
                .quickEntrance(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        e.printStackTrace();
                        ToastUtils.show("登录失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleLoginResult((ZMObjectResult<UserInfo>) o);
                    }

                    public void handleLoginResult(ZMObjectResult<UserInfo> result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            // These are stored before the view is told, so showLoginSuccess can
                            // already read the user through UserUtils. A success result must carry
                            // non-null data, which is read three times.
                            UserUtils.saveUserInfo(result.getData());
                            UserUtils.setLogin(true);
                            getView().showLoginSuccess(result.getData());
                            // This flag is written after showLoginSuccess returns; a supervisor
                            // value of 1 sets it and any other value clears it.
                            if(result.getData().getSupervisor()==1){
                                UserUtils.setSupervisor(true);
                            }else{
                                UserUtils.setSupervisor(false);
                            }
                        } else {
                            // A failure with an empty or null message shows no toast; only the
                            // spinner is hidden.
                            if (!TextUtils.isEmpty(result.getMessage())) {
                                ToastUtils.show(result.getMessage());
                            }
                        }
                        getView().hideLoading();
                    }
                });
    }
}
