package com.alverel.app.main.api;

import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.main.bean.GoodsInfoBean;

import java.util.ArrayList;

import okhttp3.af;

import retrofit2.b.o;

import rx.e_2;

/**
 * @Description: 商品相关接口服务
 */
public interface GoodsApiService {

    /** 获取商品列表 */
    @o(a = "goods/show/list")
    e_2<ZMObjectResult<ArrayList<GoodsInfoBean>>> listGoods(@retrofit2.b.a_2 af body);

}
