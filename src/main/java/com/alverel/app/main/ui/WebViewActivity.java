/*
 * Shows a web page given by the route's loadUrl and titled by loadFlag, then passes user data to
 * it once loaded. initView must run ARouter's inject before reading loadFlag. initListener then
 * loads the URL, exposes JsBridge to scripts as AndroidZMJK and, after each finished page, either
 * calls the page's H5PostUserPhone with a user field when loadFlag is 0 or lets JsBridge post the
 * member id. A static instance reference, set when the presenter is built and cleared on destroy,
 * lets other code reach the live page.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.utils.Preconditions;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.helper.MainFactory;
import com.alverel.app.main.widget.JsBridge;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/moudle_main/webview_second")
public class WebViewActivity extends AbsMvpActivity implements CouponView2 {

    @com.alibaba.android.arouter.facade.annotation.Autowired
    String skuId;

    @com.alibaba.android.arouter.facade.annotation.Autowired
    String loadUrl;

    /**
     * 页面类型，决定标题；为0时向页面传递用户手机号
     */
    @com.alibaba.android.arouter.facade.annotation.Autowired
    int loadFlag;

    /**
     * Opens the login page through MainFactory only for a logged-out user; otherwise it does
     * nothing.
     */
    public static void requestLoginIfNeeded() {
        // 未登录调用登录接口
        if (!UserUtils.isLogin()) {
            MainFactory.getInstance().openLoginPage(false);
        }
    }

    private TextView tvToolbarTitle;
    private Toolbar toolbar;
    private WebView webView;

    @Override
    protected MvpPresenter createPresenter(Context context) {
        return buildPresenter(context);
    }

    @Override
    protected void initView() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, tvToolbarTitle, true, true, 1);
        // Values other than 0 to 3 leave the toolbar title unset here.
        if (loadFlag == 0) {
            setTitle(R.string.str_test_online);
        } else if (loadFlag == 1) {
            setTitle(R.string.goods_detail);
        } else if (loadFlag == 2) {
            setTitle(R.string.book_store);
        } else if (loadFlag == 3) {
            setTitle(R.string.item_order_manager);
        }
        webView = findViewById(R.id.secondWebView);
        Preconditions.initWebView(webView);
    }

    @Override
    protected void initListener() {
        webView.loadUrl(loadUrl);
        webView.addJavascriptInterface(new JsBridge(), "AndroidZMJK");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadFlag == 0) {
                    // The script call is queued on the WebView and runs after this callback
                    // returns. User field 2 is inserted as a single-quoted string argument.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.evaluateJavascript("javascript:H5PostUserPhone('"
                                    + UserUtils.getUserField(2) + "')", null);
                        }
                    });
                } else {
                    JsBridge.postMemberId(webView);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_web_view;
    }

    private static WebViewActivity instance;

    protected CouponPresenter2 buildPresenter(Context context) {
        // Assigned whenever the presenter is built, so getInstance returns the most recently built
        // page.
        instance = this;
        return new CouponPresenter2(this);
    }

    public static WebViewActivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        // Cleared only when the reference still points at this page, so a newer page's reference
        // survives an older page's destroy.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }
}
