/*
 * Sends user feedback to the server as a JSON body built from the content text and a numeric type.
 * The request goes through a MainApiService created by HttpClient, runs on an io scheduler, and
 * its callbacks are observed on the Android main thread.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.main.api.MainApiService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    public FeedbackPresenter(Context context) {
        super(context);
    }


    /**
     * Does nothing when no view is attached at call time.
     */
    public void submitFeedback(int feedbackType, String fContent) {
        if (getView() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("", fContent);
        // The int is turned into text, so a feedbackType of 3 is sent as the string "3".
        params.put("type", feedbackType + "");
        // The string map is serialised to JSON and wrapped in a UTF-8 JSON request body before the
        // call.
        String bodyJson = JsonUtils.toJson(params);
        RequestBody bodyAsqx = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        // subscribeOn moves the network call to an io thread, while observeOn delivers the
        // callbacks on the main thread; the order of these two operators in the chain does not
        // change that split.
        HttpClient.createService(MainApiService.class, ApiConfig.BASE_URL).recordContentViewed(bodyAsqx)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ZMObjectResult<String> data) {
                        handleResult(data);
                    }

                    public void handleResult(ZMObjectResult<String> data) {

                    }

                });
    }
}
