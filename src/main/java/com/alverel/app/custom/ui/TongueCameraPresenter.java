/*
 * Uploads a tongue photo for detection. PhotoUpload turns the model name and file into a JSON
 * body, which is posted to the AI service. The outcome reaches the view as either showTongueResult
 * or showTongueFailed.
 */
package com.alverel.app.custom.ui;

import android.content.Context;

import com.alverel.app.custom.api.CustomApi;
import com.alverel.app.custom.bean.TongueCameraInfo;
import com.alverel.app.custom.bean.TongueCameraParam;
import com.alverel.app.custom.result.AnswerResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

import okhttp3.RequestBody;

public class TongueCameraPresenter extends BasePresenter<TongueCameraView> {

    public TongueCameraPresenter(Context context) {
        super(context);
    }

    /** Sends the tongue photo to the detection service; its answer holds the result id. */
    public void uploadTongue(TongueCameraParam param) {
        RequestBody body = PhotoUpload.body(param.getModel(), param.getFile());
        // A missing or unreadable file fails at once, before any request is made.
        if (body == null) {
            if (getView() != null) {
                getView().showTongueFailed();
            }
            return;
        }
        ApiCall.call(CustomApi.ai().uploadTongue(body), new ApiCall.Answer<AnswerResult<TongueCameraInfo>>() {
            // Failed calls end in the same showTongueFailed as unreadable files and unsuccessful
            // answers, so the view gets no failure details.
            @Override
            public void onFailure(String message) {
                if (getView() != null) {
                    getView().showTongueFailed();
                }
            }

            @Override
            public void onResult(AnswerResult<TongueCameraInfo> result) {
                if (getView() == null) {
                    return;
                }
                // A success flag without data counts as failure, so showTongueResult never gets a
                // null payload.
                if (result.isSuccess() && result.getData() != null) {
                    getView().showTongueResult(result);
                } else {
                    getView().showTongueFailed();
                }
            }
        });
    }
}
