/*
 * Keeps the order the screen was opened with and fetches that parcel's tracking detail for the
 * view. onCreate reads the order from the extras and getOrder exposes it. loadExpressDetail asks
 * for the express detail of the member and a given order id, then passes the answer to
 * showExpressDetail.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderExpressDetailBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;

/**
 * The parcel of the order the screen was opened with (INTENT_EXTRA_KEY_ORDER_LIST_BEAN).
 */
public class ExpressDetailPresenter extends BaseOrderPresenter<ExpressDetailView> {

    private TRTJKApiMallOrderListBean order;

    public ExpressDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle extras, @Nullable Bundle savedInstanceState) {
        super.onCreate(extras, savedInstanceState);
        // order stays null when there are no extras or nothing is stored under the key.
        if (extras != null) order = (TRTJKApiMallOrderListBean) extras.getSerializable("INTENT_EXTRA_KEY_ORDER_LIST_BEAN");
    }

    public TRTJKApiMallOrderListBean getOrder() {
        return order;
    }

    public void loadExpressDetail(int orderId) {
        request(MallApi.get().getExpress(MallApi.member(), orderId), new Answer<TRTJKApiMallOrderExpressDetailBean>() {
            @Override
            public void on(TRTJKApiMallOrderExpressDetailBean data) {
                getView().showExpressDetail(data);
            }
        });
    }
}
