/*
 * Receives the raw wrapped result, so the screen unwraps the FootHealthInfo itself.
 */
package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.FootHealthInfo;
import com.alverel.app.framework.apiresult.AliObjectResult;

/**
 * The foot health screen.
 */
public interface FootHealthView {

    void showFootHealthInfo(AliObjectResult<FootHealthInfo> footHealth);
}
