/*
 * Declares the Retrofit service for the regimen screens. Each method returns an RxJava Observable,
 * and no request is sent until it is subscribed. Paths with braces take their value from the @Path
 * argument, and @Body objects are serialized as the request body. Screens get an instance from
 * api() and pass memberId() where the member matters, so guests make the same calls without one.
 */
package com.alverel.app.exclusive.api;

import com.alverel.app.exclusive.bean.CurrentSolarBean;
import com.alverel.app.exclusive.bean.DietBuyRetBean;
import com.alverel.app.exclusive.data.AcupointHealthInfo;
import com.alverel.app.exclusive.data.AcupunctureInfo;
import com.alverel.app.exclusive.data.ChineseMedicineReadingInfo;
import com.alverel.app.exclusive.data.CloudDoctorInfo;
import com.alverel.app.exclusive.data.CloudDoctorParam;
import com.alverel.app.exclusive.data.ConditionDetailInfo;
import com.alverel.app.exclusive.data.DietDetailInfoBean;
import com.alverel.app.exclusive.data.DietInstantBuyRequestParam;
import com.alverel.app.exclusive.data.EatNotEatData;
import com.alverel.app.exclusive.data.ExclusiveInfo;
import com.alverel.app.exclusive.data.ExclusiveParam;
import com.alverel.app.exclusive.data.FootHealthInfo;
import com.alverel.app.exclusive.data.MainPhysiqueResultBean;
import com.alverel.app.exclusive.data.NineCorporeityInfoBean;
import com.alverel.app.exclusive.data.PhysiqueIllustrateBean;
import com.alverel.app.exclusive.data.RegulationInfo;
import com.alverel.app.exclusive.data.ScheduleInfo;
import com.alverel.app.exclusive.data.ServiceInfoParam;
import com.alverel.app.exclusive.data.ServiceInfoRetBean;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mall.ui.order.bean.ServiceOrderPreviewRetBean;
import com.alverel.app.exclusive.data.ServicePreviewOrderParam;
import com.alverel.app.exclusive.data.SolarTermsBean;
import com.alverel.app.exclusive.data.SolarTermsExclusiveBean;
import com.alverel.app.exclusive.data.VIPPhysiqueInfo;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.apiresult.CloudDoctorListResult;
import com.alverel.app.framework.apiresult.CloudDoctorObjectResult;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The exclusive regimen's endpoints on ApiConfig.BASE_URL: the regimen content answers in the mall
 * envelope (AliObjectResult / AliListResult); the physicians' and physiotherapy service backend
 * ("cloud/...") takes PascalCase parameters with the login Token and answers {Code, Message,
 * RequestID, Data}.
 */
public interface ExclusiveApi {

    /** The conditions the member follows. */
    @GET("exclusive/regulation/list")
    Observable<AliListResult<RegulationInfo>> loadRegulations(@Query("memberId") String memberId);

    /**
     * Detail of one followed condition, by its numeric id.
     */
    @GET("exclusive/condition/{id}")
    Observable<AliObjectResult<ConditionDetailInfo>> loadConditionDetail(@Path("id") int id);

    /**
     * The member's main constitution; the PUT below changes it and answers with the same bean.
     */
    @GET("exclusive/physique/main")
    Observable<AliObjectResult<MainPhysiqueResultBean>> loadMainPhysique(@Query("memberId") String memberId);

    /** {memberId, physiqueId}. */
    @PUT("exclusive/physique/main")
    Observable<AliObjectResult<MainPhysiqueResultBean>> setMainPhysique(@Body Map<String, String> body);

    /** The nine constitutions. */
    @GET("exclusive/physique/list")
    Observable<AliListResult<NineCorporeityInfoBean>> loadPhysiques();

    /** The member's assessed constitutions, with their proportions. */
    @GET("exclusive/physique/vip")
    Observable<AliListResult<VIPPhysiqueInfo>> loadVipPhysiques(@Query("memberId") String memberId);

    /**
     * Unlike the other detail lookups, the constitution id here is passed as text.
     */
    @GET("exclusive/physique/{id}")
    Observable<AliObjectResult<PhysiqueIllustrateBean>> loadPhysiqueIllustrate(@Path("id") String physiqueId);

    /** The regimen of a constitution; memberId gives the member's assist constitutions. */
    @POST("exclusive/info")
    Observable<AliObjectResult<ExclusiveInfo>> loadExclusiveInfo(@Body ExclusiveParam param, @Query("memberId") String memberId);

    /**
     * Today's solar term; takes no parameters.
     */
    @GET("exclusive/solarterm/current")
    Observable<AliObjectResult<CurrentSolarBean>> loadCurrentSolarTerm();

