package com.alverel.app.framework.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Argument checks plus the shared set-up that screens repeat: the WebView settings and the status
 * bar height. init (run by BaseApplication) keeps the application context for callers that have
 * none at hand.
 */
public class Preconditions {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private Preconditions() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * JavaScript and DOM storage on (the H5 pages call the JsBridge and keep state), pages fit the
     * screen width, http images load in https pages, and text does not follow the system font
     * scale.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setTextZoom(100);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public static void initWebView(WebView webView) {
        setupWebView(webView);
    }

    /**
     * Height of the system status bar in pixels, 0 when the system declares none. A null context
     * reads the application's resources.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = (context != null ? context : appContext).getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
