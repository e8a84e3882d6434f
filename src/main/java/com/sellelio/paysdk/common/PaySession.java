package com.sellelio.paysdk.common;

import android.webkit.WebView;

import com.sellelio.paysdk.bean.ReturnBean;
import com.sellelio.paysdk.inter.GetDataCallBack;

/**
 * The payment under way (one at a time): the app's callback, its language (0 none given, 1 zh_cn,
 * 2 other), what goes back to the app, the cashier's address and page, and WeChat's ids.
 */
public final class PaySession {

    public static GetDataCallBack callback;
    public static int languageType;
    public static ReturnBean returnBean;
    public static String prePayUrl;
    public static WebView cashierWebView;
    public static String wxAppId;
    public static String wxPartnerId;

    private PaySession() {
    }
}
