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

import okhttp3.af;

import retrofit2.b.a_2;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.p;
import retrofit2.b.s;
import retrofit2.b.u;

import rx.e_2;

/**
 * @Description: main 模块接口
 */
public interface MainApiService {

    // ── 发现/首页 ────────────────────────────────────────────────────

    /** 获取发现页 Banner */
    @f(a = "banner/found")
    e_2<ZMObjectResult<FindBannerBean>> getFoundBanners();

    /** 获取分类列表 */
    @f(a = "category/list")
    e_2<ZMObjectResult<ArrayList<FindCategoryBean>>> getCategoryList();

    /** 按分类获取文章列表（GET，带查询参数） */
    @f(a = "content/list/by/category")
    e_2<ZMObjectResult<ArrayList<ArticleVideoBean>>> getArticlesByCategory(
            @u Map<String, String> params);

    /** 获取推荐文章 */
    @f(a = "content/recommended")
    e_2<ZMObjectResult<ArrayList<ArticleVideoBean>>> getRecommendedArticles();

    // ── 搜索 ────────────────────────────────────────────────────────

    /** 搜索 */
    @f(a = "search")
    e_2<ZMObjectResult<SearchResultBean>> search(@u Map<String, String> params);

    // ── 天气 ────────────────────────────────────────────────────────

    /** 根据城市代码获取天气 */
    @f(a = "weather/{cityCode}")
    e_2<AliObjectResult<WeatherData>> getWeather(@s(a = "cityCode") String cityCode);

    // ── 体重 ────────────────────────────────────────────────────────

    /** 保存体重 */
    @o(a = "weight/save")
    e_2<AliObjectResult<WeightDataBody>> saveWeight(@a_2 af body);

    /** 修改用户信息 */
    @p(a = "userInfo/update")
    e_2<AliObjectResult<WeightDataBody>> updateUserInfo(@a_2 af body);

    /** 获取体重记录 */
    @o(a = "weight_record/get")
    e_2<AliObjectResult<WeightDataBody>> getWeightRecords(@a_2 af body);

    // ── 运动 ────────────────────────────────────────────────────────

    /** 运动数据 */
    @o(a = "sport")
    e_2<AliObjectResult<SportDataBody>> recordSport(@a_2 af body);

    // ── 睡眠 ────────────────────────────────────────────────────────

    /** 睡眠数据 */
    @o(a = "sleep")
    e_2<AliObjectResult<SleepDataBody>> recordSleep(@a_2 af body);

    // ── 健康报告 ──────────────────────────────────────────────────────

    /** 获取体测详细数据 */
    @o(a = "healthRecords/details")
    e_2<BigDataObjectResult<DetectionBean>> getHealthRecordDetails(@a_2 af body);

    // ── InBody ──────────────────────────────────────────────────────

    /** 获取当前 InBody 数据 */
    @f(a = "inBody/current")
    e_2<AliObjectResult<CurrentInBodyData>> getInBodyCurrent(@u Map<String, String> params);

    // ── 血糖 ────────────────────────────────────────────────────────

    /** 获取血糖数据 */
    @o(a = "bloodSugar/getSpecified")
    e_2<AliObjectResult<BloodSugarData>> getBloodSugar(@a_2 af body);

    // ── 血压 ────────────────────────────────────────────────────────

    /** 获取血压数据 */
    @o(a = "bloodPressure/getSpecified")
    e_2<AliObjectResult<BloodPressureDataBody>> getBloodPressure(@a_2 af body);

    // ── 服务/门店 ────────────────────────────────────────────────────

    /** 获取门店列表 */
    @o(a = "api/appointment/store/list")
    e_2<ZMObjectResult<ArrayList<StoreInfoBean>>> listStores(@a_2 af body);

    /** 获取服务项目列表 */
    @o(a = "api/appointment/project/list")
    e_2<ZMObjectResult<ArrayList<ServiceListBean>>> listServices(@a_2 af body);

    /** 创建预约 */
    @o(a = "api/appointment/add")
    e_2<ZMObjectResult<String>> addAppointment(@a_2 af body);

    /** 获取预约列表 */
    @o(a = "api/appointment/customer/info")
    e_2<ZMObjectResult<ArrayList<ServiceOrderBean>>> getCustomerAppointments(@a_2 af body);

    /** 取消预约 */
    @o(a = "api/appointment/customer/cancel")
    e_2<ZMObjectResult<String>> cancelAppointment(@a_2 af body);

    /** 店员查看的预约列表 */
    @o(a = "api/appointment/shop/assistant/customer/info")
    e_2<ZMObjectResult<ArrayList<ServiceOrderBean>>> getAssistantCustomerInfo(@a_2 af body);

    /** 店员确认预约 */
    @o(a = "api/appointment/shop/assistant/confirm")
    e_2<ZMObjectResult<String>> confirmAssistantAppointment(@a_2 af body);

    /** 店员取消预约 */
    @o(a = "api/appointment/shop/assistant/cancel")
    e_2<ZMObjectResult<String>> cancelAssistantAppointment(@a_2 af body);

    /** 确认到店 */
    @o(a = "api/appointment/shop/assistant/confirm/arrive")
    e_2<ZMObjectResult<String>> confirmArrival(@a_2 af body);

    // ── 内容 ────────────────────────────────────────────────────────

    /** 记录内容浏览 */
    @o(a = "content/viewed")
    e_2<ZMObjectResult<String>> recordContentViewed(@a_2 af body);

    // ── 云定制 ────────────────────────────────────────────────────────

    /** 获取定制列表 */
    @o(a = "api/customization/list")
    e_2<ZMObjectResult<ArrayList<CustomizationBean>>> listCustomizations(@a_2 af body);

    // ── 云医生 ────────────────────────────────────────────────────────

    /** 获取医生列表 */
    @o(a = "api/physician/list")
    e_2<ZMObjectResult<ArrayList<CloudDoctorInfoBean>>> listPhysicians(@a_2 af body);

}
