/*
 * Receives the acupoint load as the raw wrapped result, so the screen unwraps the data itself.
 */
package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.AcupunctureInfo;
import com.alverel.app.framework.apiresult.AliObjectResult;

/**
 * The acupoint screen (AcupointHealthActivity).
 */
public interface AppointmentDetectionView {

    void showAcupunctureInfo(AliObjectResult<AcupunctureInfo> result);
}
