/*
 * Drives the settings screen. Its rows open the about, invoice and address screens, open the store
 * listing for rating or version checks, clear the cache behind a confirm dialog, and log out.
 * initView registers this activity as the listener for every row, and onClick dispatches on the
 * view id. The presenter is built with this activity as its view. Through that view it reports the
 * cache size, a finished cache clear and a finished logout. After logout the screen opens the
 * login route in a fresh task, clears stored login data and finishes.
 */
package com.alverel.app.mine.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.ui.widget.ClearCacheDialog;

/**
 * 设置
 */
public class SettingActivity extends AbsMvpActivity implements SettingView{


    TextView titleView;
    Toolbar toolbar;

    /**
     * Shows the cache size text. It is filled by showCacheSize after initData asks the presenter
     * for the size.
     */
    private TextView cacheSizeView;

    /**
     * Created on the first clear-cache click and reused after that.
     */
    ClearCacheDialog clearCacheDialog;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // The transparent status-bar style, with navigation bar styling turned off, is applied as
        // a side effect each time the base class asks for the layout id.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.setting);
        // All row listeners are set here, so initListener stays empty.
        findViewById(R.id.ll_address).setOnClickListener(this);
        findViewById(R.id.ll_vat_invoice).setOnClickListener(this);
        findViewById(R.id.ll_comment).setOnClickListener(this);
        findViewById(R.id.tv_clear_cache).setOnClickListener(this);
        findViewById(R.id.ll_check_version).setOnClickListener(this);
        findViewById(R.id.ll_about_us).setOnClickListener(this);
        findViewById(R.id.tv_loginout).setOnClickListener(this);
        cacheSizeView = findViewById(R.id.tv_cache_size);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @NonNull
    protected SettingPresenter newPresenter(Context context) {
        // Unlike the other screens here, this presenter also receives the activity as its view,
        // which is how the onLogoutSuccess and showCacheSize callbacks reach it.
        return new SettingPresenter(context, this);
    }

    @Override
    protected void initData() {
        ((SettingPresenter) getPresenter()).getCacheSize();
    }

    @Override
    protected void initListener() {

    }

    @Override
    @SuppressLint("WrongConstant")
    public void onLogoutSuccess() {
        // NEW_TASK together with CLEAR_TASK starts login as the root of a new task and removes the
        // existing activities, so Back cannot return to the logged-in screens.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_common/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        ((SettingPresenter) getPresenter()).clearLoginData();
        finish();
    }

    @Override
    public void showCacheSize(String s) {
        // The size string from the presenter is appended directly to the label, with no separator.
        cacheSizeView.setText("清除缓存" + s);
    }

    @Override
    public void onClearCacheSuccess() {
        ToastUtils.show(getResources().getString(R.string.clear_cache_success));
    }

    @Override
    public void onClick(View v) {
        // Branches that open a local activity only set c, and a single startActivity at the end
        // launches it. Branches that navigate some other way leave c null.
        Class c =null;
        if(R.id.ll_about_us == v.getId()) {
            //关于我们
            c = AboutUsActivity.class;
        } else if(R.id.ll_address == v.getId()){
            //收货地址
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mall/order_address_list")
                    .navigation();
            // The address list opens through an ARouter path, so the method returns early instead
            // of going on to the shared launch step.
            return;
        } else if(R.id.ll_vat_invoice == v.getId()){
            //增值税发票
            c = VatInvoiceActivity.class;
        } else if(R.id.ll_comment == v.getId()){
            //去应用市场评价
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            // The store URI is opened from the application context, which is why
            // FLAG_ACTIVITY_NEW_TASK is added. If no app handles market: links, startActivity
            // throws and the exception is only printed.
            Intent in = new Intent(Intent.ACTION_VIEW, uri);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getApplicationContext().startActivity(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(R.id.ll_check_version == v.getId()){
            //检查版本
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent in = new Intent(Intent.ACTION_VIEW, uri);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getApplicationContext().startActivity(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(R.id.tv_clear_cache == v.getId()){
            if (clearCacheDialog == null) {
                clearCacheDialog = new ClearCacheDialog(this);
            }
            // The listener is set again on every click. It replaces the previous one on the reused
            // dialog.
            clearCacheDialog.setOnViewClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v, Object... objects) {
                    if (R.id.tv_cancel == v.getId()) {
                        clearCacheDialog.dismissDialog();
                    } else if (R.id.tv_ok == v.getId()) {
                        ((SettingPresenter) getPresenter()).clearCache();
                        clearCacheDialog.dismissDialog();
                    }
                }
            });
            clearCacheDialog.showDialog();
        } else if(R.id.tv_loginout == v.getId()){
            //退出登录
            ((SettingPresenter) getPresenter()).logout();
        }
        if(c != null){
            startActivity(new Intent(this, c));
        }
    }


}
