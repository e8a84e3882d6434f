package com.alverel.app.main.api;

import com.alibaba.fastjson.JSONObject;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.main.bean.CouponInfoBean;
import com.alverel.app.main.bean.CouponInfoData;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @Description: 优惠券相关接口服务
 */
public interface CouponApiService {

    /** 获取优惠券列表 */
    @POST("api/promotion/member/info")
    Observable<ZMObjectResult<ArrayList<CouponInfoBean>>> getMemberCoupons(@Body RequestBody body);

    /** 查询优惠券信息 */
    @POST("api/promotion/member/product/info")
    Observable<ZMObjectResult<CouponInfoData>> getCouponProductInfo(@Body JSONObject body);

}
