/*
 * Shows the shop web page in a WebView placed below the status bar, with JsBridge exposed to its
 * scripts as "AndroidZMJK". Each time a page finishes loading, the fragment sends a jump-device
 * value of 0 into the page. A local broadcast with action "BROADCAST_ACTION_JUMP_DEVICE" sends
 * 123456 into the same WebView instead. The receiver is registered in initData and unregistered in
 * onDestroyView. initWebView must run before loadData and before any broadcast arrives, because
 * both use the webView field.
 */
package com.alverel.app.main.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.framework.utils.Preconditions;
import com.alverel.app.main.R;
import com.alverel.app.main.widget.JsBridge;

/**
 * 购物商城页
 */
@Route(path = "/module_main/fragement_shop")
public class ShopFragment extends AbsMvpFragment implements BaseView {

    private WebView webView;
    private Bundle savedState;
    private ShopReceiver receiver;
    private LocalBroadcastManager broadcastManager;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @NonNull
    protected HomePresenter newPresenter(Context context) {
        // HomePresenter serves as this fragment's presenter.
        return new HomePresenter(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    protected void initData() {
        super.initData();

        // The receiver is created and registered once per view, and stays registered while the
        // screen is paused: BindDeviceActivity sends its broadcast from on top of this screen.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        receiver = new ShopReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_ACTION_JUMP_DEVICE");
        broadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initData, so a recreated view registers a new receiver
        // and does not stack up old ones.
        broadcastManager.unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initWebView() {
        webView = getContentView().findViewById(R.id.shopWebView);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
        // The top margin equals the status bar height, so the page starts below the bar. The cast
        // requires the WebView's parent to be a LinearLayout.
        layoutParams.setMargins(0, Preconditions.getStatusBarHeight(getActivity()), 0, 0);
        webView.setLayoutParams(layoutParams);
        Preconditions.setupWebView(webView);
    }

    @Override
    protected void loadData() {
        // The shop page is ApiConfig.WEB_URL with "shop" appended.
        String jumpUrl = ApiConfig.WEB_URL + "shop";

        webView.loadUrl(jumpUrl);
        webView.addJavascriptInterface(new JsBridge(), "AndroidZMJK");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every page that finishes loading in this WebView, including later
                // navigations, and sends 0 each time.
                JsBridge.postJumpDevice(webView, 0);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    class ShopReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread for local broadcasts, and writes to this fragment's current
            // webView with the value 123456.
            JsBridge.postJumpDevice(webView, 123456);
        }
    }

}
