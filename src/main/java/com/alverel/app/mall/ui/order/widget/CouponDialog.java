/*
 * Builds one item list from two kinds of coupons and shows it in an AlertDialog. codes and labels
 * are parallel lists kept in step, so the tapped index picks the code behind the label shown.
 * setCoupons must run before show, because show reads the lists as they stand; each setCoupons
 * call rebuilds them.
 */
package com.alverel.app.mall.ui.order.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.ServiceCouponBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderCreateCouponBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The coupons an order can use (a service order's or a cart order's), and "none"; the pick goes to
 * the listener as its coupon code (null for none).
 */
public class CouponDialog {

    private final Context context;
    private final List<String> codes = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private OnViewClickListener listener;

    public CouponDialog(Context context) {
        this.context = context;
    }

    /**
     * Service coupons come first, then cart coupons, then the none item; a null list is skipped.
     * With two service coupons and one cart coupon the dialog has four items, and index 3 gives
     * null.
     */
    public void setCoupons(List<ServiceCouponBean> serviceCoupons, List<TRTJKApiMallOrderCreateCouponBean> coupons) {
        codes.clear();
        labels.clear();
        if (serviceCoupons != null) {
            for (ServiceCouponBean c : serviceCoupons) {
                codes.add(c.getCouponNo());
                labels.add(String.format(Locale.getDefault(), "%s  ￥%.2f", c.getTitle(), c.getValue()));
            }
        }
        if (coupons != null) {
            for (TRTJKApiMallOrderCreateCouponBean c : coupons) {
                codes.add(c.getCouponCode());
                labels.add(String.format(Locale.getDefault(), "%s  -￥%.2f", c.getCouponName(), c.getCashFee() / 100));
            }
        }
        // This trailing null code is how the listener learns that no coupon is used.
        codes.add(null);
        labels.add(context.getString(R.string.mall_coupon_none));
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.mall_coupon_choose)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The view argument is null because the pick comes from a dialog row, not
                        // from a view of the caller.
                        if (listener != null) listener.onViewClick(null, codes.get(which));
                    }
                })
                .show();
    }
}
