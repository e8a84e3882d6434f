package com.alverel.app.framework.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alverel.app.framework.base.presenter.IPresenter;
import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.framework.base.view.BaseView2;
import com.alverel.app.framework.utils.LoadingDialogUtils;

/**
 * Base of the MVP fragments. onCreateView inflates the layout, creates the presenter and attaches
 * this fragment as its view; onViewCreated runs findViews, initViews, initListener, initData,
 * initWebView and loadData, then marks the view created. From then on, each time the user comes
 * to see the page, lazyLoad runs (after onFirstVisible, the first time), and onInvisible when
 * the page leaves the user's sight. The view is detached in onDestroyView.
 */
public abstract class AbsMvpFragment<P extends IPresenter> extends Fragment
        implements View.OnClickListener, BaseView, BaseView2 {

    protected final String TAG = getClass().getSimpleName();

    /** Set once the view exists; lazyLoad reads both flags. */
    protected boolean isViewCreated;
    /** Follows setUserVisibleHint; true, as the hint is, for a fragment that no pager hides. */
    protected boolean isUIVisible = true;

    private P presenter;
    private View rootView;
    private boolean firstVisibleDone;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        presenter = createPresenter(getContext());
        if (presenter != null) {
            presenter.attachView(this);
            presenter.onCreate(getArguments(), savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews();
        initViews();
        initListener();
        initData();
        initWebView();
        loadData();
        isViewCreated = true;
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUIVisible = isVisibleToUser;
        dispatchVisibility();
    }

    /**
     * Once the view exists: when the user sees the page, onFirstVisible (the first time only) and
     * lazyLoad; when the page leaves the user's sight, onInvisible.
     */
    private void dispatchVisibility() {
        if (!isViewCreated) return;
        if (isUIVisible) {
            if (!firstVisibleDone) {
                firstVisibleDone = true;
                onFirstVisible();
            }
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract P createPresenter(Context context);

    public P getPresenter() {
        return presenter;
    }

    /** Looks up the views, before initViews sets them up. */
    protected void findViews() {
    }

    protected void initViews() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    /** Sets up the page's web view, once its views and data are there. */
    protected void initWebView() {
    }

    /** Loads what the page shows once both the view exists and the user sees it. */
    protected void lazyLoad() {
    }

    protected void onFirstVisible() {
    }

    protected void onInvisible() {
    }

    public View getRootView() {
        return rootView;
    }

    public View getContentView() {
        return rootView;
    }

    @Override
    public void showLoading() {
        if (getActivity() != null) LoadingDialogUtils.showLoadingDialog(getActivity(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissLoadingDialog(getActivity());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        if (presenter != null) presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
    }
}
