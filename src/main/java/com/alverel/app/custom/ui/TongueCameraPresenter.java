package com.alverel.app.custom.ui;

import android.content.Context;

import com.alverel.app.custom.bean.TongueCameraInfo;
import com.alverel.app.custom.bean.TongueCameraParam;
import com.alverel.app.custom.result.AnswerResult;
import com.alverel.app.framework.base.presenter.BasePresenter;

import okhttp3.RequestBody;

public class TongueCameraPresenter extends BasePresenter<TongueCameraView> {

    public TongueCameraPresenter(Context context) {
        super(context);
    }

    /** Sends the tongue photo to the detection service; its answer holds the result id. */
    public void uploadTongue(TongueCameraParam param) {
        RequestBody body = PhotoUpload.body(param.getModel(), param.getFile());
        if (body == null) {
            if (getView() != null) {
                getView().showTongueFailed();
            }
            return;
        }
        CustomCalls.call(CustomCalls.ai().uploadTongue(body), new CustomCalls.Answer<AnswerResult<TongueCameraInfo>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getView() != null) {
                    getView().showTongueFailed();
                }
            }

            @Override
            public void onNext(AnswerResult<TongueCameraInfo> result) {
                if (getView() == null) {
                    return;
                }
                if (result.isSuccess() && result.getData() != null) {
                    getView().showTongueResult(result);
                } else {
                    getView().showTongueFailed();
                }
            }
        });
    }
}
