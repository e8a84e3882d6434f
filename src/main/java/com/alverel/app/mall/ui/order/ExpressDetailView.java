/*
 * Shows the express detail fetched by ExpressDetailPresenter.loadExpressDetail.
 */
package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderExpressDetailBean;

public interface ExpressDetailView {

    void showExpressDetail(TRTJKApiMallOrderExpressDetailBean expressDetail);
}
