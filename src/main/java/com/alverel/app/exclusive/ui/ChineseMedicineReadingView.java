/*
 * The reading arrives as the raw wrapped result, so the screen unwraps the info itself.
 */
package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.ChineseMedicineReadingInfo;
import com.alverel.app.framework.apiresult.AliObjectResult;

/**
 * The Chinese medicine reading screen.
 */
public interface ChineseMedicineReadingView {

    void showReadingInfo(AliObjectResult<ChineseMedicineReadingInfo> result);
}
