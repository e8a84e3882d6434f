/*
 * Requests health-record details for the current user from the AI service and shows them on the
 * attached DetectionView. onPageReset builds a JSON body holding the user's mobile value and posts
 * it on the io scheduler. The reply is handled on the main thread. Success is judged by isSuccess
 * rather than a numeric code. Request failures are only logged, while an unsuccessful reply is
 * toasted.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.util.Log;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.BigDataObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.api.MainApiService;
import com.alverel.app.main.bean.DetectionBean;

import java.util.HashMap;
import java.util.Map;

public class DetectionPresenter extends BasePresenter<DetectionView> {
    private Context context;

    public DetectionPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void onPageReset() {
        Map<String, String> params = new HashMap<>();
        // The request carries a single field, mobile, filled from the stored user info.
        params.put("mobile", UserUtils.getUserInfo(2));

        // The map is serialized to JSON and sent as the request body with a UTF-8 JSON media type,
        // rather than passing the map itself.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));
        // This request uses AI_URL as its base address, not BASE_URL.
        HttpClient.create(MainApiService.class, ApiConfig.AI_URL)
                .getHealthRecordDetails(body)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the log under the base presenter's className; the user
                        // sees nothing.
                        Log.e(className, "--onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The untyped reply is cast to the detection result before handling.
                        handleDetection((BigDataObjectResult<DetectionBean>) o);
                    }

                    public void handleDetection(BigDataObjectResult<DetectionBean> result) {
                        // isSuccess decides the branch; on success the single data object goes
                        // straight to showDetection.
                        if (result.isSuccess()) {
                            getView().showDetection(result.getData());
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }
                });
    }
}