    @GET("exclusive/solarterm/list")
    Observable<AliListResult<SolarTermsBean>> loadSolarTerms();

    /**
     * Solar term ids are strings, as CurrentSolarBean's id is, so today's term id can be passed as
     * it is.
     */
    @GET("exclusive/solarterm/{id}")
    Observable<AliObjectResult<SolarTermsExclusiveBean>> loadSolarTerm(@Path("id") String id);

    /** favoriteStatus in the answer is the member's ("NO" without memberId). */
    @GET("exclusive/diet/{id}")
    Observable<AliObjectResult<DietDetailInfoBean>> loadDietDetail(@Path("id") int dietId, @Query("memberId") String memberId);

    /** {memberId, dietId, favoriteStatus "YES" / "NO"}. */
    @POST("exclusive/diet/favorite")
    Observable<AliObjectResult<Object>> setDietFavorite(@Body Map<String, String> body);

    /** Buy a diet now through the mall's instant buy: the order to confirm, in the mall's cart-order form. */
    @POST("mall/order/instant")
    Observable<AliObjectResult<DietBuyRetBean>> instantBuyDiet(@Query("memberId") String memberId, @Body DietInstantBuyRequestParam param);

    /** suitable: "SUITABLE" (宜吃) or "UNSUITABLE" (慎食). */
    @GET("exclusive/food/list")
    Observable<AliObjectResult<EatNotEatData>> loadFoods(@Query("physiqueId") int physiqueId, @Query("suitable") String suitable);

    /**
     * One acupoint's page with its find and press methods, by acupoint id.
     */
    @GET("exclusive/acupoint/{id}")
    Observable<AliObjectResult<AcupunctureInfo>> loadAcupuncture(@Path("id") int acupointId);

    /**
     * The foot bath scheme for a numeric scheme type.
     */
    @GET("exclusive/foothealth/{type}")
    Observable<AliObjectResult<FootHealthInfo>> loadFootHealth(@Path("type") int type);

    /**
     * The Chinese medicine reading for a constitution id, together with its goods.
     */
    @GET("exclusive/reading/{physiqueId}")
    Observable<AliObjectResult<ChineseMedicineReadingInfo>> loadReading(@Path("physiqueId") int physiqueId);

    /** All doctors, or those of one department. */
    @GET("exclusive/doctor/list")
    Observable<AliListResult<AcupointHealthInfo>> loadDoctors(@Query("department") String department);

    /**
     * Departments, doctors and services all come back as AcupointHealthInfo, so one list bean
     * serves all three lists.
     */
    @GET("exclusive/department/list")
    Observable<AliListResult<AcupointHealthInfo>> loadDepartments();

    /**
     * Classifications are bare strings, not beans.
     */
    @GET("exclusive/service/classification/list")
    Observable<AliListResult<String>> loadServiceClassifications();

    @GET("exclusive/service/list")
    Observable<AliListResult<AcupointHealthInfo>> loadServices();

    /**
     * The cloud calls answer with CloudDoctorListResult or CloudDoctorObjectResult, not the mall
     * envelope; a doctor's info comes back as a list.
     */
    @POST("cloud/doctor/info")
    Observable<CloudDoctorListResult<CloudDoctorInfo>> loadDoctorInfo(@Body CloudDoctorParam param);

    /**
     * A doctor's working days, each shown by ScheduleAdapter; this takes the same parameter type
     * as the doctor info call.
     */
    @POST("cloud/doctor/schedule")
    Observable<CloudDoctorListResult<ScheduleInfo>> loadSchedules(@Body CloudDoctorParam param);

    /**
     * One service's details, the ServiceInfoRetBean that ServiceAdapter2's header and booking rows
     * display.
     */
    @POST("cloud/service/info")
    Observable<CloudDoctorObjectResult<ServiceInfoRetBean>> loadServiceInfo(@Body ServiceInfoParam param);

    /**
     * Previews a service order before it is placed, answering with the mall order module's preview
     * bean.
     */
    @POST("cloud/service/preview")
    Observable<CloudDoctorObjectResult<ServiceOrderPreviewRetBean>> previewOrder(@Body ServicePreviewOrderParam param);

    static ExclusiveApi api() {
        // Each call of api() asks HttpClient.create for the service, bound to the shared base URL.
        return HttpClient.create(ExclusiveApi.class, ApiConfig.BASE_URL);
    }

    /** The signed-in member's id, or null for a guest. */
    static String memberId() {
        // A logged-in user with an empty id also counts as a guest. Returning null matters because
        // Retrofit leaves out a @Query whose value is null, so guest requests carry no memberId at
        // all.
        return UserUtils.isLogin() && !UserUtils.getUserInfo(1).isEmpty() ? UserUtils.getUserInfo(1) : null;
    }
}
