/*
 * Uploads a face photo for detection. PhotoUpload turns the model name and file into a JSON body,
 * which is posted to the AI service. The outcome reaches the view as either showFaceResult or
 * showFaceFailure.
 */
package com.alverel.app.custom.ui;

import android.content.Context;

import com.alverel.app.custom.api.CustomApi;
import com.alverel.app.custom.bean.FaceCameraInfo;
import com.alverel.app.custom.bean.FaceCameraParam;
import com.alverel.app.custom.result.AnswerResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

import okhttp3.RequestBody;

public class FaceCameraPresenter extends BasePresenter<FaceCameraView> {

    public FaceCameraPresenter(Context context) {
        super(context);
    }

    /** Sends the face photo to the detection service; its answer holds the result id. */
    public void uploadFace(FaceCameraParam param) {
        RequestBody body = PhotoUpload.body(param.getModel(), param.getFile());
        // A missing or unreadable file fails at once, before any request is made.
        if (body == null) {
            if (getView() != null) {
                getView().showFaceFailure();
            }
            return;
        }
        ApiCall.call(CustomApi.ai().uploadFace(body), new ApiCall.Answer<AnswerResult<FaceCameraInfo>>() {
            // Failed calls end in the same showFaceFailure as unreadable files and unsuccessful
            // answers, so the view gets no failure details.
            @Override
            public void onFailure(String message) {
                if (getView() != null) {
                    getView().showFaceFailure();
                }
            }

            @Override
            public void onResult(AnswerResult<FaceCameraInfo> result) {
                if (getView() == null) {
                    return;
                }
                // A success flag without data counts as failure, so showFaceResult never gets a
                // null payload.
                if (result.isSuccess() && result.getData() != null) {
                    getView().showFaceResult(result);
                } else {
                    getView().showFaceFailure();
                }
            }
        });
    }
}
