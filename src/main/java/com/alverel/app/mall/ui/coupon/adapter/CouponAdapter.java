/*
 * Binds each CouponBean to one item_coupon row, deciding from the status string alone whether the
 * row is shown as usable.
 */
package com.alverel.app.mall.ui.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mall.R;
import com.alverel.app.mall.data.CouponBean;

/**
 * Coupons: amount off, the least to spend, name, description and validity; used and expired ones
 * are greyed.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Only NOT_USED counts as usable; any other or null status greys the row, and the
        // constant-first equals needs no null check.
        boolean usable = "NOT_USED".equals(item.getCouponStatus());
        // Cent amounts are divided by 100 before formatting, so 2000 becomes 20; a least-spend of
        // 0 or below shows the no-condition text.
        helper.setText(R.id.tv_coupon_amount, mContext.getString(R.string.rmb_X, item.getCashFee() / 100))
                .setText(R.id.tv_coupon_condition, item.getCashLeast() > 0
                        ? mContext.getString(R.string.coupon_condition, item.getCashLeast() / 100)
                        : mContext.getString(R.string.coupon_no_condition))
                .setText(R.id.tv_coupon_name, item.getCouponName())
                .setText(R.id.tv_coupon_desc, item.getDescription())
                .setText(R.id.tv_coupon_time, mContext.getString(R.string.coupon_valid_time, item.getBeginTime(), item.getEndTime()))
                .setTextColor(R.id.tv_coupon_amount, mContext.getResources().getColor(usable ? R.color.mall_price : R.color.mall_text_gray));
        // Alpha is set on every bind, both ways, because recycled rows keep their last value: a
        // greyed row reused for a usable coupon must go back to 1.
        helper.getConvertView().setAlpha(usable ? 1f : 0.6f);
    }
}
