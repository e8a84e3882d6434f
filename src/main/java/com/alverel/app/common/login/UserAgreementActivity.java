/*
 * Shows the privacy agreement page in a WebView under a toolbar with a fixed title. initView wires
 * the toolbar and prepares the WebView, and initListener then loads ApiConfig.PRIVACY_URL, which
 * is WEB_URL plus "privacy". The presenter has no work, and clicks are ignored.
 */
package com.alverel.app.common.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.common.R;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.utils.Preconditions;

@Route(path = "/module_common/user_agreement")
public class UserAgreementActivity extends AbsMvpActivity<UserAgreementPresenter> {

    private WebView webView;
    private Toolbar toolbar;
    private TextView titleText;
    @NonNull
    @Override
    protected UserAgreementPresenter createPresenter(Context context) {
        return new UserAgreementPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initListener() {
        // This depends on initView having already assigned and configured webView; loading earlier
        // would dereference null.
        webView.loadUrl(ApiConfig.PRIVACY_URL);

    }

    @Override
    protected void initView() {
        titleText=findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar,titleText,true,true,1);
        setTitle("隐私协议");
        webView = findViewById(R.id.secondWebView);
        // WebView settings are applied here, before initListener loads any URL.
        Preconditions.setupWebView(webView);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
