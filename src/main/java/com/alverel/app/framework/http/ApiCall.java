package com.alverel.app.framework.http;

import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.apiresult.CloudDoctorListResult;
import com.alverel.app.framework.apiresult.CloudDoctorObjectResult;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.utils.ToastUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Sends a Retrofit call on the io thread and hands its answer on on the main thread. A failure (no
 * answer, or a reply its envelope refuses) shows its message, then goes to onFailure.
 */
public final class ApiCall {

    /** rspCd of a good reply in the {rspCd, rspInf, data} envelope. */
    public static final String OK = "00000";

    private ApiCall() {
    }

    /** What to do with an answer; a failure's message is already shown when onFailure runs. */
    public interface Answer<T> {
        void onResult(T result);

        default void onFailure(String message) {
        }
    }

    public static boolean ok(AliObjectResult<?> result) {
        return result != null && OK.equals(result.getRspCd());
    }

    public static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(body));
    }

    /** Any reply, as it comes. */
    public static <T> Subscription call(Observable<T> call, final Answer<T> answer) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer::onResult, e -> {
                    LogUtils.e(e);
                    fail(answer, "网络异常，请稍后重试");
                });
    }

    /** A reply in the {rspCd, rspInf, data} envelope, passed on whole when rspCd is "00000". */
    public static <R extends AliObjectResult<?>> Subscription ali(Observable<R> call, Answer<R> answer) {
        return check(call, ApiCall::ok, AliObjectResult::getRspInf, r -> r, answer);
    }

    /** The data of a {code, message, data} reply (the main server) whose code is 0. */
    public static <T> Subscription zm(Observable<ZMObjectResult<T>> call, Answer<T> answer) {
        return check(call, r -> r.getCode() == 0, ZMObjectResult::getMessage, ZMObjectResult::getData, answer);
    }

    /** The data of a {Code, Message, Data} reply (the service server) whose Code is 0. */
    public static <T> Subscription cloud(Observable<CloudDoctorObjectResult<T>> call, Answer<T> answer) {
        return check(call, r -> r.getCode() == 0, CloudDoctorObjectResult::getMessage, CloudDoctorObjectResult::getData, answer);
    }

    public static <T> Subscription cloudList(Observable<CloudDoctorListResult<T>> call, Answer<List<T>> answer) {
        return check(call, r -> r.getCode() == 0, CloudDoctorListResult::getMessage, CloudDoctorListResult::getData, answer);
    }

    private static <R, T> Subscription check(Observable<R> call, final Func1<R, Boolean> ok, final Func1<R, String> why,
                                             final Func1<R, T> data, final Answer<T> answer) {
        return call(call, new Answer<R>() {
            @Override
            public void onResult(R reply) {
                if (ok.call(reply)) answer.onResult(data.call(reply));
                else fail(answer, why.call(reply));
            }

            @Override
            public void onFailure(String message) {
                answer.onFailure(message);
            }
        });
    }

    private static void fail(Answer<?> answer, String message) {
        ToastUtils.show(message);
        answer.onFailure(message);
    }
}
