package com.alverel.app.mall.ui.coupon;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.api.MallSubscriber;
import com.alverel.app.mall.data.CouponBean;

/**
 * The member's coupons in state NOT_USED.
 */
public class CouponNoUsedPresenter extends BasePresenter<CouponNoUsedView> {

    public CouponNoUsedPresenter(Context context) {
        super(context);
    }

    public void loadCoupons() {
        MallApi.Client.call(MallApi.Client.get().listCoupons(MallApi.Client.member(), "NOT_USED"),
                new MallSubscriber<AliListResult<CouponBean>>() {
                    @Override
                    public void onResult(AliListResult<CouponBean> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().showCoupons(result.getData());
                        } else {
                            ToastUtils.show(result.getRspInf());
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onFailed() {
                        if (getView() != null) getView().showEmpty();
                    }
                });
    }
}
