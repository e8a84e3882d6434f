/*
 * Shows one service's detail page in a WebView and lets the page start a booking. initView reads a
 * ServiceListBean from the intent, titles the screen with its name and loads
 * ApiConfig.SERVICE_DETAIL_URL. initListener then registers ReservationJsBridge under the name
 * AndroidZMJK and, after each page load, calls the page's H5ServiceID with the service id.
 * serviceInfo is shared by the title, that script call and the bridge, so it must be set before
 * either of them fires.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.framework.utils.Preconditions;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.ServiceListBean;
import com.alverel.app.main.helper.MainFactory;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/moudle_main/service_detail")
public class ServiceDetailActivity extends AbsMvpActivity implements StoreDetailView {
    private ServiceListBean serviceInfo;
    private TextView titleView;
    private Toolbar toolbar;
    private WebView webView;


    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @NonNull
    protected StoreDetailPresenter newPresenter(Context context) {
        return new StoreDetailPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.layou_activity_service_detail;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);

        serviceInfo = (ServiceListBean) getIntent().getSerializableExtra("INTENT_EXTRA_KEY_SERVICE_INFO");
        setTitle(serviceInfo.getName());

        webView = findViewById(R.id.serviceDeatailWebV);
        Preconditions.initWebView(webView);
        webView.loadUrl(ApiConfig.SERVICE_DETAIL_URL);
    }

    @Override
    protected void initListener() {
        // initListener uses webView, so initView must have found it first; page script reaches the
        // bridge under the name AndroidZMJK.
        webView.addJavascriptInterface(new ReservationJsBridge(), "AndroidZMJK");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Posting queues the script call on the view's message queue to run after the
                // current callback returns.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The id is placed in quotes inside the call, so an id of 42 runs
                        // javascript:H5ServiceID('42').
                        webView.evaluateJavascript("javascript:H5ServiceID('" + serviceInfo.getId() + "')", null);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onBackKeyPressed() {
        finish();
    }

    public class ReservationJsBridge {

        /**
         * The annotation exposes this method to page script; public methods without it are not
         * reachable from the page.
         */
        @JavascriptInterface
        public void nativeToReservation() {
            // Logged-in users go to the booking editor, which gets the same serviceInfo under the
            // extra key this activity read. Everyone else gets the login page instead, and no
            // booking screen opens.
            if (UserUtils.isLogin()) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/moudle_main/booking_edit")
                        .withSerializable("INTENT_EXTRA_KEY_SERVICE_INFO", serviceInfo)
                        .navigation();
            } else {
                MainFactory.getInstance().openLoginPage(false);
            }
        }

    }
}
