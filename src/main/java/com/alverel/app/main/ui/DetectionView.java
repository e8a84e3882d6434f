/*
 * Receives the single detection record when the health-record request succeeds.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;
import com.alverel.app.main.bean.DetectionBean;

public interface DetectionView extends BaseView2 {
    void showDetection(DetectionBean bean);
}
