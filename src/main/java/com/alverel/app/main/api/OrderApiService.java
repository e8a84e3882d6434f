package com.alverel.app.main.api;

import com.alibaba.fastjson.JSONObject;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.main.bean.AfterSoldOrderDTO;
import com.alverel.app.main.bean.CaluculaterPriceServiceBodyData;
import com.alverel.app.main.bean.OrderConfirmResultBean;
import com.alverel.app.main.bean.OrderDetailBean;
import com.alverel.app.main.bean.OrderListBean;
import com.alverel.app.main.bean.OrderShipmentDTO;
import com.alverel.app.main.bean.RefundDTO;
import com.alverel.app.main.bean.RefundDetailDTO;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * @Description: 订单相关接口服务
 */
public interface OrderApiService {

    /** 创建订单 */
    @POST("order/createOrder")
    Observable<ZMObjectResult<OrderConfirmResultBean>> createOrder(@Body RequestBody body);

    /** 获取订单列表 */
    @POST("order/baselistForShow")
    Observable<ZMObjectResult<List<OrderListBean>>> listOrdersForShow(@Body RequestBody body);

    /** 获取订单详情 */
    @POST("order/order-item/{orderNo}")
    Observable<ZMObjectResult<OrderDetailBean>> getOrderItemDetail(@Path("orderNo") String orderNo);

    /** 获取物流追踪历史 */
    @GET("order/order-shipment/logistics/history/{orderId}")
    Observable<ZMObjectResult<OrderShipmentDTO>> getLogisticsHistory(@Path("orderId") String orderId);

    /** 取消订单 */
    @GET("order/orders/cancle/{orderId}")
    Observable<ZMObjectResult<String>> cancelOrder(@Path("orderId") String orderId);

    /** 确认收货 */
    @POST("order/online/buyerAccept")
    Observable<ZMObjectResult<String>> confirmBuyerAccept(@Body RequestBody body);

    /** 取消已支付订单 */
    @GET("order/paidcancle/{orderId}")
    Observable<ZMObjectResult<String>> cancelPaidOrder(@Path("orderId") String orderId);

    /** 创建售后单 */
    @POST("order/post-sale-order/create")
    Observable<ZMObjectResult<AfterSoldOrderDTO>> createAfterSaleOrder(@Body RequestBody body);

    /** 查询订单计算金额 */
    @POST("order/price/queryOrderPrice")
    Observable<ZMObjectResult<CaluculaterPriceServiceBodyData>> queryOrderPrice(@Body JSONObject body);

    // ── 退款相关 ─────────────────────────────────────────────────────────

    /** 申请退款 */
    @POST("api/pay/refund")
    Observable<ZMObjectResult<RefundDTO>> requestRefund(@Body RequestBody body);

    /** 查询退款状态 */
    @POST("api/pay/refund/status")
    Observable<ZMObjectResult<RefundDetailDTO>> getRefundStatus(@Body RequestBody body);

}
