/*
 * Declares the mall server's endpoints as a Retrofit interface: get() builds an implementation,
 * member() supplies the memberId query value, and each method returns an RxJava Observable that
 * sends its request only once subscribed, which the presenters do through ApiCall. GET methods
 * carry their arguments as query parameters; POST methods add a body that Retrofit's configured
 * converter serialises, either a typed request bean or a free-form Map. Paths are relative, so
 * they resolve under ApiConfig.BASE_URL.
 */
package com.alverel.app.mall.api;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mall.ui.mall.bean.TRTJKApiBannerRequestBean;
import com.alverel.app.mall.ui.mall.model.BannerInfo;
import com.alverel.app.mall.ui.mall.model.GoodsCategoryInfo;
import com.alverel.app.mall.ui.mall.model.GoodsDetailInfo;
import com.alverel.app.mall.ui.mall.model.GoodsDetailParam;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterParam;
import com.alverel.app.mall.ui.mall.model.MallIndexGoodsResult;
import com.alverel.app.mall.ui.mall.model.MallIndexInfo;
import com.alverel.app.mall.ui.order.bean.GoodSearchHistoryWordBean;
import com.alverel.app.mall.data.CouponBean;
import com.alverel.app.mall.data.VatInvoiceBean;
import com.alverel.app.mall.ui.comment.bean.GoodEvaluateParm;
import com.alverel.app.mall.ui.order.bean.CustomerServiceRefundRequestParam;
import com.alverel.app.mall.ui.order.bean.RefundOrderDetailBean;
import com.alverel.app.mall.ui.order.bean.OrderCancelRequestParam;
import com.alverel.app.mall.ui.order.bean.OrderDetailBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderExpressDetailBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderFromShoppingCartRetBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.UnreceiveOrderRefundRequestParam;
import com.alverel.app.mall.ui.order.bean.WaitPayLeftTimeBean;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderConfirmShopListRequestParam;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderWaitPayRequestBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiResultOrderServiceBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiResultShopListBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiServiceOrderPreRequestParm;
import com.alverel.app.mall.ui.orderaddress.bean.MallAPIResultProvinceBean;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiAddNewRecipientRequestBean;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiResultRecipientsAddressBean;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiUpdateRecipientRequestBean;
import com.alverel.app.mall.ui.product.bean.BrandBean;
import com.alverel.app.mall.ui.product.bean.RepertoryInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.GoodsDetailPageInstantBuyParam;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartAddParam;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartAddResultInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartBean;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartChangeAmountParam;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartChangeAmountResultInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartCountInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartDeleteResultInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.ShoppingCartCreateOrderParam;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The mall's server (ApiConfig.BASE_URL + "mall/..."): answers are AliObjectResult /
 * AliListResult (rspCd "00000" = success, prices in cents). Every call names the signed-in member
 * (memberId).
 */
public interface MallApi {

    // ── browse ──
    @POST("mall/banner/list")
    Observable<AliListResult<BannerInfo>> listBanners(@Query("memberId") String memberId, @Body TRTJKApiBannerRequestBean body);

    /**
     * The mall home page data comes back as one object.
     */
    @GET("mall/index")
    Observable<AliObjectResult<MallIndexInfo>> getMallIndex(@Query("memberId") String memberId);

    @GET("mall/category/list")
    Observable<AliListResult<GoodsCategoryInfo>> listCategories(@Query("memberId") String memberId, @Query("type") String type);

    /**
     * Suggested words for the search screen, loaded by GoodSearchPresenter.
     */
    @GET("mall/search/hotwords")
    Observable<AliListResult<GoodSearchHistoryWordBean>> listHotWords(@Query("memberId") String memberId);

    /**
     * Brand choices for the goods filter, loaded by GoodsFilterPresenter.
     */
    @GET("mall/brand/list")
    Observable<AliListResult<BrandBean>> listBrands(@Query("memberId") String memberId);

    /**
     * GoodsFilterPresenter writes the page number into the param before each call.
     */
    @POST("mall/goods/list")
    Observable<AliObjectResult<GoodsListFilterInfo>> listGoods(@Query("memberId") String memberId, @Body GoodsListFilterParam body);

    /**
     * Same path as listGoods, but the body is a free-form Map and the answer is read into
     * MallIndexGoodsResult instead.
     */
    @POST("mall/goods/list")
    Observable<AliObjectResult<MallIndexGoodsResult>> listTagGoods(@Query("memberId") String memberId, @Body Map<String, Object> body);

    // ── product detail ──
    @POST("mall/goods/detail")
    Observable<AliObjectResult<GoodsDetailInfo>> getGoodsDetail(@Query("memberId") String memberId, @Body GoodsDetailParam body);

