package com.alverel.app.mall.ui.coupon;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.data.CouponBean;

/**
 * The member's coupons in state USED.
 */
public class CouponHadUsedPresenter extends BasePresenter<CouponHadUsedView> {

    public CouponHadUsedPresenter(Context context) {
        super(context);
    }

    public void loadCoupons() {
        ApiCall.call(MallApi.get().listCoupons(MallApi.member(), "USED"),
                new ApiCall.Answer<AliListResult<CouponBean>>() {
                    @Override
                    public void onResult(AliListResult<CouponBean> result) {
                        if (getView() == null) return;
                        if (ApiCall.ok(result)) {
                            getView().showCoupons(result.getData());
                        } else {
                            ToastUtils.show(result.getRspInf());
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() != null) getView().showEmpty();
                    }
                });
    }
}
