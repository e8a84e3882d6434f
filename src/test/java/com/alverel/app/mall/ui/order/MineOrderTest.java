/*
 * One Robolectric test follows member 1002 from buy now on goods 10 through an order submit that
 * opens the web cashier, then cancels the order from the to pay tab with the first listed reason.
 * It then checks that the order has left that tab and shows as CANCELED under all orders. find
 * picks the order by its first goods' name, and tab returns a tab's order list. reasonDialog reads
 * the to pay fragment's private refundDialog field by reflection to reach the popup kept there.
 */
package com.alverel.app.mall.ui.order;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.app.mall.ui.order.widget.RefundReasonDialog;
import com.alverel.app.mall.ui.product.ProductDetailActivity;
import com.sellelio.paysdk.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My orders: an unpaid order bought now is cancelled with a reason and moves from "to pay" to cancelled. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void unpaidOrderCancelledWithAReasonLeavesToPay() {
        login(1002, "13800000002");
        ARouter.getInstance().build("/module_mall/product_detail").withInt("id", 10).navigation();
        final ProductDetailActivity detail = next(null, ProductDetailActivity.class);
        // The goods name is awaited so product data is loaded before buy now is tapped.
        await(() -> text(detail, R.id.tv_goods_name).equals("电子体温计"));
        detail.findViewById(R.id.tv_buy_now).performClick();
        // Buy now opens a dialog, and its confirm button goes on to order confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy_confirm).performClick();

        // Buy now: the confirm screen opens with the member's default address.
        final OrderConfirmActivity confirm = OrderConfirmTest.started(OrderConfirmActivity.class);
        // The default address fills in after the confirm screen opens, so the wait ends once a
        // recipient name shows.
        await(() -> text(confirm, R.id.tv_receive_name).equals("李二"));
        confirm.findViewById(R.id.tv_order_submit).performClick();
        final Intent[] cashier = new Intent[1];
        // The assignment inside the condition keeps the started intent in a one-element array,
        // since a lambda may only capture effectively final locals.
        await(() -> (cashier[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), cashier[0].getComponent().getClassName());

        ARouter.getInstance().build("/module_mall/mine_order").navigation();
        final MineOrderActivity mine = next(null, MineOrderActivity.class);
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        await(() -> {
            layout(mine);
            return find(orders(mine, OrderObligationFragment.class)) != null;
        });
        // The matching order's index in the adapter data serves as its adapter position to reach
        // its view holder.
        int row = orders(mine, OrderObligationFragment.class).indexOf(find(orders(mine, OrderObligationFragment.class)));
        RecyclerView list = tab(mine, OrderObligationFragment.class);
        // On a to pay order tv_to_buy_again is the button that brings up the reason popup, as the
        // wait below expects.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_to_buy_again).performClick();

        final RefundReasonDialog[] popup = new RefundReasonDialog[1];
        // The field is read on every call, so the wait covers both the popup not yet set and not
        // yet shown.
        await(() -> (popup[0] = reasonDialog(mine)) != null && popup[0].isShowing());
        ListView reasons = (ListView) popup[0].findViewById(R.id.lv_refund_reasons);
        assertEquals("不想买了", reasons.getAdapter().getItem(0));
        // Tapping reason 0 sends the cancellation with that reason, after which the order must
        // leave the to pay tab.
        reasons.performItemClick(null, 0, 0);

        await(() -> {
            layout(mine);
            return find(orders(mine, OrderObligationFragment.class)) == null;
        });
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(0);
        // The first attached fragment's onResume is called directly so it reloads its orders; the
        // tab switch alone is not relied on.
        mine.getSupportFragmentManager().getFragments().get(0).onResume();
        await(() -> {
            layout(mine);
            TRTJKApiMallOrderListBean order = find(orders(mine, OrderAllFragment.class));
            return order != null && order.getUserOrderStatus().equals("CANCELED");
        });
    }

    /** The member's latest order of the thermometer that is in the list, or null. */
    private static TRTJKApiMallOrderListBean find(java.util.List<TRTJKApiMallOrderListBean> orders) {
        // Returns the first order in list order whose goods matches, so the list's order decides
        // which one a member with several is given.
        for (TRTJKApiMallOrderListBean o : orders) {
            // Only the first goods of each order is compared; an order with no goods would throw
            // here.
            if (o.getGoodsList().get(0).getGoodsName().equals("电子体温计")) return o;
        }
        return null;
    }

    /** The reason popup the "to pay" tab shows. */
    private static RefundReasonDialog reasonDialog(MineOrderActivity mine) throws Exception {
        for (android.support.v4.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderObligationFragment) {
                // getDeclaredField reaches the private field declared on OrderObligationFragment
                // itself, and setAccessible lets the test read it.
                java.lang.reflect.Field field = OrderObligationFragment.class.getDeclaredField("refundDialog");
                field.setAccessible(true);
                return (RefundReasonDialog) field.get(f);
            }
        }
        return null;
    }

    private static RecyclerView tab(MineOrderActivity mine, Class<?> type) {
        for (android.support.v4.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.rv_order_list);
        }
        // Throwing AssertionError fails the test and names the missing tab type.
        throw new AssertionError("no tab " + type);
    }
}
