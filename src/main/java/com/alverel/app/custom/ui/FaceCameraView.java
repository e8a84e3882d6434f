/*
 * Receives a face upload's answer with its data, or a failure with no details.
 */
package com.alverel.app.custom.ui;

import com.alverel.app.custom.bean.FaceCameraInfo;
import com.alverel.app.custom.result.AnswerResult;

public interface FaceCameraView {

    void showFaceResult(AnswerResult<FaceCameraInfo> data);

    void showFaceFailure();
}
