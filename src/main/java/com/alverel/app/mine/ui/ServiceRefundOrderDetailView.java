/*
 * Receives the refund record loaded by ServiceRefundOrderDetailPresenter, and only when that
 * answer is not null.
 */
package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.data.ServiceRefundOrderDetailBean;

public interface ServiceRefundOrderDetailView extends BaseView {

    void showDetail(ServiceRefundOrderDetailBean detail);
}
