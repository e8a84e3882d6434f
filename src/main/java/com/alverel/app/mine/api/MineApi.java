package com.alverel.app.mine.api;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.apiresult.CloudDoctorListResult;
import com.alverel.app.framework.apiresult.CloudDoctorObjectResult;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.TokenUtils;
import com.alverel.app.mine.data.CollectArticleBean;
import com.alverel.app.mine.data.CountDownBean;
import com.alverel.app.mine.data.DoctorBean;
import com.alverel.app.mine.data.DoctorOrderDetailBean;
import com.alverel.app.mine.data.MallAPIResultProvinceBean;
import com.alverel.app.mine.data.MyDoctorOrderBean;
import com.alverel.app.mine.data.MyServiceListRequestParam;
import com.alverel.app.mine.data.MyServiceOrderBean;
import com.alverel.app.mine.data.PrivilegeBean;
import com.alverel.app.mine.data.ServiceOrderDetailBean;
import com.alverel.app.mine.data.ServiceOrderDetailParm;
import com.alverel.app.mine.data.ServiceRefundOrderDetailBean;
import com.alverel.app.mine.data.ServiceRefundResonBean;
import com.alverel.app.mine.data.ServiceReportBean;
import com.alverel.app.mine.data.ServiceReportRequestParam;
import com.alverel.app.mine.data.ServiceWorkTimeBean;
import com.alverel.app.mine.model.DietListBean;
import com.alverel.app.mine.model.HealthGoodsBean;
import com.alverel.app.mine.model.MessageBean;
import com.alverel.app.mine.model.VatInvoiceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The member centre's endpoints (BASE_URL): the member's profile, favourites, messages, invoice,
 * points and feedback answer {code, message, data}; the diet favourites are the exclusive area's
 * ({rspCd, rspInf, data}); the service and doctor orders and reports are the service backend's,
 * known by the login token ({Code, Message, RequestID, Data}).
 */
public interface MineApi {

    // ── member ──────────────────────────────────────────────────────

    @GET("member/basicinfo/{id}")
    Observable<ZMObjectResult<UserInfo>> getUserInfo(@Path("id") String memberId);

    /** {id, nickname, avatar, gender, birthday, provinceId, cityId, districtId}: the member as saved. */
    @PUT("member/valet-modify")
    Observable<ZMObjectResult<UserInfo>> modifyMember(@Body Object body);

    /** The province / city / district tree. */
    @GET("area/list")
    Observable<ZMObjectResult<ArrayList<MallAPIResultProvinceBean>>> listAreas();

    /** {memberId, content}. */
    @POST("member/feedback")
    Observable<ZMObjectResult<String>> submitFeedback(@Body Map<String, String> body);

    /** memberId, type ("ORDER" 商品订单提醒 or "MEMBER" 会员消息), newest first. */
    @GET("member/message/list")
    Observable<MessageBean> listMessages(@QueryMap Map<String, String> params);

    /** The member's VAT invoice title; data null when there is none. */
    @GET("member/invoice/{memberId}")
    Observable<ZMObjectResult<VatInvoiceBean>> getInvoice(@Path("memberId") String memberId);

    /** {memberId, invoiceTitle, ...}: the stored title changed. */
    @PUT("member/invoice")
    Observable<ZMObjectResult<VatInvoiceBean>> saveInvoice(@Body Object body);

    /** {memberId, invoiceTitle, ...}: a title added. */
    @POST("member/invoice")
    Observable<ZMObjectResult<VatInvoiceBean>> addInvoice(@Body Object body);

    /** Points, growth value, level and its privileges. */
    @GET("member/privilege/{memberId}")
    Observable<ZMObjectResult<PrivilegeBean>> getPrivilege(@Path("memberId") String memberId);

    /** memberId (all the records; the income parameter, "true" or "false", keeps gains or uses). */
    @GET("member/point/list")
    Observable<ZMObjectResult<ArrayList<Map<String, Object>>>> listPoints(@QueryMap Map<String, String> params);

    // ── favourites ──────────────────────────────────────────────────

    /** memberId: the collected articles. */
    @GET("member/collect/article/list")
    Observable<ZMObjectResult<CollectArticleBean>> listCollectedArticles(@QueryMap Map<String, String> params);

    /** {memberId, cmsId}. */
    @POST("member/collect/article/cancel")
    Observable<ZMObjectResult<String>> cancelArticleCollect(@Body Map<String, String> body);

    /** memberId: the favourite goods. */
    @GET("member/collect/goods/list")
    Observable<ZMObjectResult<HealthGoodsBean>> listCollectedGoods(@QueryMap Map<String, String> params);

    /** {memberId, goodsId}. */
    @POST("member/collect/goods/cancel")
    Observable<ZMObjectResult<String>> cancelGoodsCollect(@Body Map<String, String> body);

