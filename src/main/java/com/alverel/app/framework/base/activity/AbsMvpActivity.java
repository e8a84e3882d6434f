package com.alverel.app.framework.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alverel.app.framework.base.presenter.IPresenter;
import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.framework.base.view.BaseView2;
import com.alverel.app.framework.utils.LoadingDialogUtils;

/**
 * Base of the MVP screens. onCreate sets the layout (a layout id of 0 sets none), creates the
 * presenter and attaches this screen as its view, then runs initView, initListener, initData and
 * initWebView in that order. The back key goes to onBackKeyPressed. onDestroy runs onRelease
 * and detaches the view.
 */
public abstract class AbsMvpActivity<P extends IPresenter> extends AppCompatActivity
        implements View.OnClickListener, BaseView, BaseView2 {

    protected final String TAG = getClass().getSimpleName();
    /** The same name, under which some screens log. */
    protected final String className = TAG;

    private P presenter;
    private TextView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) setContentView(layoutId);
        presenter = createPresenter(this);
        if (presenter != null) {
            presenter.attachView(this);
            presenter.onCreate(getIntent().getExtras(), savedInstanceState);
        }
        initView();
        initListener();
        initData();
        initWebView();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract P createPresenter(Context context);

    public P getPresenter() {
        return presenter;
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** Sets up the screen's web view, once its views and data are there. */
    protected void initWebView() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackKeyPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** What the back key does; by default what back does everywhere (onBackPressed). */
    protected void onBackKeyPressed() {
        super.onBackPressed();
    }

    /**
     * Whether the toolbar given to setupToolbar becomes this screen's action bar; when not, it
     * only gets the back navigation.
     */
    protected boolean isToolbarEnabled() {
        return false;
    }

    protected void setupToolbar(Toolbar toolbar, TextView titleView, boolean showBack) {
        setupToolbar(toolbar, titleView, showBack, true, 1);
    }

    protected void setupToolbar(Toolbar toolbar, TextView titleView, boolean showBack, boolean showTitle) {
        setupToolbar(toolbar, titleView, showBack, showTitle, 1);
    }

    /**
     * Titles go to titleView (setTitle fills it from then on), not to the toolbar's own title.
     * With showBack the toolbar shows a back arrow (navigation icon style 1) that goes back.
     */
    protected void setupToolbar(Toolbar toolbar, TextView titleView, boolean showBack, boolean showTitle,
                                int navigationIconStyle) {
        this.titleView = titleView;
        if (titleView != null) {
            titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            titleView.setText(getTitle());
        }
        if (toolbar == null) return;
        toolbar.setTitle("");
        if (isToolbarEnabled()) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) actionBar.setDisplayShowTitleEnabled(false);
        }
        if (showBack && navigationIconStyle == 1) {
            toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getText(titleId));
    }

    /** Shows text in a toolbar's right-hand view. */
    protected void setSubtitle(TextView subtitleView, String text) {
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(text);
    }

    protected void hideSoftInput() {
        View focus = getCurrentFocus();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissLoadingDialog(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) presenter.onActivityResult(requestCode, resultCode, data);
    }

    /** Frees what the screen holds; runs in onDestroy, before the view is detached. */
    protected void onRelease() {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        onRelease();
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }
}
