/*
 * Stand-in for AgentWeb (com.just.agentweb.AgentWeb), which no registry serves: the builder chain
 * with(activity).setAgentWebParent(...).useDefaultIndicator(...) ... createAgentWeb().ready().go(url)
 * ending in a real android.webkit.WebView (JavaScript and DOM storage on) in the given parent,
 * with a thin progress bar on top, the app's WebChromeClient / WebViewClient behind AgentWeb's
 * own ones, an error view for failed main pages and JavaScript interfaces added through
 * getJsInterfaceHolder().
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.reflect.Method;

public final class AgentWeb {

    private static final String TAG = "AgentWeb";
    private static final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#1aad19");

    /** STRICT_CHECK only adds JavaScript objects that have @JavascriptInterface methods. */
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity mActivity;
    private final ViewGroup mViewGroup;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final boolean mEnableIndicator;
    private final int mIndicatorColor;
    private final int mIndicatorHeightDp;
    private final WebChromeClient mWebChromeClient;
    private final WebViewClient mWebViewClient;
    private final int mErrorLayout;
    private final int mReloadId;
    private final SecurityType mSecurityType;
    private final DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
    private final boolean mInterceptUnknownUrl;

    private FrameLayout mWebParent;
    private WebView mWebView;
    private ProgressBar mIndicator;
    private View mErrorView;

    private AgentWeb(CommonBuilder builder) {
        this.mActivity = builder.mActivity;
        this.mViewGroup = builder.mViewGroup;
        this.mLayoutParams = builder.mLayoutParams;
        this.mEnableIndicator = builder.mEnableIndicator;
        this.mIndicatorColor = builder.mIndicatorColor;
        this.mIndicatorHeightDp = builder.mIndicatorHeightDp;
        this.mWebChromeClient = builder.mWebChromeClient;
        this.mWebViewClient = builder.mWebViewClient;
        this.mErrorLayout = builder.mErrorLayout;
        this.mReloadId = builder.mReloadId;
        this.mSecurityType = builder.mSecurityType;
        this.mOpenOtherPageWays = builder.mOpenOtherPageWays;
        this.mInterceptUnknownUrl = builder.mInterceptUnknownUrl;
    }

    public static AgentBuilder with(@NonNull Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null .");
        }
        return new AgentBuilder(activity);
    }

    /** Makes the WebView and puts it into the parent. */
    void ready() {
        if (mWebView != null) {
            return;
        }
        mWebParent = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebParent.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mEnableIndicator) {
            // A plain horizontal ProgressBar stands in for AgentWeb's own animated indicator view.
            // Only its colour (from API 21) and its height follow the builder.
            mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mIndicator.setProgressTintList(ColorStateList.valueOf(mIndicatorColor));
            }
            int height = (int) (mIndicatorHeightDp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
            mIndicator.setVisibility(View.GONE);
            mWebParent.addView(mIndicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, height), Gravity.TOP));
        }
        mWebView.setWebChromeClient(new IndicatorChromeClient(mWebChromeClient));
        mWebView.setWebViewClient(new DefaultWebClient(mActivity, this, mWebViewClient,
                mOpenOtherPageWays, mInterceptUnknownUrl));
        if (mLayoutParams != null) {
            mViewGroup.addView(mWebParent, mLayoutParams);
        } else {
            mViewGroup.addView(mWebParent, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    AgentWeb go(String url) {
        if (url != null && url.length() > 0) {
            mWebView.loadUrl(url);
        }
        return this;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String k, Object v) {
                if (mSecurityType == SecurityType.STRICT_CHECK && !hasJavascriptInterface(v)) {
                    Log.e(TAG, "this object has no @JavascriptInterface method: " + v);
                    return this;
                }
                mWebView.addJavascriptInterface(v, k);
                return this;
            }
        };
    }

    private static boolean hasJavascriptInterface(Object v) {
        if (v == null) {
            return false;
        }
        for (Method method : v.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    /** Stops the page and destroys the web view when its screen is destroyed. */
    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onDestroy() {
                if (mWebView != null) {
                    mWebView.stopLoading();
                    if (mWebView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                    }
                    mWebView.destroy();
                }
            }
        };
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    void showErrorPage() {
        // With no error layout set, no error view is shown. AgentWeb falls back to its built-in
        // error page in that case.
        if (mErrorLayout == 0 || mWebParent == null) {
            return;
        }
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayout, mWebParent, false);
            View reload = mReloadId != -1 ? mErrorView.findViewById(mReloadId) : null;
            if (reload == null) {
                reload = mErrorView;
            }
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideErrorPage();
                    mWebView.reload();
                }
            });
            mWebParent.addView(mErrorView);
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    void hideErrorPage() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /** Moves the indicator, then hands every call on to the app's WebChromeClient. */
    private class IndicatorChromeClient extends WebChromeClient {

        /**
         * Only the callbacks overridden below reach the app's client. Others, such as
         * onShowCustomView for full-screen video, get WebChromeClient's own defaults. AgentWeb
         * itself passes every callback on to the client it was given.
         */
        private final WebChromeClient delegate;

        IndicatorChromeClient(WebChromeClient delegate) {
            this.delegate = delegate != null ? delegate : new WebChromeClient();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mIndicator != null) {
                mIndicator.setProgress(newProgress);
                mIndicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            delegate.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            delegate.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            delegate.onReceivedIcon(view, icon);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return delegate.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return delegate.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return delegate.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return delegate.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // When the app's client does not override this, the plain WebChromeClient default
            // returns false and no file chooser opens. AgentWeb opens its own file chooser in that
            // case.
            return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    // ---- builders ----

    public static final class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(@NonNull Activity activity) {
            this.mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(@NonNull ViewGroup v, @NonNull ViewGroup.LayoutParams lp) {
            CommonBuilder builder = new CommonBuilder(mActivity);
            builder.mViewGroup = v;
            builder.mLayoutParams = lp;
            return new IndicatorBuilder(builder);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder mBuilder;

        IndicatorBuilder(CommonBuilder builder) {
            this.mBuilder = builder;
        }

        /**
         * @param color    the bar colour; -1 keeps the default green
         * @param height_dp the bar height in dp
         */
        public CommonBuilder useDefaultIndicator(int color, int height_dp) {
            mBuilder.mEnableIndicator = true;
            mBuilder.mIndicatorColor = color == -1 ? DEFAULT_INDICATOR_COLOR : color;
            mBuilder.mIndicatorHeightDp = height_dp;
            return mBuilder;
        }
    }

    public static final class CommonBuilder {
        private final Activity mActivity;
        private ViewGroup mViewGroup;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mEnableIndicator;
        private int mIndicatorColor = DEFAULT_INDICATOR_COLOR;
        private int mIndicatorHeightDp = 3;
        private WebChromeClient mWebChromeClient;
        private WebViewClient mWebViewClient;
        private int mErrorLayout;
        private int mReloadId = -1;
        private SecurityType mSecurityType = SecurityType.DEFAULT_CHECK;
        private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
        private boolean mInterceptUnknownUrl;

        CommonBuilder(Activity activity) {
            this.mActivity = activity;
        }

        public CommonBuilder setWebChromeClient(@Nullable WebChromeClient webChromeClient) {
            this.mWebChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(@Nullable WebViewClient webViewClient) {
            this.mWebViewClient = webViewClient;
            return this;
        }

        /**
         * @param errorLayout  shown over the page when the main page fails to load
         * @param clickViewId  the view in it that reloads; -1 for the whole error view
         */
        public CommonBuilder setMainFrameErrorView(@LayoutRes int errorLayout, @IdRes int clickViewId) {
            this.mErrorLayout = errorLayout;
            this.mReloadId = clickViewId;
            return this;
        }

        public CommonBuilder setSecurityType(@NonNull SecurityType type) {
            this.mSecurityType = type;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(@Nullable DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.mOpenOtherPageWays = openOtherPageWays;
            return this;
        }

        /** Links with schemes the WebView cannot load never reach it. */
        public CommonBuilder interceptUnkownUrl() {
            this.mInterceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (mViewGroup == null) {
                throw new NullPointerException("ViewGroup is null,Please check your parameters .");
            }
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
