package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.ServiceInfoRetBean;
import com.alverel.app.mall.ui.order.bean.ServiceOrderPreviewRetBean;

/**
 * A physiotherapy service: its detail and the order preview.
 */
public interface PhysicalTherapyDetailView {

    void onServiceInfoLoaded(ServiceInfoRetBean serviceInfo);

    void onOrderPreviewLoaded(ServiceOrderPreviewRetBean serviceOrderPreviewRetBean);
}
