/*
 * Binds coupon beans to a fixed row layout showing the discount amount, name and validity range. A
 * per-row selection indicator is shown only while the adapter is in selectable mode, and it
 * reflects each coupon's chosen flag.
 */
package com.alverel.app.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.CouponInfoBean;

public class CouponListAdapter extends BaseQuickAdapter<CouponInfoBean, BaseViewHolder> {

    /**
     * 是否处于可选的状态
     */
    private boolean selectable = false;

    public CouponListAdapter() {
        super(R.layout.rv_item_coupon_list_layout);
    }

    /**
     * Only stores the flag. Rows already on screen keep their old indicator visibility until the
     * caller refreshes the adapter.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfoBean item) {

        TextView tvUseTime = helper.getView(R.id.tv_use_time);// 优惠券效期
        TextView tvUseInstruction = helper.getView(R.id.tv_use_instruction);// 优惠券使用说明
        ImageView imvSelect = helper.getView(R.id.iv_coupon_select);

        if (selectable) {
            imvSelect.setVisibility(View.VISIBLE);
        } else {
            imvSelect.setVisibility(View.GONE);
        }

        imvSelect.setSelected(item.isChosen());

        helper.setText(R.id.tv_coupon_value, mContext.getString(R.string.str_rmb_X, item.getRuleDiscountAmount()))
                .setText(R.id.tv_coupon_name, "/" + item.getName())
                .setText(R.id.tv_use_time, formatDate(String.valueOf(item.getEffectTime())) + "-" + formatDate(item.getDeadlineTime()));
    }

    /**
     * 去掉时间部分，日期改用"."分隔
     */
    @android.support.annotation.NonNull
    private String formatDate(@android.support.annotation.NonNull String formatDate) {
        // Keeps the text before the first space and swaps dashes for dots, so a value shaped like
        // 'yyyy-MM-dd HH:mm:ss' becomes 'yyyy.MM.dd'. A value without a space is converted whole.
        return formatDate.split(" ")[0].replace("-", ".");
    }

}
