/*
 * A Robolectric test opens the coupon screen through ARouter as member 1001. It checks that each
 * of the three tab fragments lists exactly one coupon name and that the tab titles come in the
 * expected order. names finds a tab's fragment among the attached ones and reads the coupon names
 * from its list. While that fragment or its view is missing, names returns an empty list, which
 * the wait treats as not loaded yet.
 */
package com.alverel.app.mall.ui.coupon;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.mall.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;

/** Coupons: each tab shows the member's coupons in its state. */
@RunWith(RobolectricTestRunner.class)
public class MineCouponTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void couponsShowUnderTheirTabs() {
        login(1001, "13800000001");
        ARouter.getInstance().build("/module_mall/mine_coupon").navigation();
        final MineCouponActivity coupons = next(null, MineCouponActivity.class);
        // The wait needs all three lists non-empty, since an empty result also stands for a
        // fragment whose view does not exist yet.
        await(() -> {
            layout(coupons);
            return !names(coupons, CouponNoUsedFragment.class).isEmpty() && !names(coupons, CouponHadUsedFragment.class).isEmpty()
                    && !names(coupons, CouponHadExpiredFragment.class).isEmpty();
        });
        assertEquals(Collections.singletonList("满100减10"), names(coupons, CouponNoUsedFragment.class));
        assertEquals(Collections.singletonList("满50减5"), names(coupons, CouponHadUsedFragment.class));
        assertEquals(Collections.singletonList("新人券"), names(coupons, CouponHadExpiredFragment.class));
        assertEquals(Arrays.asList("未使用", "已使用", "已过期"), Arrays.asList(
                tab(coupons, 0), tab(coupons, 1), tab(coupons, 2)));
    }

    private static List<String> names(MineCouponActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment whose view has not been created yet is skipped rather than read.
            if (tab.isInstance(f) && f.getView() != null) {
                return texts((RecyclerView) f.getView().findViewById(R.id.rv_coupon_list), R.id.tv_coupon_name);
            }
        }
        return Collections.emptyList();
    }

    private static String tab(MineCouponActivity activity, int index) {
        // getTabAt returns null for an index past the last tab, so a missing tab throws here.
        return ((android.support.design.widget.TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).getText().toString();
    }
}