    /**
     * Stock for one SKU at one store; both ids go as integer query values.
     */
    @GET("mall/goods/repertory")
    Observable<AliObjectResult<RepertoryInfo>> getRepertory(@Query("memberId") String memberId, @Query("storeId") int storeId,
                                                            @Query("skuId") int skuId);

    /**
     * Answers with the same bean type as settleCart and selectCoupon.
     */
    @POST("mall/order/instant")
    Observable<AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean>> instantBuy(@Query("memberId") String memberId,
                                                                                     @Body GoodsDetailPageInstantBuyParam body);

    // ── cart ──
    @GET("mall/cart/count")
    Observable<AliObjectResult<ShopCartCountInfo>> getCartCount(@Query("memberId") String memberId);

    /**
     * GoodsFilterPresenter forwards this answer to its view without an ok check.
     */
    @POST("mall/cart/add")
    Observable<AliObjectResult<ShopCartAddResultInfo>> addToCart(@Query("memberId") String memberId, @Body ShopCartAddParam body);

    /**
     * The member's whole cart in one list; there are no paging parameters.
     */
    @GET("mall/cart/list")
    Observable<AliListResult<ShopCartBean>> listCart(@Query("memberId") String memberId);

    /**
     * Changes one cart line's quantity as described by the param.
     */
    @POST("mall/cart/amount")
    Observable<AliObjectResult<ShopCartChangeAmountResultInfo>> changeCartAmount(@Query("memberId") String memberId,
                                                                                 @Body ShopCartChangeAmountParam body);

    /**
     * Map bodies like this one get no compile-time check on their keys, so a misspelled key shows
     * up only in the server's answer.
     */
    @POST("mall/cart/delete")
    Observable<AliObjectResult<ShopCartDeleteResultInfo>> deleteCartGoods(@Query("memberId") String memberId,
                                                                          @Body Map<String, Object> body);

    /**
     * AliObjectResult<Object>: only the status fields are of use, the data is left untyped.
     */
    @POST("mall/favorite/add")
    Observable<AliObjectResult<Object>> addFavorite(@Query("memberId") String memberId, @Body Map<String, Object> body);

    /**
     * Settling the cart answers with the same bean type as instantBuy.
     */
    @POST("mall/cart/settle")
    Observable<AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean>> settleCart(@Query("memberId") String memberId,
                                                                                     @Body ShoppingCartCreateOrderParam body);

    // ── order confirm ──
    @POST("mall/order/coupon")
    Observable<AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean>> selectCoupon(@Query("memberId") String memberId,
                                                                                       @Body Map<String, Object> body);

    /**
     * The answer bean is the same type payOrder returns.
     */
    @POST("mall/order/create")
    Observable<AliObjectResult<TRTJKApiOrderCreateResponseBean>> createOrder(@Query("memberId") String memberId,
                                                                             @Body TRTJKApiOrderWaitPayRequestBean body);

    /**
     * Service orders have their own path, request bean and answer type.
     */
    @POST("mall/service-order/create")
    Observable<AliObjectResult<TRTJKApiResultOrderServiceBean>> createServiceOrder(@Query("memberId") String memberId,
                                                                                   @Body TRTJKApiServiceOrderPreRequestParm body);

    /**
     * The shops come back as a list result for the filters in the param.
     */
    @POST("mall/shop/list")
    Observable<AliListResult<TRTJKApiResultShopListBean>> listPickupShops(@Query("memberId") String memberId,
                                                                          @Body TRTJKApiOrderConfirmShopListRequestParam body);

    /**
     * No argument but the member, so the server picks which saved details to return.
     */
    @GET("mall/invoice/vat")
    Observable<AliObjectResult<VatInvoiceBean>> getVatInvoice(@Query("memberId") String memberId);

    // ── addresses ──
    @GET("mall/address/list")
    Observable<AliListResult<TRTJKApiResultRecipientsAddressBean>> listAddresses(@Query("memberId") String memberId);

    /**
     * One address object, not a list.
     */
    @GET("mall/address/default")
    Observable<AliObjectResult<TRTJKApiResultRecipientsAddressBean>> getDefaultAddress(@Query("memberId") String memberId);

    /**
     * Add and update take different beans; both answer with untyped data.
     */
    @POST("mall/address/add")
    Observable<AliObjectResult<Object>> addAddress(@Query("memberId") String memberId, @Body TRTJKApiAddNewRecipientRequestBean body);

    @POST("mall/address/update")
    Observable<AliObjectResult<Object>> updateAddress(@Query("memberId") String memberId, @Body TRTJKApiUpdateRecipientRequestBean body);

