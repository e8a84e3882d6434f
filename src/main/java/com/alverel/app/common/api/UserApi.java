/*
 * Retrofit interface for member endpoints, each returning an RxJava Observable of ZMObjectResult;
 * the two POST calls send a raw RequestBody, and the GET fills the {id} path segment from its
 * argument.
 */
package com.alverel.app.common.api;

import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.mine.data.MemberInfo;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface UserApi {
    //发送快速通道验证码
    @POST("member/send/quickentrance/sms")
    Observable<ZMObjectResult<String>> sendQuickEntranceSms(@Body RequestBody body);

    //快速通道登录
    @POST("member/quick/entrance")
    Observable<ZMObjectResult<UserInfo>> quickEntrance(@Body RequestBody body);

    //会员中心信息
    @GET("member/basicinfo/{id}")
    Observable<ZMObjectResult<MemberInfo>> getMemberInfo(@Path("id") String id);

}
