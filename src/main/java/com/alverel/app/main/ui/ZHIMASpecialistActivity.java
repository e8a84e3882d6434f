/*
 * Full-screen page that shows the web page at ApiConfig.PHYSICIAN_URL under a toolbar taken from
 * its own layout. The base activity calls the lifecycle hooks. This class supplies the layout id,
 * builds the toolbar and WebView in initView, and leaves the listener and data hooks empty.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.IPresenter;
import com.alverel.app.framework.utils.Preconditions;
import com.alverel.app.main.R;

@Route(path = "/moudle_main/zhima_specialist")
public class ZHIMASpecialistActivity extends AbsMvpActivity implements ProfileView2 {
    /**
     * Sets up the transparent bar as a side effect each time the base class asks for the layout
     * id, before returning that id.
     */
    @Override
    protected int getLayoutId() {
        UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.layou_activity_zhima_specialist;
    }

    /**
     * Turns off the base toolbar because initView sets up the toolbar inside the layout instead.
     */
    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    private TextView titleView23;
    private Toolbar toolbar;
    private WebView webView;

    /**
     * Delegates to createPresenter, which pairs this ProfileView2 with a new ProfilePresenter2.
     */
    @NonNull
    protected IPresenter newPresenter(Context context) {
        return createPresenter(context);
    }

    @NonNull
    protected ProfilePresenter2 createPresenter(Context context) {
        return new ProfilePresenter2(context);
    }

    @Override
    protected void onBackKeyPressed() {
        finish();
    }

    @Override
    protected void initView() {

        titleView23 = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView23,true,true,1);
        setTitle(R.string.str_title_zhima_specialist);
        // setupWebView configures the WebView before any URL is loaded, so loadUrl has to stay
        // after it.
        webView = findViewById(R.id.specialistWebView);
        Preconditions.setupWebView(webView);
        webView.loadUrl(ApiConfig.PHYSICIAN_URL);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
    }
}
