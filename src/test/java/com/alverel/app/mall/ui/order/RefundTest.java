/*
 * Drives a goods refund through the real screens under Robolectric. It signs in, opens the order
 * list on its fourth page, opens the first order's detail and applies for a refund with a photo
 * dialog and a chosen reason. It then submits and follows the status screen to the refund's
 * detail. Each screen is reached from the one before through next. Await conditions gate every
 * step on data that arrives asynchronously from the server started in the static block.
 */
package com.alverel.app.mall.ui.order;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.app.mall.ui.order.widget.RefundReasonDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Refunds: a received goods returned for a refund shows the refund's state. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    static {
        // Runs once when the class loads, so the server is up before the first test and is shared
        // by every test in the class.
        TestServer.start();
    }

    @After
    public void resetRouter() {
        // ARouter's destroy only works in debug mode, so debug is switched on first; tearing the
        // router down lets the next test start routing afresh.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void refundAppliedForAReceivedGoodsShowsItsState() throws Exception {
        login(1001, "13800000001");
        ARouter.getInstance().build("/module_mall/mine_order").navigation();
        final MineOrderActivity mine = next(null, MineOrderActivity.class);
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(3);
        await(() -> {
            // Layout runs inside the condition so that each check sees views bound to whatever
            // order data has arrived since the last check.
            layout(mine);
            return !orders(mine, OrderToReceiveFragment.class).isEmpty();
        });
        TRTJKApiMallOrderListBean order = orders(mine, OrderToReceiveFragment.class).get(0);
        assertEquals("家用电子血压计", order.getGoodsList().get(0).getGoodsName());
        RecyclerView list = null;
        // The fragment is picked by class among those attached; if none matches, list stays null
        // and the click below throws.
        for (android.support.v4.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderToReceiveFragment) list = f.getView().findViewById(R.id.rv_order_list);
        }
        // Taps the first row, which is the order whose goods name was just checked.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        final GoodOrderDetailActivity detail = next(mine, GoodOrderDetailActivity.class);
        final RecyclerView goods = detail.findViewById(R.id.rv_order_detail_goods_list);
        await(() -> {
            layout(detail);
            // Both the goods row and the status text must be ready, since the next step clicks
            // inside that row.
            return goods.findViewHolderForAdapterPosition(0) != null
                    && text(detail, R.id.tv_order_status).equals("待收货");
        });
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_apply_refund).performClick();

        final ApplyRefundActivity apply = next(detail, ApplyRefundActivity.class);
        assertEquals("家用电子血压计", text(apply, R.id.tv_goods_name));
        // Robolectric reports permissions as not granted unless they are granted here, before the
        // image slot is tapped.
        shadowOf(apply.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The dialog count is taken before the tap, so the assertion demands exactly one new
        // dialog rather than any dialog shown earlier.
        int dialogs = ShadowDialog.getShownDialogs().size();
        ((ViewGroup) apply.findViewById(R.id.choiceImageview)).getChildAt(0).performClick();
        assertEquals("one photo dialog a tap", dialogs + 1, ShadowDialog.getShownDialogs().size());
        apply.findViewById(R.id.ll_apply_refund_reason).performClick();
        // The reason dialog lives in a private field, so reflection reads it; it is polled until
        // set and showing, because it may appear after the tap returns.
        final java.lang.reflect.Field field = ApplyRefundActivity.class.getDeclaredField("reasonAdapter");
        field.setAccessible(true);
        await(() -> field.get(apply) != null && ((RefundReasonDialog) field.get(apply)).isShowing());
        ListView reasons = (ListView) ((RefundReasonDialog) field.get(apply)).findViewById(R.id.lv_refund_reasons);
        // Clicks position 0, the first reason, with no view and an id of 0.
        reasons.performItemClick(null, 0, 0);
        assertEquals("商品质量问题", text(apply, R.id.tv_apply_refund_reason));
        apply.findViewById(R.id.tv_refund_submit).performClick();

        final OrderRefundStatusActivity[] status = new OrderRefundStatusActivity[1];
        // Waits for the apply screen to finish after submitting before taking the screen it
        // started.
        await(() -> apply.isFinishing());
        status[0] = next(apply, OrderRefundStatusActivity.class);
        status[0].findViewById(R.id.tv_view_order).performClick();
        final RefundOrderDetailActivity refund = next(status[0], RefundOrderDetailActivity.class);
        await(() -> text(refund, R.id.tv_refund_order_state).equals("待寄回商品"));
        assertEquals("商品质量问题", text(refund, R.id.tv_refund_order_reason));
        // The expected amount goes through the same string resource with 179f, so the check
        // follows however that resource formats money.
        assertEquals(refund.getString(R.string.rmb_X, 179f), text(refund, R.id.tv_refund_order_money));
    }
}
