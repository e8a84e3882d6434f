/*
 * Shows a web page in an AgentWeb view: the URL and toolbar title come from intent extras, and the
 * page loads into the container layout. A JsBridge object, exposed to page script as android, lets
 * JavaScript call back into the app. initWebView uses the views found in initView and the extras
 * read in initData, so both must run before it. The route annotation lets other modules open this
 * screen by path, and onDestroy passes destruction on to AgentWeb's web lifecycle.
 */
package com.alverel.app.common.web;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.AgentWebConfig;
import com.alverel.app.common.R;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.utils.ToastUtils;

@Route(path = "/module_common/common_web")
public class CommonWebActivity extends AbsMvpActivity {
    Toolbar toolbar;
    TextView titleView;
    private LinearLayout container;
    protected AgentWeb agentWeb;
    private String webHref = null;
    private String webTitle = null;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        // Delegates to createWebPresenter so a subclass can supply its own WebPresenter while this
        // still returns a non-null presenter.
        return createWebPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @NonNull
    protected WebPresenter createWebPresenter(Context context) {
        return new WebPresenter(context);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true);

        container = findViewById(R.id.container);
    }

    @Override
    protected void initData() {
        // Either extra may be absent, leaving null; a null title leaves the toolbar text empty in
        // initWebView.
        webHref = getIntent().getStringExtra("INTENT_EXTRA_KEY_WEB_HREF");
        webTitle = getIntent().getStringExtra("INTENT_EXTRA_KEY_WEB_TITLE");
        // AgentWeb debugging is switched on only when the installed app is marked debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug();
        }
    }

    @Override
    protected void initWebView() {
        // The page stays inside this view: opening other pages through external apps is disallowed
        // and unknown URL schemes are intercepted; go finally loads webHref.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator(-1, 3)
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(webHref);
        //JS接口交互
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge(agentWeb, this));
        // The toolbar keeps the intent's title; onReceivedTitle below does not change it.
        titleView.setText(webTitle);
    }

    /**
     * Field initializers run at construction, so both clients already exist when initWebView hands
     * them to AgentWeb; each defers to default behaviour.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    };

    @Override
    protected void onDestroy() {
        // agentWeb stays null if the activity is destroyed before initWebView ran, hence the
        // check.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    class JsBridge {
        private AgentWeb agentWeb;
        private Context context;

        public JsBridge(AgentWeb agentWeb, Context context) {
            this.agentWeb = agentWeb;
            this.context = context;
        }

        //functions in this class can call in js
        @JavascriptInterface
        public void getProduct(String erpcode, String skuid) {
            // Both methods only show the two arguments in a toast and log them at error level.
            ToastUtils.show("erpcode=" + erpcode + "，skuid=" + skuid);
            LogUtils.e("SampleUser", "erpcode=" + erpcode + "，skuid=" + skuid);
        }

        @JavascriptInterface
        public void intoShopcart(String erpcode, String skuid) {
            ToastUtils.show("shopcart erpcode=" + erpcode + "，skuid=" + skuid);
            LogUtils.e("SampleUser", "erpcode=" + erpcode + "，skuid=" + skuid);
        }
    }
}
