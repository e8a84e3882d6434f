package com.alverel.app.main.api;

import com.alverel.app.bean.PayCreateResultBean;
import com.alverel.app.framework.apiresult.ZMObjectResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @Description: 支付相关接口服务
 */
public interface PaymentApiService {

    /** 创建支付 */
    @POST("api/pay/payment")
    Observable<ZMObjectResult<PayCreateResultBean>> createPayment(@Body RequestBody body);

}
