package com.alverel.app.main.api;

import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.main.bean.GoodsInfoBean;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @Description: 商品相关接口服务
 */
public interface GoodsApiService {

    /** 获取商品列表 */
    @POST("goods/show/list")
    Observable<ZMObjectResult<ArrayList<GoodsInfoBean>>> listGoods(@Body RequestBody body);

}
