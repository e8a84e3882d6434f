/*
 * Bridges a WebView page and the native app. Methods marked @JavascriptInterface are called from
 * page script and open native screens through ARouter routes, while the static post methods call
 * page functions from native code. Calls into the page are posted to the WebView so
 * evaluateJavascript runs on its thread. Adding to the cart checks login first and otherwise opens
 * the login page.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.main.bean.GoodsInfoBean;
import com.alverel.app.main.helper.MainFactory;
import com.alverel.app.main.ui.WebViewActivity;

public class JsBridge {

    private static JsBridge instance;

    /**
     * Each call builds a new JsBridge and replaces the stored one; the context argument is not
     * read.
     */
    public static JsBridge getInstance(Context activity) {
        instance = new JsBridge();
        return instance;
    }

    //打开商品详情页
    public void openShopDetail(String goodCode, String goodid) {
        // The skuId and id query values are appended as given, without URL encoding.
        String url = ApiConfig.WEB_URL + "shopDetail/?skuId="+goodCode +"&&id="+goodid;
        ARouter.getInstance()
                .build("/moudle_main/webview_second")
                .withString("loadUrl", url)
                .withInt("loadFlag",
                        1)
                .navigation();
    }

    /**
     * 跳转商品详情
     */
    @JavascriptInterface
    public void nativeToShopDetail(String dataObj) {
        // The page passes goods data as a JSON string; concatenating with "" turns the parsed id
        // values into strings for the URL.
        GoodsInfoBean bean = JsonUtils.fromJson(dataObj, GoodsInfoBean.class);
        openShopDetail(bean.getSkuId() + "",bean.getId() + "" );

    }

    /**
     * 跳转加入购物车
     */
    @JavascriptInterface
    public void nativeToAddCart(String dataObj) {
        if (UserUtils.isLogin()) {
            // The raw JSON from the page is handed on unchanged under dataObj, with
            // goodsDetailJump set to true.
            ARouter.getInstance().build("/moudle_main/confirm_order").withString("dataObj", dataObj).withBoolean("goodsDetailJump", true).navigation();
        } else {
            MainFactory.getInstance().openLoginPage(false);
        }
    }
    /**
     * 跳转购物车
     */
    @JavascriptInterface
    public void nativeToShopFixed() {
        ARouter.getInstance().build("/moudle_main/shopping_cart").navigation();
    }

    @JavascriptInterface
    public void nativeConfirmJoin() {
        WebViewActivity.requestLoginIfNeeded();
    }

    /**
     * 传递memberId给H5
     */
    public static void postMemberId(WebView webView) {
        // An empty member id is sent as "0", so the page always receives a value.
        final String memberId = !TextUtils.isEmpty(UserUtils.getUserInfo(1)) ? UserUtils.getUserInfo(1) : "0";
        // Posting to the WebView runs evaluateJavascript on the UI thread, which it requires,
        // whatever thread calls postMemberId.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:H5PostMemberId('" + memberId + "')", null);
            }
        });
    }

    public static void postJumpDevice(WebView webView, final int device) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The int is placed inside quotes, so the page function receives it as a string.
                webView.evaluateJavascript("javascript:H5JumpDevice('" + device + "')", null);
            }
        });
    }
}
