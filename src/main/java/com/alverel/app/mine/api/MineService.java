package com.alverel.app.mine.api;

import android.text.TextUtils;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.apiresult.CloudDoctorListResult;
import com.alverel.app.framework.apiresult.CloudDoctorObjectResult;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.TokenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Runs the member centre's requests for its presenters: on the io thread, answered on the main
 * thread, and only while the presenter still has its view. A refusal shows the server's message
 * (or goes to onFail), a network failure "网络异常" (or onFail with null).
 */
public final class MineService {

    private static final String OK_ALI = "00000";

    private MineService() {
    }

    public static MineApi api() {
        return HttpClient.createService(MineApi.class, ApiConfig.BASE_URL);
    }

    /** A request body or query from name/value pairs. */
    public static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** params plus the login token the service backend knows the member by. */
    public static Map<String, String> cloudParams(String... pairs) {
        Map<String, String> map = params(pairs);
        map.put("Token", TokenUtils.getToken());
        return map;
    }

    public static <T> void zm(Observable<ZMObjectResult<T>> call, BasePresenter<?> owner, Action1<T> onData) {
        zm(call, owner, onData, null);
    }

    public static <T> void zm(Observable<ZMObjectResult<T>> call, final BasePresenter<?> owner,
                              final Action1<T> onData, final Action1<String> onFail) {
        run(call, owner, new Action1<ZMObjectResult<T>>() {
            @Override
            public void call(ZMObjectResult<T> result) {
                if (result.getCode() == 0) onData.call(result.getData());
                else fail(onFail, result.getMessage());
            }
        }, onFail);
    }

    public static <T> void cloud(Observable<CloudDoctorObjectResult<T>> call, BasePresenter<?> owner, Action1<T> onData) {
        cloud(call, owner, onData, null);
    }

    public static <T> void cloud(Observable<CloudDoctorObjectResult<T>> call, final BasePresenter<?> owner,
                                 final Action1<T> onData, final Action1<String> onFail) {
        run(call, owner, new Action1<CloudDoctorObjectResult<T>>() {
            @Override
            public void call(CloudDoctorObjectResult<T> result) {
                if (result.getCode() == 0) onData.call(result.getData());
                else fail(onFail, result.getMessage());
            }
        }, onFail);
    }

    public static <T> void cloudList(Observable<CloudDoctorListResult<T>> call, BasePresenter<?> owner,
                                     Action1<List<T>> onData) {
        cloudList(call, owner, onData, null);
    }

    public static <T> void cloudList(Observable<CloudDoctorListResult<T>> call, final BasePresenter<?> owner,
                                     final Action1<List<T>> onData, final Action1<String> onFail) {
        run(call, owner, new Action1<CloudDoctorListResult<T>>() {
            @Override
            public void call(CloudDoctorListResult<T> result) {
                if (result.getCode() == 0) onData.call(result.getData());
                else fail(onFail, result.getMessage());
            }
        }, onFail);
    }

    public static <T> void ali(Observable<AliObjectResult<T>> call, final BasePresenter<?> owner,
                               final Action1<T> onData, final Action1<String> onFail) {
        run(call, owner, new Action1<AliObjectResult<T>>() {
            @Override
            public void call(AliObjectResult<T> result) {
                if (OK_ALI.equals(result.getRspCd())) onData.call(result.getData());
                else fail(onFail, result.getRspInf());
            }
        }, onFail);
    }

    public static <T> void aliList(Observable<AliListResult<T>> call, final BasePresenter<?> owner,
                                   final Action1<List<T>> onData, final Action1<String> onFail) {
        run(call, owner, new Action1<AliListResult<T>>() {
            @Override
            public void call(AliListResult<T> result) {
                if (OK_ALI.equals(result.getRspCd())) onData.call(result.getData());
                else fail(onFail, result.getRspInf());
            }
        }, onFail);
    }

    /** Any answer, handed to onAnswer while the owner has its view. */
    public static <R> void run(Observable<R> call, final BasePresenter<?> owner, final Action1<R> onAnswer,
                               final Action1<String> onFail) {
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<R>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        if (owner.getView() != null) {
                            if (onFail != null) onFail.call(null);
                            else ToastUtils.show("网络异常");
                        }
                    }

                    @Override
                    public void onNext(R answer) {
                        if (owner.getView() != null) onAnswer.call(answer);
                    }
                });
    }

    private static void fail(Action1<String> onFail, String message) {
        if (onFail != null) onFail.call(message);
        else if (!TextUtils.isEmpty(message)) ToastUtils.show(message);
    }
}