    @POST("mall/address/delete")
    Observable<AliObjectResult<Object>> deleteAddress(@Query("memberId") String memberId, @Body Map<String, Object> body);

    /**
     * The areas come back as a list of province beans.
     */
    @GET("mall/area/list")
    Observable<AliListResult<MallAPIResultProvinceBean>> listAreas(@Query("memberId") String memberId);

    // ── orders ──
    @POST("mall/order/list")
    Observable<AliObjectResult<TRTJKApiMallOrderRecordBean>> listOrders(@Query("memberId") String memberId, @Body Map<String, Object> body);

    /**
     * orderId goes as a String here but as an int in getWaitPayTime and getExpress, so callers
     * convert per endpoint.
     */
    @GET("mall/order/detail")
    Observable<AliObjectResult<OrderDetailBean>> getOrderDetail(@Query("memberId") String memberId, @Query("id") String orderId);

    /**
     * Time left to pay for one order, looked up by int id.
     */
    @GET("mall/order/waitpay")
    Observable<AliObjectResult<WaitPayLeftTimeBean>> getWaitPayTime(@Query("memberId") String memberId, @Query("id") int orderId);

    /**
     * Paying an existing order answers with the same bean type as createOrder.
     */
    @POST("mall/order/pay")
    Observable<AliObjectResult<TRTJKApiOrderCreateResponseBean>> payOrder(@Query("memberId") String memberId, @Body Map<String, Object> body);

    /**
     * Cancelling takes a typed bean; refundOrder takes a different one.
     */
    @POST("mall/order/cancel")
    Observable<AliObjectResult<Object>> cancelOrder(@Query("memberId") String memberId, @Body OrderCancelRequestParam body);

    @POST("mall/order/refund")
    Observable<AliObjectResult<Object>> refundOrder(@Query("memberId") String memberId, @Body UnreceiveOrderRefundRequestParam body);

    @POST("mall/order/receive")
    Observable<AliObjectResult<Object>> confirmReceipt(@Query("memberId") String memberId, @Body Map<String, Object> body);

    @POST("mall/order/delete")
    Observable<AliObjectResult<Object>> deleteOrder(@Query("memberId") String memberId, @Body Map<String, Object> body);

    @POST("mall/order/buyagain")
    Observable<AliObjectResult<Object>> buyAgain(@Query("memberId") String memberId, @Body Map<String, Object> body);

    /**
     * Delivery details for one order, looked up by int id.
     */
    @GET("mall/order/express")
    Observable<AliObjectResult<TRTJKApiMallOrderExpressDetailBean>> getExpress(@Query("memberId") String memberId, @Query("id") int orderId);

    /**
     * The reason list depends on the type string sent.
     */
    @GET("mall/refund/reasons")
    Observable<AliListResult<RefundResonBean>> listRefundReasons(@Query("memberId") String memberId, @Query("type") String type);

    // ── refunds ──
    @POST("mall/refund/list")
    Observable<AliObjectResult<CustomerServiceRefundRequestParam>> listRefunds(@Query("memberId") String memberId,
                                                                               @Body Map<String, Object> body);

    /**
     * Refund application with a Map body; the answer carries status only.
     */
    @POST("mall/refund/apply")
    Observable<AliObjectResult<Object>> applyRefund(@Query("memberId") String memberId, @Body Map<String, Object> body);

    /**
     * Looked up by String id, as in getOrderDetail.
     */
    @GET("mall/refund/detail")
    Observable<AliObjectResult<RefundOrderDetailBean>> getRefundDetail(@Query("memberId") String memberId, @Query("id") String orderId);

    @POST("mall/refund/express")
    Observable<AliObjectResult<Object>> sendRefundExpress(@Query("memberId") String memberId, @Body Map<String, Object> body);

    // ── evaluations, coupons ──
    @POST("mall/evaluation/submit")
    Observable<AliObjectResult<Object>> submitEvaluation(@Query("memberId") String memberId, @Body GoodEvaluateParm body);

    /**
     * status is one of the strings the coupon presenters send: NOT_USED, USED or EXPIRED.
     */
    @GET("mall/coupon/list")
    Observable<AliListResult<CouponBean>> listCoupons(@Query("memberId") String memberId, @Query("status") String status);

    /**
     * Asks HttpClient for a service bound to ApiConfig.BASE_URL; presenters call this for each
     * request.
     */
    static MallApi get() {
        return HttpClient.createService(MallApi.class, ApiConfig.BASE_URL);
    }

    /** The signed-in member's id ("" when nobody is signed in: the server then refuses). */
    static String member() {
        // Read anew on each call, so a request built after sign-in or sign-out carries the current
        // id.
        return UserUtils.getUserInfo(1);
    }
}
