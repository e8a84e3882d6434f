package com.alverel.app.custom.ui;

import com.alverel.app.custom.api.CustomApi;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * What the custom presenters share: the services and the call on the io thread answered on the
 * main thread.
 */
final class CustomCalls {

    static final String ALI_OK = "00000";

    private CustomCalls() {
    }

    /** The detection service (face, tongue, questionnaire, report). */
    static CustomApi ai() {
        return HttpClient.createService(CustomApi.class, ApiConfig.AI_URL);
    }

    /** The solutions and physique service. */
    static CustomApi api() {
        return HttpClient.createService(CustomApi.class, ApiConfig.BASE_URL);
    }

    static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(body));
    }

    static boolean ok(AliObjectResult<?> result) {
        return result != null && ALI_OK.equals(result.getRspCd());
    }

    /** Subscribes on the io thread; onNext and onError come on the main thread. */
    static <T> void call(Observable<T> observable, Subscriber<T> subscriber) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /** A subscriber that toasts a failed call and does nothing on completion. */
    abstract static class Answer<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            ToastUtils.show("网络异常，请稍后重试");
        }
    }
}
