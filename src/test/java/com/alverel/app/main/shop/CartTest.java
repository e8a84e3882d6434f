/*
 * Logs member 1001 in and opens the cart through the same bridge call the H5 shop uses. It checks
 * the total as a count is raised and an item is deleted, and confirms each change on the server
 * through a direct query. The cart is then opened a second time, with the activity controller
 * stopped short of visible. This lets select-all be tapped before the list arrives and checks that
 * a later select-all tap hides a row's delete overlay.
 */
package com.alverel.app.main.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.main.R;
import com.alverel.app.main.api.AddressCartApiService;
import com.alverel.app.main.bean.ShoppingCartListSkuDtoList;
import com.alverel.app.main.ui.ShoppingCartActivity;
import com.alverel.app.main.widget.JsBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The cart (from the H5 shop's cart button): changing a count and deleting an item update the total. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void countChangeAndDeleteUpdateTheTotal() {
        login(1001, "13800000001");
        // Triggers the bridge call behind the shop's cart button; the cart activity it starts is
        // then picked up by next().
        JsBridge.getInstance(RuntimeEnvironment.getApplication()).nativeToShopFixed();
        ShoppingCartActivity cart = next(null, ShoppingCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.shoppingCarRV);
        await(() -> data(list).size() == 3);
        TextView total = cart.findViewById(R.id.reallyAllMoney);
        // 2 x 59.00 + 1 x 39.90 checked, the body fat scale not
        assertEquals("¥157.9", total.getText().toString());

        layout(cart);
        // Row 0 holds the 59.00 item at count 2. One more makes 3 x 59.00 + 39.90 = 216.90, shown
        // as "¥216.9" at once, before the server has confirmed the count of 3 for SKU 101.
        rowView(list, 0, R.id.btnIncrease).performClick();
        assertEquals("¥216.9", total.getText().toString());
        await(() -> "3".equals(stored("101")));

        // The long press reveals row 1's delete overlay, whose button then removes the row. The
        // total drops to 177.0, which is 3 x 59.00, so the 39.90 item was the one deleted.
        rowView(list, 1, R.id.shoppingCartRoot).performLongClick();
        rowView(list, 1, R.id.deleteShoppingCar).performClick();
        await(() -> data(list).size() == 2);
        assertEquals("¥177.0", total.getText().toString());
        layout(cart);
        ShadowLooper.idleMainLooper();
        // After the delete, 201 is gone from the server's cart, 101 keeps its raised count and
        // 401, which is not part of the total, still has 1.
        assertEquals(null, stored("201"));
        assertEquals("3", stored("101"));
        assertEquals("1", stored("401"));

        // Opened again, select-all is tapped before the list has come (the looper has not run
        // yet); then a long-pressed row's delete overlay goes when select-all rebinds the rows.
        JsBridge.getInstance(RuntimeEnvironment.getApplication()).nativeToShopFixed();
        // The activity is built by hand and stopped at resume, without visible(). Select-all is
        // therefore tapped before the looper has run and the list has been delivered.
        ActivityController<ShoppingCartActivity> opening = Robolectric.buildActivity(ShoppingCartActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create().start().postCreate(null).resume();
        ShoppingCartActivity again = opening.get();
        View selectAll = again.findViewById(R.id.llBottomItem).findViewById(R.id.cbChecked);
        selectAll.performClick();
        opening.visible();
        RecyclerView rows = again.findViewById(R.id.shoppingCarRV);
        await(() -> data(rows).size() == 2);
        rowView(again, rows, 0, R.id.shoppingCartRoot).performLongClick();
        // The long press shows the first row's delete overlay. Tapping select-all again must
        // rebind the rows and hide it, which is checked on both rows after layout.
        assertEquals(View.VISIBLE, rowView(rows, 0, R.id.llDeleteBg).getVisibility());
        selectAll.performClick();
        layout(again);
        assertEquals(View.GONE, rowView(rows, 0, R.id.llDeleteBg).getVisibility());
        assertEquals(View.GONE, rowView(rows, 1, R.id.llDeleteBg).getVisibility());
    }

    /** The count the stand-in keeps for the SKU in member 1001's cart; null when not in it. */
    private static String stored(String skuId) {
        // Reads member 1001's cart from the server. It returns the count as the server sends it, a
        // string, for the first item whose SKU matches, and null when none does.
        List<ShoppingCartListSkuDtoList> items = HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL)
                .listCart(Collections.singletonMap("memberId", "1001")).toBlocking().first().getData().getSkuDtoList();
        for (ShoppingCartListSkuDtoList item : items) {
            if (item.getSkuId().equals(skuId)) return item.getNum();
        }
        return null;
    }
}
