/*
 * Logs member 1001 in and buys one goods at once through the shop bridge, which opens the order
 * confirmation with a coupon already applied. The test opens the coupon list for a result and
 * checks which coupons are shown and which is preselected. It then chooses the other coupon, backs
 * out, and hands the coupon screen's result intent to the confirmation, which must recompute the
 * payable amount.
 */
package com.alverel.app.main.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.CouponInfoBean;
import com.alverel.app.main.ui.ConfirmOrderActivity;
import com.alverel.app.main.ui.CouponActivity;
import com.alverel.app.main.widget.JsBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Coupons (from the order confirmation of a goods bought at once): the member's usable coupons are
 * listed, the best one preselected; another one chosen changes the price.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void theUsableCouponsAreListedAndOneIsChosen() {
        login(1001, "13800000001");
        // SKU 102 at 108.00, count 1, passed as the JSON the shop sends; this call opens the order
        // confirmation.
        JsBridge.getInstance(RuntimeEnvironment.getApplication()).nativeToAddCart("{\"skuId\":\"102\",\"itemImg\":\"\","
                + "\"itemName\":\"五谷杂粮礼盒\",\"itemPrice\":\"108.00\",\"spec0\":\"2kg\",\"count\":\"1\"}");
        ConfirmOrderActivity confirm = next(null, ConfirmOrderActivity.class);
        TextView payable = confirm.findViewById(R.id.reallyAllMoney);
        await(() -> payable.getText().length() > 0);
        // The preselected coupon takes 10 off, so 108.00 - 10 = 98.00 is payable.
        assertEquals("-¥10.0", ((TextView) confirm.findViewById(R.id.couponMoney)).getText().toString());
        assertEquals("¥98.00", payable.getText().toString());

        confirm.findViewById(R.id.hasNoCoupon).performClick();
        // Kept so the coupon screen's result can later be delivered as the answer to this request.
        Intent request = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        CouponActivity coupons = next(confirm, CouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rc_coupon);
        await(() -> data(list).size() == 2);
        List<CouponInfoBean> shown = data(list);
        // the expired and the used coupons are left out; the preselected one is marked
        assertEquals("满50减5", shown.get(0).getName());
        assertEquals("满100减10", shown.get(1).getName());
        // Of the two listed coupons, the one marked chosen is "spend 100, 10 off", matching the
        // discount already on the confirmation.
        assertEquals(true, shown.get(1).isChosen());

        layout(coupons);
        rowView(list, 0, R.id.iv_coupon_select);
        // Tapping the first row moves the choice to it and clears the other, so only one coupon is
        // chosen at a time.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(true, shown.get(0).isChosen());
        assertEquals(false, shown.get(1).isChosen());
        coupons.onBackPressed();
        // Leaving with back is expected to set RESULT_OK, carrying the choice in the result intent
        // passed on below.
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());

        shadowOf(confirm).receiveResult(request, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // With the "spend 50, 5 off" coupon, 108.00 - 5 = 103.00.
        await(() -> "¥103.00".equals(payable.getText().toString()));
        assertEquals("-¥5.0", ((TextView) confirm.findViewById(R.id.couponMoney)).getText().toString());
    }
}
