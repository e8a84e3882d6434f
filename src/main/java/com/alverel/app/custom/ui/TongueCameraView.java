/*
 * Receives a tongue upload's answer with its data, or a failure with no details.
 */
package com.alverel.app.custom.ui;

import com.alverel.app.custom.bean.TongueCameraInfo;
import com.alverel.app.custom.result.AnswerResult;

public interface TongueCameraView {

    void showTongueResult(AnswerResult<TongueCameraInfo> ret);

    void showTongueFailed();
}
