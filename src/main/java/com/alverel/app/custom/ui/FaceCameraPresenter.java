package com.alverel.app.custom.ui;

import android.content.Context;

import com.alverel.app.custom.bean.FaceCameraInfo;
import com.alverel.app.custom.bean.FaceCameraParam;
import com.alverel.app.custom.result.AnswerResult;
import com.alverel.app.framework.base.presenter.BasePresenter;

import okhttp3.RequestBody;

public class FaceCameraPresenter extends BasePresenter<FaceCameraView> {

    public FaceCameraPresenter(Context context) {
        super(context);
    }

    /** Sends the face photo to the detection service; its answer holds the result id. */
    public void uploadFace(FaceCameraParam param) {
        RequestBody body = PhotoUpload.body(param.getModel(), param.getFile());
        if (body == null) {
            if (getView() != null) {
                getView().showFaceFailure();
            }
            return;
        }
        CustomCalls.call(CustomCalls.ai().uploadFace(body), new CustomCalls.Answer<AnswerResult<FaceCameraInfo>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getView() != null) {
                    getView().showFaceFailure();
                }
            }

            @Override
            public void onNext(AnswerResult<FaceCameraInfo> result) {
                if (getView() == null) {
                    return;
                }
                if (result.isSuccess() && result.getData() != null) {
                    getView().showFaceResult(result);
                } else {
                    getView().showFaceFailure();
                }
            }
        });
    }
}
