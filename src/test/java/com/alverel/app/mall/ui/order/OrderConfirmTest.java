/*
 * Robolectric tests for product detail, cart, order confirm, the address screens and the web
 * cashier. The long test goes from a goods page through the cart to order confirm and adds an
 * address through the list and edit screens. It hands each screen's result back by hand with
 * receiveResult, submits, and reads the cashier page over HTTP. It then finds the order under to
 * pay with a pay number that ends the cashier URL. The other two tests recreate an activity
 * mid-flow and check that the share dialog and the address editor still work afterwards; started
 * is also used by MineOrderTest.
 */
package com.alverel.app.mall.ui.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.app.mall.ui.orderaddress.RecipientsAddressEditActivity;
import com.alverel.app.mall.ui.orderaddress.RecipientsAddressListActivity;
import com.alverel.app.mall.ui.product.ProductDetailActivity;
import com.alverel.app.mall.ui.shoppingcart.ShopCartActivity;
import com.sellelio.paysdk.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import android.view.KeyEvent;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order confirm and payment: a cart checkout with an address added on the way creates an order
 * that stays unpaid (the cashier is a stand-in that takes no payment) and shows under "to pay".
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void cartCheckoutWithANewAddressLeavesAnUnpaidOrderUnderToPay() throws Exception {
        login(1001, "13800000001");
        // The route is navigated, but the activity is then built by hand from the intent it
        // started, so its lifecycle can stop short of visible.
        ARouter.getInstance().build("/module_mall/product_detail").withInt("id", 8).withInt("store_id", 11).navigation();
        // Built up to resume only, leaving the goods data unloaded while the early taps below run.
        org.robolectric.android.controller.ActivityController<ProductDetailActivity> opening = org.robolectric.Robolectric.buildActivity(
                ProductDetailActivity.class, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .create().start().postCreate(null).resume();
        final ProductDetailActivity detail = opening.get();
        // Add to cart, share and buy now tapped before the goods has come (the looper has not run
        // yet) do nothing.
        detail.findViewById(R.id.tv_add_shoppingcart).performClick();
        detail.findViewById(R.id.ll_goods_detail_share).performClick();
        detail.findViewById(R.id.tv_buy_now).performClick();
        // The latest dialog's confirm is tapped as well, covering the buy path before any data has
        // come.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy_confirm).performClick();
        // visible() completes the lifecycle begun above; only after it is the goods name awaited.
        opening.visible();
        await(() -> text(detail, R.id.tv_goods_name).equals("菊花决明子茶"));
        detail.findViewById(R.id.tv_add_shoppingcart).performClick();
        // Success of the add is read from the latest toast text.
        await(() -> "已加入购物车".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        detail.findViewById(R.id.iv_shoppingcart).performClick();
        final ShopCartActivity cart = next(detail, ShopCartActivity.class);
        final RecyclerView rows = cart.findViewById(R.id.recycler);
        // row lays out the cart before scanning, so rows that just loaded are found.
        await(() -> row(cart, rows, "菊花决明子茶") != null);
        row(cart, rows, "菊花决明子茶").findViewById(R.id.cb_goods_check).performClick();
        layout(cart);
        // The cart list's last child holds the footer with the pay button; the layout just before
        // binds it.
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.btn_footer_pay_count).performClick();

        final OrderConfirmActivity confirm = started(OrderConfirmActivity.class);
        await(() -> text(confirm, R.id.tv_goods_source).equals("康悦自营旗舰店"));
        // ll_add_order_address being visible means the member has no address yet.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_add_order_address).getVisibility());

        // No address yet: add one on the way and pick it.
        confirm.findViewById(R.id.ll_add_order_address).performClick();
        // The for-result intent is kept for receiveResult later; peek leaves it queued so next can
        // still take it.
        Intent toList = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        final RecipientsAddressListActivity list = next(confirm, RecipientsAddressListActivity.class);
        list.findViewById(R.id.tv_order_address_add).performClick();
        Intent toEdit = shadowOf(list).peekNextStartedActivityForResult().intent;
        final RecipientsAddressEditActivity edit = next(list, RecipientsAddressEditActivity.class);
        ((EditText) edit.findViewById(R.id.edt_recipients_name)).setText("张一");
        ((EditText) edit.findViewById(R.id.edt_recipients_phonenum)).setText("13800000001");
        ((EditText) edit.findViewById(R.id.edt_recipients_address_detail)).setText("和平路18号");
        // The picker tap and its positive button are retried inside the wait until the region text
        // shows, in case an earlier try found the picker without its data.
        await(() -> {
            edit.findViewById(R.id.rl_recipient_address_picker).performClick();
            ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            return text(edit, R.id.tv_recipients_address).equals("示例省示例市城东区");
        });
        edit.findViewById(R.id.tv_order_address_save).performClick();
        await(edit::isFinishing);
        // Robolectric does not pass results between activities by itself, so the edit screen's
        // result code and intent are handed to the list by hand.
        shadowOf(list).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        final RecyclerView addresses = list.findViewById(R.id.rv_order_address_list);
        await(() -> {
            layout(list);
            RecyclerView.ViewHolder first = addresses.findViewHolderForAdapterPosition(0);
            TextView name = first == null ? null : first.itemView.findViewById(R.id.tv_address_name);
            return name != null && name.getText().toString().equals("张一");
        });
        addresses.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking an address finishes the list right away, with no wait needed.
        assertTrue(list.isFinishing());
        shadowOf(confirm).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("张一", text(confirm, R.id.tv_receive_name));
        // The address line joins the picked region and the detail text with nothing between them.
        assertEquals("示例省示例市城东区和平路18号", text(confirm, R.id.tv_address_txt));

        // Submit: the order is made and the gateway opens the cashier, which takes no payment.
        confirm.findViewById(R.id.tv_order_submit).performClick();
        final Intent[] cashier = new Intent[1];
        // The started intent is kept in a one-element array because the lambda may only capture
        // effectively final locals.
        await(() -> (cashier[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), cashier[0].getComponent().getClassName());
        WebViewActivity web = org.robolectric.Robolectric.buildActivity(WebViewActivity.class, cashier[0]).setup().get();
        String url = shadowOf((android.webkit.WebView) web.findViewById(com.sellelio.paysdk.R.id.web)).getLastLoadedUrl();
        // The cashier URL must begin with the server's cashier path and a prepay id starting with
        // PN; its end is matched to the order's pay number below.
        assertTrue(url, url.startsWith(ApiConfig.SERVER + "/cashier?prepayid=PN"));
        // The cashier page is read over HTTP from the server the URL names.
        String page = fetch(url);
        assertTrue(page, page.contains("不提供任何支付方式") && page.contains("应付 ￥35.00"));
        // Back on the cashier closes it without any payment result.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
        assertTrue("no payment: the confirm screen stays", !confirm.isFinishing());

        // The order waits for payment under "to pay".
        ARouter.getInstance().build("/module_mall/mine_order").navigation();
        final MineOrderActivity mine = next(null, MineOrderActivity.class);
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        await(() -> {
            layout(mine);
            for (TRTJKApiMallOrderListBean o : orders(mine, OrderObligationFragment.class)) {
                if (o.getGoodsList().get(0).getGoodsName().equals("菊花决明子茶")) {
                    // url.endsWith(getPayNo()) ties this to-pay order to the cashier page opened
                    // above.
                    return o.getUserOrderStatus().equals("WAIT_PAYMENT") && url.endsWith(o.getPayNo());
                }
            }
            // false also covers the order not being listed yet, so the wait keeps going.
            return false;
        });
    }

    @Test
    public void aPlatformTappedInTheShareDialogAfterTheScreenIsRecreatedShares() {
        // setup runs the full lifecycle, and the goods must load before share is tapped.
        org.robolectric.android.controller.ActivityController<ProductDetailActivity> opening = org.robolectric.Robolectric.buildActivity(
                ProductDetailActivity.class, new Intent().putExtra("id", 8).putExtra("store_id", 11)).setup();
        await(() -> text(opening.get(), R.id.tv_goods_name).equals("菊花决明子茶"));
        opening.get().findViewById(R.id.ll_goods_detail_share).performClick();
        // recreate rebuilds the activity; the share dialog fragment must be found again under its
        // tag on the new instance, and its grid must still respond.
        opening.recreate();
        android.app.DialogFragment share = (android.app.DialogFragment) opening.get().getFragmentManager().findFragmentByTag("ProductDetail");
        android.widget.GridView platforms = share.getDialog().findViewById(com.alverel.app.framework.R.id.gv_share);
        platforms.performItemClick(null, 0, 0);
        // Idling the main looper runs the work the platform tap posted; afterwards no fragment
        // with that tag remains.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(opening.get().getFragmentManager().findFragmentByTag("ProductDetail"));
    }

    @Test
    public void anAddressEditedAcrossARecreationIsStillUpdated() {
        login(1002, "13800000002");
        // Member 1002 already has an address, which the list shows at position 0.
        final RecipientsAddressListActivity list = org.robolectric.Robolectric.buildActivity(RecipientsAddressListActivity.class).setup().get();
        final RecyclerView addresses = list.findViewById(R.id.rv_order_address_list);
        await(() -> {
            layout(list);
            return addresses.findViewHolderForAdapterPosition(0) != null;
        });
        addresses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_address_edit).performClick();
        // The edit screen is built from the intent the list started and then recreated before its
        // fields are read.
        org.robolectric.android.controller.ActivityController<RecipientsAddressEditActivity> edit = org.robolectric.Robolectric.buildActivity(
                RecipientsAddressEditActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        edit.recreate();
        // After recreation the name field still holds the saved recipient, and the delete row
        // shows the screen is editing, not adding.
        assertEquals("李二", text(edit.get(), R.id.edt_recipients_name));
        assertEquals(View.VISIBLE, edit.get().findViewById(R.id.rl_delete_address).getVisibility());
        edit.get().findViewById(R.id.tv_order_address_save).performClick();
        // Saving after recreation must still finish the screen.
        await(edit.get()::isFinishing);
    }

    private static View row(Activity a, RecyclerView list, String name) {
        // Lays out first so rows that just loaded are bound before the scan.
        layout(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView n = list.getChildAt(i).findViewById(R.id.tv_goods_name);
            if (n != null && name.equals(n.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** The screen started through a route once the server answered. */
    static <T extends Activity> T started(Class<T> type) {
        // The wait covers a route that is only navigated once the server has answered; peek leaves
        // the intent for next to take.
        await(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(null, type);
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only the start of input, so next returns the whole stream
            // as one token; an empty page makes next throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
