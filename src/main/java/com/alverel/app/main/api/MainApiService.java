package com.alverel.app.main.api;

import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.apiresult.BigDataObjectResult;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.bean.CustomizationBean;
import com.alverel.app.main.bean.ArticleVideoBean;
import com.alverel.app.main.bean.BloodPressureDataBody;
import com.alverel.app.main.bean.BloodSugarData;
import com.alverel.app.main.bean.CloudDoctorInfoBean;
import com.alverel.app.main.bean.CurrentInBodyData;
import com.alverel.app.main.bean.DetectionBean;
import com.alverel.app.main.bean.FindBannerBean;
import com.alverel.app.main.bean.FindCategoryBean;
import com.alverel.app.main.bean.SearchResultBean;
import com.alverel.app.main.bean.ServiceListBean;
import com.alverel.app.main.bean.ServiceOrderBean;
import com.alverel.app.main.bean.SleepDataBody;
import com.alverel.app.main.bean.SportDataBody;
import com.alverel.app.main.bean.StoreInfoBean;
import com.alverel.app.main.bean.WeatherData;
import com.alverel.app.main.bean.WeightDataBody;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * @Description: main 模块接口
 */
public interface MainApiService {

    // ── 发现/首页 ────────────────────────────────────────────────────

    /** 获取发现页 Banner */
    @GET("banner/found")
    Observable<ZMObjectResult<FindBannerBean>> getFoundBanners();

    /** 获取分类列表 */
    @GET("category/list")
    Observable<ZMObjectResult<ArrayList<FindCategoryBean>>> getCategoryList();

    /** 按分类获取文章列表（GET，带查询参数） */
    @GET("content/list/by/category")
    Observable<ZMObjectResult<ArrayList<ArticleVideoBean>>> getArticlesByCategory(
            @QueryMap Map<String, String> params);

    /** 获取推荐文章 */
    @GET("content/recommended")
    Observable<ZMObjectResult<ArrayList<ArticleVideoBean>>> getRecommendedArticles();

    // ── 搜索 ────────────────────────────────────────────────────────

    /** 搜索 */
    @GET("search")
    Observable<ZMObjectResult<SearchResultBean>> search(@QueryMap Map<String, String> params);

    // ── 天气 ────────────────────────────────────────────────────────

    /** 根据城市代码获取天气 */
    @GET("weather/{cityCode}")
    Observable<AliObjectResult<WeatherData>> getWeather(@Path("cityCode") String cityCode);

    // ── 体重 ────────────────────────────────────────────────────────

    /** 保存体重 */
    @POST("weight/save")
    Observable<AliObjectResult<WeightDataBody>> saveWeight(@Body RequestBody body);

    /** 修改用户信息 */
    @PUT("userInfo/update")
    Observable<AliObjectResult<WeightDataBody>> updateUserInfo(@Body RequestBody body);

    /** 获取体重记录 */
    @POST("weight_record/get")
    Observable<AliObjectResult<WeightDataBody>> getWeightRecords(@Body RequestBody body);

    // ── 运动 ────────────────────────────────────────────────────────

    /** 运动数据 */
    @POST("sport")
    Observable<AliObjectResult<SportDataBody>> recordSport(@Body RequestBody body);

    // ── 睡眠 ────────────────────────────────────────────────────────

    /** 睡眠数据 */
    @POST("sleep")
    Observable<AliObjectResult<SleepDataBody>> recordSleep(@Body RequestBody body);

    // ── 健康报告 ──────────────────────────────────────────────────────

    /** 获取体测详细数据 */
    @POST("healthRecords/details")
    Observable<BigDataObjectResult<DetectionBean>> getHealthRecordDetails(@Body RequestBody body);

    // ── InBody ──────────────────────────────────────────────────────

    /** 获取当前 InBody 数据 */
    @GET("inBody/current")
    Observable<AliObjectResult<CurrentInBodyData>> getInBodyCurrent(@QueryMap Map<String, String> params);

    // ── 血糖 ────────────────────────────────────────────────────────

    /** 获取血糖数据 */
    @POST("bloodSugar/getSpecified")
    Observable<AliObjectResult<BloodSugarData>> getBloodSugar(@Body RequestBody body);

    // ── 血压 ────────────────────────────────────────────────────────

    /** 获取血压数据 */
    @POST("bloodPressure/getSpecified")
    Observable<AliObjectResult<BloodPressureDataBody>> getBloodPressure(@Body RequestBody body);

    // ── 服务/门店 ────────────────────────────────────────────────────

    /** 获取门店列表 */
    @POST("api/appointment/store/list")
    Observable<ZMObjectResult<ArrayList<StoreInfoBean>>> listStores(@Body RequestBody body);

    /** 获取服务项目列表 */
    @POST("api/appointment/project/list")
    Observable<ZMObjectResult<ArrayList<ServiceListBean>>> listServices(@Body RequestBody body);

    /** 创建预约 */
    @POST("api/appointment/add")
    Observable<ZMObjectResult<String>> addAppointment(@Body RequestBody body);

    /** 获取预约列表 */
    @POST("api/appointment/customer/info")
    Observable<ZMObjectResult<ArrayList<ServiceOrderBean>>> getCustomerAppointments(@Body RequestBody body);

    /** 取消预约 */
    @POST("api/appointment/customer/cancel")
    Observable<ZMObjectResult<String>> cancelAppointment(@Body RequestBody body);

    /** 店员查看的预约列表 */
    @POST("api/appointment/shop/assistant/customer/info")
    Observable<ZMObjectResult<ArrayList<ServiceOrderBean>>> getAssistantCustomerInfo(@Body RequestBody body);

    /** 店员确认预约 */
    @POST("api/appointment/shop/assistant/confirm")
    Observable<ZMObjectResult<String>> confirmAssistantAppointment(@Body RequestBody body);

    /** 店员取消预约 */
    @POST("api/appointment/shop/assistant/cancel")
    Observable<ZMObjectResult<String>> cancelAssistantAppointment(@Body RequestBody body);

    /** 确认到店 */
    @POST("api/appointment/shop/assistant/confirm/arrive")
    Observable<ZMObjectResult<String>> confirmArrival(@Body RequestBody body);

    // ── 内容 ────────────────────────────────────────────────────────

    /** 记录内容浏览 */
    @POST("content/viewed")
    Observable<ZMObjectResult<String>> recordContentViewed(@Body RequestBody body);

    // ── 云定制 ────────────────────────────────────────────────────────

    /** 获取定制列表 */
    @POST("api/customization/list")
    Observable<ZMObjectResult<ArrayList<CustomizationBean>>> listCustomizations(@Body RequestBody body);

    // ── 云医生 ────────────────────────────────────────────────────────

    /** 获取医生列表 */
    @POST("api/physician/list")
    Observable<ZMObjectResult<ArrayList<CloudDoctorInfoBean>>> listPhysicians(@Body RequestBody body);

}
