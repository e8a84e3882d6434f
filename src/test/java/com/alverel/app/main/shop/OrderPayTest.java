/*
 * Logs member 1002 in, opens the cart through the shop bridge and goes to the order confirmation.
 * There the totals, the applied coupon and the default recipient are checked. Pressing pay is
 * followed by polling the server's order list until the new order carries WeChat as its payment
 * type. The test then checks the order's stored state and that the ordered goods left the cart.
 */
package com.alverel.app.main.shop;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.api.AddressCartApiService;
import com.alverel.app.main.api.OrderApiService;
import com.alverel.app.main.bean.OrderListBean;
import com.alverel.app.main.ui.ConfirmOrderActivity;
import com.alverel.app.main.ui.ShoppingCartActivity;
import com.alverel.app.main.widget.JsBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Checkout from the cart: the default address and the best coupon are taken, the order is created
 * and its payment is started with WeChat; nothing is paid, so the order stays waiting for payment.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void anOrderIsCreatedFromTheCartAndItsPaymentStaysUnpaid() {
        // Member 1002 has its own two-row cart, apart from the member 1001 data the other shop
        // tests use.
        login(1002, "13800000002");
        JsBridge.getInstance(RuntimeEnvironment.getApplication()).nativeToShopFixed();
        ShoppingCartActivity cart = next(null, ShoppingCartActivity.class);
        await(() -> data(cart.findViewById(R.id.shoppingCarRV)).size() == 2);
        cart.findViewById(R.id.toPayMoney).performClick();

        ConfirmOrderActivity confirm = next(cart, ConfirmOrderActivity.class);
        TextView payable = confirm.findViewById(R.id.reallyAllMoney);
        await(() -> payable.getText().length() > 0);
        // 1 x 59.00 + 2 x 29.90, less the member's 20.00 coupon (from 100.00)
        assertEquals("¥118.80", ((TextView) confirm.findViewById(R.id.goodsTotalMoney)).getText().toString());
        assertEquals("¥98.80", payable.getText().toString());
        // The coupon line shows the 20.00 discount that turns 118.80 into the payable 98.80.
        assertEquals("-¥20.0", ((TextView) confirm.findViewById(R.id.tvCanUseCoupon)).getText().toString());
        assertEquals("李二", ((TextView) confirm.findViewById(R.id.adressName)).getText().toString());

        confirm.findViewById(R.id.toPayMoney).performClick();
        // Polls until an order exists and its payment type reads WECHAT; checking only for an
        // order could read it before the payment type is set.
        await(() -> !orders().isEmpty() && "WECHAT".equals(orders().get(0).getPaymentType()));
        OrderListBean order = orders().get(0);
        // The stored order is expected to have trade status 10 and pay status 0. Its actual amount
        // must be the discounted 98.80, compared with a 0.001 tolerance because it is a double.
        assertEquals(10, order.getTradeStatus());
        assertEquals(0, order.getPayStatus());
        assertEquals(98.8, order.getActualAmount(), 0.001);
        // Three goods: 1 of the 59.00 item plus 2 of the 29.90 item.
        assertEquals(3, order.getGoodsCount());
        assertTrue("the ordered goods left the cart", HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL)
                .listCart(Collections.singletonMap("memberId", "1002")).toBlocking().first().getData().getSkuDtoList().isEmpty());
    }

    /** Member 1002's orders as the stand-in keeps them. */
    private static List<OrderListBean> orders() {
        // This endpoint takes a JSON body, not a query map, so the member id is serialized into an
        // application/json request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(Collections.singletonMap("memberId", "1002")));
        return HttpClient.create(OrderApiService.class, ApiConfig.BASE_URL).listOrdersForShow(body).toBlocking().first().getData();
    }
}
