package com.alverel.app.exclusive.api;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the exclusive requests: on the io thread, the answer on the main thread. A failed call or a
 * refused answer (rspCd other than "00000") is shown as a toast and not passed on.
 */
public final class ExclusiveRequest {

    public static final String OK = "00000";

    private ExclusiveRequest() {
    }

    /** The signed-in member's id, or null for a guest. */
    public static String memberId() {
        return UserUtils.isLogin() && !UserUtils.getUserInfo(1).isEmpty() ? UserUtils.getUserInfo(1) : null;
    }

    public static ExclusiveApi api() {
        return HttpClient.create(ExclusiveApi.class, ApiConfig.BASE_URL);
    }

    /** What to do with the answer; onFailure by default shows why. */
    public interface Callback<T> {
        void onResult(T result);

        default void onFailure(String message) {
            ToastUtils.show(message);
        }
    }

    public static <T> void call(Observable<T> request, final Callback<T> callback) {
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("ExclusiveRequest", "request failed", e);
                        callback.onFailure("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(T result) {
                        callback.onResult(result);
                    }
                });
    }

    /** A mall-envelope request whose answer goes on only when rspCd is "00000". */
    public static <T> void callAli(Observable<AliObjectResult<T>> request, final Callback<AliObjectResult<T>> callback) {
        call(request, new Callback<AliObjectResult<T>>() {
            @Override
            public void onResult(AliObjectResult<T> result) {
                if (OK.equals(result.getRspCd())) callback.onResult(result);
                else callback.onFailure(result.getRspInf());
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    public static <T> void callAliList(Observable<AliListResult<T>> request, final Callback<AliListResult<T>> callback) {
        call(request, new Callback<AliListResult<T>>() {
            @Override
            public void onResult(AliListResult<T> result) {
                if (OK.equals(result.getRspCd())) callback.onResult(result);
                else callback.onFailure(result.getRspInf());
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }
}
