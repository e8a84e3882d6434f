/*
 * Logs member 1001 in and reaches My orders from the payment result page. It moves the order pager
 * between tabs, waiting in each tab until the expected order numbers appear or disappear. An
 * unpaid order is cancelled from its row and is then found in the cancelled tab. A shipped order
 * is opened, its receipt is confirmed on the detail page, and after a pause and resume it is found
 * among the completed orders. The orderNos helper turns a tab's list into order numbers for these
 * checks.
 */
package com.alverel.app.main.shop;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.OrderListBean;
import com.alverel.app.main.ui.GoodOrderDetailActivity;
import com.alverel.app.main.ui.MyOrderActivity;
import com.alverel.app.main.ui.OrderCancleFragment;
import com.alverel.app.main.ui.OrderCompleteFragment;
import com.alverel.app.main.ui.OrderUnCompleteFragment;
import com.alverel.app.main.ui.OrderWaitPayFragment;
import com.alverel.app.main.ui.PayCompletedActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders (from the payment result page): an unpaid order cancelled in the "wait pay" tab moves
 * to "cancelled"; a shipped order whose receipt is confirmed on its detail page moves from
 * "uncompleted" to "completed".
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTabsTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void ordersMoveBetweenTheTabsWhenCancelledOrConfirmed() {
        login(1001, "13800000001");
        // The payment result page is opened through its route with result value 2; its buy-more
        // button leads to My orders here.
        ARouter.getInstance().build("/moudle_main/pay_complete").withInt("INTENT_EXTRA_KEY_PAY_RESULT", 2).navigation();
        PayCompletedActivity result = next(null, PayCompletedActivity.class);
        result.findViewById(R.id.tv_buy_more).performClick();
        Intent intent = shadowOf(result).getNextStartedActivity();
        // The start may be recorded on the activity or, when it goes through the application, on
        // the application, so both are checked.
        if (intent == null) intent = shadowOf(result.getApplication()).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the activity can be paused and resumed later to make its tabs
        // reload.
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class, intent).setup();
        MyOrderActivity orders = controller.get();
        ViewPager pager = orders.findViewById(R.id.mOrderViewpager);

        // Pager index 1 holds the wait-pay tab; the awaits below use 4 for cancelled, 2 for
        // uncompleted and 3 for completed.
        pager.setCurrentItem(1);
        await(() -> orderNos(orders, OrderWaitPayFragment.class).contains("SO2024030100001"));
        layout(orders);
        RecyclerView waitPay = list(orders, OrderWaitPayFragment.class, R.id.rc_order);
        // The row is located by order number, not by a fixed position, because the tab may list
        // other orders too.
        int row = orderNos(orders, OrderWaitPayFragment.class).indexOf("SO2024030100001");
        // In this tab, the row button with id tv_to_buy_again carries the "cancel order" text,
        // which is asserted before it is tapped.
        TextView cancel = (TextView) rowView(waitPay, row, R.id.tv_to_buy_again);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        await(() -> !orderNos(orders, OrderWaitPayFragment.class).contains("SO2024030100001"));

        pager.setCurrentItem(4);
        // The cancelled order must both leave the wait-pay tab and appear in the cancelled tab.
        await(() -> orderNos(orders, OrderCancleFragment.class).contains("SO2024030100001"));

        pager.setCurrentItem(2);
        await(() -> orderNos(orders, OrderUnCompleteFragment.class).contains("SO2024022000002"));
        layout(orders);
        RecyclerView unComplete = list(orders, OrderUnCompleteFragment.class, R.id.rc_order);
        row = orderNos(orders, OrderUnCompleteFragment.class).indexOf("SO2024022000002");
        // Tapping the row's container opens that order's detail page.
        rowView(unComplete, row, R.id.ll_order_container).performClick();
        GoodOrderDetailActivity detail = next(orders, GoodOrderDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_order_status);
        // The "shipped" status and the "out for delivery" tracking text are each awaited on their
        // own before the number is checked.
        await(() -> "已发货".equals(status.getText().toString()));
        assertEquals("订单编号：SO2024022000002", ((TextView) detail.findViewById(R.id.tv_order_detail_num)).getText().toString());
        await(() -> "快件正在派送中".equals(((TextView) detail.findViewById(R.id.tv__ship_company)).getText().toString()));
        detail.findViewById(R.id.btn_confirm_receive).performClick();
        // Confirming receipt is expected to close the detail page.
        await(detail::isFinishing);

        // back on the list, the tabs load again
        controller.pause().resume();
        // After the resume, the completed tab must gain the confirmed order, and the uncompleted
        // tab must lose it.
        pager.setCurrentItem(3);
        await(() -> orderNos(orders, OrderCompleteFragment.class).contains("SO2024022000002"));
        await(() -> !orderNos(orders, OrderUnCompleteFragment.class).contains("SO2024022000002"));
        // Another order is still uncompleted, so the confirmation moved only the confirmed one.
        assertTrue(orderNos(orders, OrderUnCompleteFragment.class).contains("SO2024030500004"));
    }

    /**
     * Collects a tab's order numbers in list order; each row is cast to OrderListBean, so any
     * other row type would throw.
     */
    private static List<String> orderNos(MyOrderActivity orders, Class<? extends android.support.v4.app.Fragment> tab) {
        List<String> nos = new ArrayList<>();
        for (Object o : data(list(orders, tab, R.id.rc_order))) nos.add(((OrderListBean) o).getOrderNo());
        return nos;
    }
}
