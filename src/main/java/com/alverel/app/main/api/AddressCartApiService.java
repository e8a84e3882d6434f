/*
 * Declares the Retrofit endpoints for the shopping cart, shipping addresses and member info. Each
 * method returns an RxJava Observable that wraps the server reply in ZMObjectResult, and the
 * request is sent only when it is subscribed. Every cart call returns a ShoppingCartListBody,
 * while the address write calls return only a string result.
 */
package com.alverel.app.main.api;

import com.alibaba.fastjson.JSONObject;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.main.bean.RecipientsAddressBean;
import com.alverel.app.main.bean.ShoppingCartListBody;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * @Description: 购物车 + 收货地址 + 用户信息 接口
 */
public interface AddressCartApiService {

    // ── 购物车 ──────────────────────────────────────────────────────

    @GET("cart/list")
    Observable<ZMObjectResult<ShoppingCartListBody>> listCart(@QueryMap Map<String, String> params);

    /**
     * A RequestBody parameter is passed through without a converter, so the caller must set its
     * media type and content.
     */
    @PUT("cart/check")
    Observable<ZMObjectResult<ShoppingCartListBody>> checkCartItem(@Body RequestBody body);

    /**
     * The body here is a JSONObject, not a RequestBody as in checkCartItem.
     */
    @PUT("cart/check/all")
    Observable<ZMObjectResult<ShoppingCartListBody>> checkAllCart(@Body JSONObject body);

    @PUT("cart/num")
    Observable<ZMObjectResult<ShoppingCartListBody>> updateCartNum(@Body JSONObject body);

    @HTTP(method = "DELETE", path = "cart/delete", hasBody = true)
    Observable<ZMObjectResult<ShoppingCartListBody>> deleteCartItem(@Body JSONObject body);

    // ── 收货地址 ─────────────────────────────────────────────────────

    @GET("address/list")
    Observable<ZMObjectResult<ArrayList<RecipientsAddressBean>>> listAddresses(@QueryMap Map<String, String> params);

    @POST("address/add")
    Observable<ZMObjectResult<String>> addAddress(@Body RequestBody body);

    @PUT("address/update")
    Observable<ZMObjectResult<String>> updateAddress(@Body RequestBody body);

    /**
     * The id is put into the URL path, so an addressId of 42 requests "address/delete/42" with no
     * body.
     */
    @DELETE("address/delete/{addressId}")
    Observable<ZMObjectResult<String>> deleteAddress(@Path("addressId") int addressId);

    @PUT("address/default")
    Observable<ZMObjectResult<String>> setDefaultAddress(@Body RequestBody body);

    @PUT("address/cancel/default")
    Observable<ZMObjectResult<String>> cancelDefaultAddress(@Body RequestBody body);

    // ── 用户信息 ──────────────────────────────────────────────────────

    @GET("member/basicinfo/{id}")
    Observable<ZMObjectResult<UserInfo>> getUserInfo(@Path("id") String customerId);

    /**
     * This call returns a UserInfo, the same type as getUserInfo, rather than a plain string.
     */
    @PUT("member/valet-modify")
    Observable<ZMObjectResult<UserInfo>> modifyMemberValet(@Body RequestBody body);

}
