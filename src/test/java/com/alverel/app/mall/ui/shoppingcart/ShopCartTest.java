/*
 * Adds a goods to the cart from its detail page and checks the badge, toast and cart screen. It
 * then raises the quantity with the plus button and moves the goods to favourites through the
 * row's long-press menu. Every check waits on server-driven text through await. The private row
 * helper lays the cart out again and finds the row by its name view, so rows are looked up afresh
 * after each change instead of being held across it.
 */
package com.alverel.app.mall.ui.shoppingcart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.product.ProductDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart: a goods added from its detail page shows in the cart with its quantity. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void goodsAddedFromItsDetailShowsInTheCartWithItsCount() {
        login(1002, "13800000002");
        // The goods id and store id travel as int extras through the route; the page is then
        // expected to show the goods named below.
        ARouter.getInstance().build("/module_mall/product_detail").withInt("id", 5).withInt("store_id", 12).navigation();
        final ProductDetailActivity detail = next(null, ProductDetailActivity.class);
        final TextView badge = detail.findViewById(R.id.tv_amount);
        // The badge must be non-empty before it is parsed, because parseInt throws on an empty
        // string.
        await(() -> text(detail, R.id.tv_goods_name).equals("艾草足浴包") && !badge.getText().toString().isEmpty());
        // Later counts are relative to this one: with 3 before, the badge shows 4 after the add,
        // and the cart shows 5 after the plus.
        final int before = Integer.parseInt(badge.getText().toString());

        detail.findViewById(R.id.tv_add_shoppingcart).performClick();
        await(() -> badge.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.iv_shoppingcart).performClick();
        final ShopCartActivity cart = next(detail, ShopCartActivity.class);
        // Waits for both the cart total and the goods row, because the next line reads the row's
        // quantity.
        await(() -> text(cart, R.id.tv_shopcart_count).equals("当前购物车共有" + (before + 1) + "件商品") && row(cart, "艾草足浴包") != null);
        assertEquals("1", ((TextView) row(cart, "艾草足浴包").findViewById(R.id.tv_goods_amount)).getText().toString());

        row(cart, "艾草足浴包").findViewById(R.id.tv_goods_plus).performClick();
        await(() -> text(cart, R.id.tv_shopcart_count).equals("当前购物车共有" + (before + 2) + "件商品"));
        await(() -> "2".equals(((TextView) row(cart, "艾草足浴包").findViewById(R.id.tv_goods_amount)).getText().toString()));

        // The context menu's first item, "移入收藏": on the shop's header row (the first) it does
        // nothing; on the goods row it says so once the server has taken the goods out of the cart.
        final int toasts = ShadowToast.shownToastCount();
        // Long-presses the list's first child, the shop's header row, which has no goods name
        // view.
        rowView(cart, cart.findViewById(R.id.recycler), 0, View.NO_ID).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        row(cart, "艾草足浴包").performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Checked before any wait, so only toasts shown synchronously by the two taps are counted.
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The row vanishes only once the server's reply has been handled; the success toast is
        // looked for only after that.
        await(() -> row(cart, "艾草足浴包") == null);
        assertTrue(ShadowToast.showedToast("成功移入收藏"));
    }

    /** The laid-out cart row of the goods with this name, or null. */
    private static View row(ShopCartActivity cart, String name) {
        // Lays the activity out first so the children reflect current data; only attached children
        // are searched, so an off-screen row also reads as null.
        layout(cart);
        RecyclerView list = cart.findViewById(R.id.recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView n = list.getChildAt(i).findViewById(R.id.tv_goods_name);
            // Children without a name view, such as the shop header, are skipped by the null
            // check.
            if (n != null && name.equals(n.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }
}
