package com.alverel.app.main.api;

import com.alverel.app.bean.PayCreateResultBean;
import com.alverel.app.framework.apiresult.ZMObjectResult;

import okhttp3.af;

import retrofit2.b.o;

import rx.e_2;

/**
 * @Description: 支付相关接口服务
 */
public interface PaymentApiService {

    /** 创建支付 */
    @o(a = "api/pay/payment")
    e_2<ZMObjectResult<PayCreateResultBean>> createPayment(@retrofit2.b.a_2 af body);

}
