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

import okhttp3.af;

import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.s;

import rx.e_2;

/**
 * @Description: 订单相关接口服务
 */
public interface OrderApiService {

    /** 创建订单 */
    @o(a = "order/createOrder")
    e_2<ZMObjectResult<OrderConfirmResultBean>> createOrder(@retrofit2.b.a_2 af body);

    /** 获取订单列表 */
    @o(a = "order/baselistForShow")
    e_2<ZMObjectResult<List<OrderListBean>>> listOrdersForShow(@retrofit2.b.a_2 af body);

    /** 获取订单详情 */
    @o(a = "order/order-item/{orderNo}")
    e_2<ZMObjectResult<OrderDetailBean>> getOrderItemDetail(@s(a = "orderNo") String orderNo);

    /** 获取物流追踪历史 */
    @f(a = "order/order-shipment/logistics/history/{orderId}")
    e_2<ZMObjectResult<OrderShipmentDTO>> getLogisticsHistory(@s(a = "orderId") String orderId);

    /** 取消订单 */
    @f(a = "order/orders/cancle/{orderId}")
    e_2<ZMObjectResult<String>> cancelOrder(@s(a = "orderId") String orderId);

    /** 确认收货 */
    @o(a = "order/online/buyerAccept")
    e_2<ZMObjectResult<String>> confirmBuyerAccept(@retrofit2.b.a_2 af body);

    /** 取消已支付订单 */
    @f(a = "order/paidcancle/{orderId}")
    e_2<ZMObjectResult<String>> cancelPaidOrder(@s(a = "orderId") String orderId);

    /** 创建售后单 */
    @o(a = "order/post-sale-order/create")
    e_2<ZMObjectResult<AfterSoldOrderDTO>> createAfterSaleOrder(@retrofit2.b.a_2 af body);

    /** 查询订单计算金额 */
    @o(a = "order/price/queryOrderPrice")
    e_2<ZMObjectResult<CaluculaterPriceServiceBodyData>> queryOrderPrice(@retrofit2.b.a_2 JSONObject body);

    // ── 退款相关 ─────────────────────────────────────────────────────────

    /** 申请退款 */
    @o(a = "api/pay/refund")
    e_2<ZMObjectResult<RefundDTO>> requestRefund(@retrofit2.b.a_2 af body);

    /** 查询退款状态 */
    @o(a = "api/pay/refund/status")
    e_2<ZMObjectResult<RefundDetailDTO>> getRefundStatus(@retrofit2.b.a_2 af body);

}
