/*
 * Shared base for the order-status tabs. A subclass passes its statuses to the constructor, and
 * loadOrderList sends them with each order load. Each load passes its answer to the matching
 * TabView callback.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.List;

/**
 * What the order tabs (to pay, to deliver, to receive) share: their orders by status, the
 * recommended goods and the reasons to cancel or refund.
 */
public abstract class OrderTabPresenter<V extends OrderTabPresenter.TabView> extends BaseOrderPresenter<V> {

    /**
     * Two abstract callbacks, plus refund reasons, which has an empty default so a tab that never
     * loads reasons need not override it.
     */
    public interface TabView {
        void onOrderListLoaded(TRTJKApiMallOrderRecordBean bean);

        void onRecommendGoodsLoaded(GoodsListFilterInfo info);

        default void onRefundReasonsLoaded(String type, List<RefundResonBean> reasons) {
        }
    }

    /**
     * Fixed at construction; it is an empty array when a subclass passes no statuses.
     */
    private final String[] statuses;

    /**
     * Package-private, so only presenters in this package can extend it.
     */
    OrderTabPresenter(Context context, String... statuses) {
        super(context);
        this.statuses = statuses;
    }

    public void loadOrderList(boolean showLoading) {
        loadOrders(new Answer<TRTJKApiMallOrderRecordBean>() {
            @Override
            public void on(TRTJKApiMallOrderRecordBean data) {
                getView().onOrderListLoaded(data);
            }
        }, statuses);
    }

    public void loadRecommendGoods() {
        loadRecommend(new Answer<GoodsListFilterInfo>() {
            @Override
            public void on(GoodsListFilterInfo data) {
                getView().onRecommendGoodsLoaded(data);
            }
        });
    }

    /**
     * type is handed back with the reasons so the view knows which action they are for.
     */
    public void loadRefundReasons(final String type) {
        loadReasons(type, new Answer<List<RefundResonBean>>() {
            @Override
            public void on(List<RefundResonBean> data) {
                getView().onRefundReasonsLoaded(type, data);
            }
        });
    }
}