    /** memberId: the favourite diets. */
    @GET("exclusive/diet/favorite/list")
    Observable<AliListResult<DietListBean>> listFavoriteDiets(@QueryMap Map<String, String> params);

    /** {memberId, dietId, favoriteStatus "YES" / "NO"}. */
    @POST("exclusive/diet/favorite")
    Observable<AliObjectResult<Object>> setDietFavorite(@Body Map<String, String> body);

    // ── service orders (service backend) ────────────────────────────

    @POST("cloud/service/order/list")
    Observable<CloudDoctorListResult<MyServiceOrderBean>> listServiceOrders(@Body MyServiceListRequestParam param);

    @POST("cloud/service/order/detail")
    Observable<CloudDoctorObjectResult<ServiceOrderDetailBean>> getServiceOrder(@Body ServiceOrderDetailParm param);

    /** {OrderId, Token}: seconds left to pay. */
    @POST("cloud/service/order/countdown")
    Observable<CloudDoctorObjectResult<CountDownBean>> getServicePayLeftTime(@Body Map<String, String> body);

    /** {OrderId, Token}. */
    @POST("cloud/service/order/pay")
    Observable<CloudDoctorObjectResult<String>> payServiceOrder(@Body Map<String, String> body);

    /** {OrderId, Action ("1" cancel, "2" delete), Token}. */
    @POST("cloud/service/order/status")
    Observable<CloudDoctorObjectResult<String>> changeServiceOrder(@Body Map<String, String> body);

    /** {OrderId, Reason, Token}: an unpaid order is cancelled, a paid unbooked one refunded. */
    @POST("cloud/service/order/refund")
    Observable<CloudDoctorObjectResult<String>> refundServiceOrder(@Body Map<String, String> body);

    /** {SrvID, Token}: the bookable days and times. */
    @POST("cloud/service/worktime")
    Observable<CloudDoctorListResult<ServiceWorkTimeBean>> listServiceTimes(@Body Map<String, String> body);

    /** {SrvID, Date, Time, Token}: the doctors free then. */
    @POST("cloud/service/doctor/list")
    Observable<CloudDoctorListResult<DoctorBean>> listServiceDoctors(@Body Map<String, String> body);

    /** {OrderId, Date, Time, Client, DocCode, Name, Phone, ContactPhone, Notes, Token}. */
    @POST("cloud/service/book")
    Observable<CloudDoctorObjectResult<String>> bookService(@Body Map<String, String> body);

    // ── doctor orders (service backend) ─────────────────────────────

    @POST("cloud/doctor/order/list")
    Observable<CloudDoctorListResult<MyDoctorOrderBean>> listDoctorOrders(@Body MyServiceListRequestParam param);

    @POST("cloud/doctor/order/detail")
    Observable<CloudDoctorObjectResult<DoctorOrderDetailBean>> getDoctorOrder(@Body ServiceOrderDetailParm param);

    @POST("cloud/doctor/order/countdown")
    Observable<CloudDoctorObjectResult<CountDownBean>> getDoctorPayLeftTime(@Body Map<String, String> body);

    @POST("cloud/doctor/order/pay")
    Observable<CloudDoctorObjectResult<String>> payDoctorOrder(@Body Map<String, String> body);

    /** {OrderId, Action ("1" cancel, "2" delete), Token}. */
    @POST("cloud/doctor/order/status")
    Observable<CloudDoctorObjectResult<String>> changeDoctorOrder(@Body Map<String, String> body);

    /** {OrderId, Reason, Token}. */
    @POST("cloud/doctor/order/refund")
    Observable<CloudDoctorObjectResult<String>> refundDoctorOrder(@Body Map<String, String> body);

    // ── refunds and reports (service backend) ───────────────────────

    /** {Type ("0" service, "1" doctor), Token}. */
    @POST("cloud/refund/reasons")
    Observable<CloudDoctorListResult<ServiceRefundResonBean>> listRefundReasons(@Body Map<String, String> body);

    /** {OrderId, Type, Token}. */
    @POST("cloud/refund/detail")
    Observable<CloudDoctorObjectResult<ServiceRefundOrderDetailBean>> getRefund(@Body Map<String, String> body);

    @POST("cloud/service/report/list")
    Observable<CloudDoctorListResult<ServiceReportBean>> listReports(@Body ServiceReportRequestParam param);

    static MineApi api() {
        return HttpClient.createService(MineApi.class, ApiConfig.BASE_URL);
    }

    /** A request body or query from name/value pairs. */
    static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** params plus the login token the service backend knows the member by. */
    static Map<String, String> cloudParams(String... pairs) {
        Map<String, String> map = params(pairs);
        map.put("Token", TokenUtils.getToken());
        return map;
    }
}
