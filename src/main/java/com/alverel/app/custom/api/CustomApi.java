package com.alverel.app.custom.api;

import com.alverel.app.custom.bean.ConditionDetailBean;
import com.alverel.app.custom.bean.FaceCameraInfo;
import com.alverel.app.custom.bean.PhysiqueIdParam;
import com.alverel.app.custom.bean.PhysiqueInfo;
import com.alverel.app.custom.bean.QuestionAnswerInfo;
import com.alverel.app.custom.bean.ReportInfo;
import com.alverel.app.custom.bean.ReportParam;
import com.alverel.app.custom.bean.SolutionBean;
import com.alverel.app.custom.bean.TongueCameraInfo;
import com.alverel.app.custom.result.AnswerListInfo;
import com.alverel.app.custom.result.AnswerResult;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.http.HttpClient;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Constitution detection and hot-crowd solutions. The detection calls (face, tongue,
 * questionnaire, report) go to ApiConfig.AI_URL, the others to ApiConfig.BASE_URL.
 */
public interface CustomApi {

    //面诊: {model, image (JPEG, base64)}
    @POST("face/detect")
    Observable<AnswerResult<FaceCameraInfo>> uploadFace(@Body RequestBody body);

    //舌诊: {model, image (JPEG, base64)}
    @POST("tongue/detect")
    Observable<AnswerResult<TongueCameraInfo>> uploadTongue(@Body RequestBody body);

    //问卷题目 (gender 1 male, 2 female)
    @GET("question/list")
    Observable<AnswerResult<List<QuestionAnswerInfo>>> getQuestions(@Query("gender") int gender);

    //提交问卷: {gender, answers: [{id, answer: ["A"]}]}
    @POST("question/answer")
    Observable<AnswerResult<AnswerListInfo>> submitAnswers(@Body RequestBody body);

    //体质报告
    @POST("report")
    Observable<AnswerResult<ReportInfo>> getReport(@Body ReportParam param);

    //由体质比例得出主体质 (also the member's main physique)
    @POST("physique/id")
    Observable<AliObjectResult<PhysiqueInfo>> getPhysiqueId(@Query("memberId") String memberId, @Body PhysiqueIdParam param);

    //热点人群解决方案 (subscribeStatus for the member)
    @GET("solution/list")
    Observable<AliListResult<SolutionBean>> getSolutions(@Query("memberId") String memberId);

    //关注 / 取消关注: {memberId, id, status: "YES" | "NO"}
    @POST("solution/subscribe")
    Observable<AliObjectResult<Object>> changeSubscribe(@Body RequestBody body);

    //病症详情 (the exclusive regimen's condition)
    @GET("exclusive/condition/{id}")
    Observable<AliObjectResult<ConditionDetailBean>> getCondition(@Path("id") int id);

    /** The detection service (face, tongue, questionnaire, report). */
    static CustomApi ai() {
        return HttpClient.createService(CustomApi.class, ApiConfig.AI_URL);
    }

    /** The solutions and physique service. */
    static CustomApi api() {
        return HttpClient.createService(CustomApi.class, ApiConfig.BASE_URL);
    }
}
