/*
 * Loads the coupons that can be used with a set of selected goods and hands them to a CouponView.
 * A coupon helper built by MainFactory does the work, and its callback reports back here with
 * either the coupon list or an error message.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.bean.CouponInfoBean;
import com.alverel.app.main.bean.GoodsInfoDataObj;
import com.alverel.app.main.helper.MainFactory;
import com.alverel.app.main.helper.CouponPresenter.CouponCallback;

import java.util.List;

public class CouponPresenter extends BasePresenter<CouponView> {
    public CouponPresenter(Context context) {
        super(context);
    }
    /**
     * Returns at once when no view is attached. Both callback outcomes hide the loading indicator,
     * which this method never shows itself, and an error reaches the user only as a toast.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void loadCoupons(List<GoodsInfoDataObj> selectGoods){
        if (getView() == null) {
            return;
        }
        MainFactory.getInstance().createCouponPresenter(new CouponCallback() {
            @Override
            public void onSuccess(List<CouponInfoBean> couponInfoBeanList) {
                getView().showCoupons(couponInfoBeanList);
                getView().hideLoading();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
                getView().hideLoading();
            }
        }).loadUsableCoupons(selectGoods);
    }
}
