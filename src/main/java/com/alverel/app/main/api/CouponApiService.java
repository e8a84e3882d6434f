package com.alverel.app.main.api;

import com.alibaba.fastjson.JSONObject;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.main.bean.CouponInfoBean;
import com.alverel.app.main.bean.CouponInfoData;

import java.util.ArrayList;

import okhttp3.af;

import retrofit2.b.o;

import rx.e_2;

/**
 * @Description: 优惠券相关接口服务
 */
public interface CouponApiService {

    /** 获取优惠券列表 */
    @o(a = "api/promotion/member/info")
    e_2<ZMObjectResult<ArrayList<CouponInfoBean>>> getMemberCoupons(@retrofit2.b.a_2 af body);

    /** 查询优惠券信息 */
    @o(a = "api/promotion/member/product/info")
    e_2<ZMObjectResult<CouponInfoData>> getCouponProductInfo(@retrofit2.b.a_2 JSONObject body);

}
