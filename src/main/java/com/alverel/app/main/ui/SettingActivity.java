/*
 * The settings screen shows the app version and the cache size, and opens the app-store page for
 * rating or version checks. It also clears the cache after a confirmation popup and logs the user
 * in or out. SettingPresenter receives this activity as its CacheView. initListener asks it for
 * the cache size, and the size comes back through showCacheSize. The popup's confirm button calls
 * clearCache, and success is reported through onCacheCleared. The login row's text is chosen from
 * the login state once, in initView.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.ViewClickListener;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.utils.AppUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.helper.MainFactory;
import com.alverel.app.main.widget.CommonTitlePopup;

/**
 * 设置页面
 */
@Route(path = "/moudle_main/setting")
public class SettingActivity extends AbsMvpActivity implements CacheView {

    Toolbar toolbar;
    TextView titleView;

    private TextView cacheSizeView;

    /**
     * Created on the first clear-cache tap and reused after that.
     */
    CommonTitlePopup clearCacheDialog;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        // Always returns a SettingPresenter. The casts in initListener and onClick depend on that.
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.str_title_setting);

        findViewById(R.id.ll_comment).setOnClickListener(this);
        findViewById(R.id.tv_clear_cache).setOnClickListener(this);
        findViewById(R.id.ll_check_version).setOnClickListener(this);
        findViewById(R.id.tv_loginout).setOnClickListener(this);
        cacheSizeView = findViewById(R.id.tv_cache_size);
        ((TextView) findViewById(R.id.tv_app_version)).setText("当前版本" + AppUtils.getVersionName(this));

        // The label is set only here, so it does not change when the login state changes while
        // this screen stays open.
        if (UserUtils.isLogin()) {
            ((TextView) findViewById(R.id.tv_loginout)).setText("退出登录");
        } else {
            ((TextView) findViewById(R.id.tv_loginout)).setText("立即登录");
        }

    }

    @NonNull
    protected SettingPresenter newPresenter(Context context) {
        // The presenter gets this activity so it can call showCacheSize and onCacheCleared.
        return new SettingPresenter(context, this);
    }

    @Override
    protected void initListener() {
        ((SettingPresenter) getPresenter()).computeCacheSize();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showCacheSize(String pDatasize) {
        // The presenter supplies the size already formatted. This only adds the text prefix.
        cacheSizeView.setText("清除缓存" + pDatasize);
    }

    @Override
    public void onCacheCleared() {
        ToastUtils.show(getResources().getString(R.string.clear_cache_success));
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.ll_comment == viewId) {
            // Both the rating row and the version row send the same market intent. If no app
            // handles the market scheme, startActivity throws, the exception is printed, and the
            // user sees nothing.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (R.id.ll_check_version == viewId) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (R.id.tv_clear_cache == viewId) {
            if (clearCacheDialog == null) {
                clearCacheDialog = new CommonTitlePopup(this);
            }
            // The listener is set again on each tap, before the popup is shown. Cancel only closes
            // the popup, and OK asks the presenter to clear the cache and then closes it.
            clearCacheDialog.setOnViewClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view, Object... objects) {
                    if (R.id.tv_cancel == view.getId()) {
                        clearCacheDialog.dismiss();
                    } else if (R.id.tv_ok == view.getId()) {
                        //清除缓存
                        ((SettingPresenter) getPresenter()).clearCache();
                        clearCacheDialog.dismiss();
                    }
                }
            });
            clearCacheDialog.showPopupWindow();
        } else if (R.id.tv_loginout == viewId) {
            // Both branches open the login page with the same argument. Only the logged-in path
            // calls logout first.
            if (UserUtils.isLogin()) {
                ((SettingPresenter) getPresenter()).logout();
                //退出登录
                MainFactory.getInstance().openLoginPage(true);
            } else {
                MainFactory.getInstance().openLoginPage(true);
            }
        }
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }
}
