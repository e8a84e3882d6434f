package com.alverel.app.main.api;

import com.alibaba.fastjson.JSONObject;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.main.bean.RecipientsAddressBean;
import com.alverel.app.main.bean.ShoppingCartListBody;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.af;

import retrofit2.b.a_2;
import retrofit2.b.b;
import retrofit2.b.f;
import retrofit2.b.h;
import retrofit2.b.o;
import retrofit2.b.p;
import retrofit2.b.s;
import retrofit2.b.u;

import rx.e_2;

/**
 * @Description: 购物车 + 收货地址 + 用户信息 接口
 */
public interface AddressCartApiService {

    // ── 购物车 ──────────────────────────────────────────────────────

    @f(a = "cart/list")
    e_2<ZMObjectResult<ShoppingCartListBody>> listCart(@u Map<String, String> params);

    /**
     * Every cart change returns a ShoppingCartListBody, the same type listCart returns.
     */
    @p(a = "cart/check")
    e_2<ZMObjectResult<ShoppingCartListBody>> checkCartItem(@a_2 af body);

    /**
     * The body here is a JSONObject, not an af as in checkCartItem.
     */
    @p(a = "cart/check/all")
    e_2<ZMObjectResult<ShoppingCartListBody>> checkAllCart(@a_2 JSONObject body);

    @p(a = "cart/num")
    e_2<ZMObjectResult<ShoppingCartListBody>> updateCartNum(@a_2 JSONObject body);

    /**
     * Removal carries its selection in a JSON body rather than in the path as address deletion
     * does, with the method given as the string "DELETE".
     */
    @h(a = "DELETE", b = "cart/delete", c = true)
    e_2<ZMObjectResult<ShoppingCartListBody>> deleteCartItem(@a_2 JSONObject body);

    // ── 收货地址 ─────────────────────────────────────────────────────

    @f(a = "address/list")
    e_2<ZMObjectResult<ArrayList<RecipientsAddressBean>>> listAddresses(@u Map<String, String> params);

    @o(a = "address/add")
    e_2<ZMObjectResult<String>> addAddress(@a_2 af body);

    @p(a = "address/update")
    e_2<ZMObjectResult<String>> updateAddress(@a_2 af body);

    /**
     * The "addressId" name must stay equal to the {addressId} placeholder; this id is an int,
     * unlike the String ids used for members.
     */
    @b(a = "address/delete/{addressId}")
    e_2<ZMObjectResult<String>> deleteAddress(@s(a = "addressId") int addressId);

    @p(a = "address/default")
    e_2<ZMObjectResult<String>> setDefaultAddress(@a_2 af body);

    @p(a = "address/cancel/default")
    e_2<ZMObjectResult<String>> cancelDefaultAddress(@a_2 af body);

    // ── 用户信息 ──────────────────────────────────────────────────────

    @f(a = "member/basicinfo/{id}")
    e_2<ZMObjectResult<UserInfo>> getUserInfo(@s(a = "id") String customerId);

    @p(a = "member/valet-modify")
    e_2<ZMObjectResult<UserInfo>> modifyMemberValet(@a_2 af body);

}
