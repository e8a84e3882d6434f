/*
 * Loads the member's coupons for the status fixed at construction and hands the list, or the empty
 * state after a failure, to the view.
 */
package com.alverel.app.mall.ui.coupon;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.data.CouponBean;

/**
 * The member's coupons in one state: NOT_USED here, USED and EXPIRED in the other tabs' subclasses.
 */
public class CouponNoUsedPresenter extends BasePresenter<CouponNoUsedView> {

    /**
     * Sent as the status query; fixed for the life of the presenter.
     */
    private final String status;

    public CouponNoUsedPresenter(Context context) {
        this(context, "NOT_USED");
    }

    /**
     * Package-private, so only classes in this package can choose a status other than NOT_USED.
     */
    CouponNoUsedPresenter(Context context, String status) {
        super(context);
        this.status = status;
    }

    public void loadCoupons() {
        ApiCall.ali(MallApi.get().listCoupons(MallApi.member(), status),
                new ApiCall.Answer<AliListResult<CouponBean>>() {
                    @Override
                    public void onResult(AliListResult<CouponBean> result) {
                        if (getView() == null) return;
                        // The list goes to the view as returned, with no filtering or sorting.
                        getView().showCoupons(result.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        // The failure message is dropped; the view only switches to its empty
                        // state.
                        if (getView() != null) getView().showEmpty();
                    }
                });
    }
}
