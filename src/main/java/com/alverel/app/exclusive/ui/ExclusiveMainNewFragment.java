/*
 * Shows the exclusive main screen by picking one of two child fragments, based on whether the
 * stored user info has a positive physique id, and then asks the presenter to load regulations. It
 * stays registered on the app event bus from onCreate to onDestroy, so messages posted elsewhere
 * can redo either step: code 0 reloads regulations and code 2 checks the user info again and swaps
 * the child fragment. The presenter comes from an overridable factory and is reached by casting
 * the base presenter.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.MainPhysiqueResultBean;
import com.alverel.app.exclusive.data.RegulationInfo;
import com.alverel.app.exclusive.ui.fragment.NoExclusiveFragment;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.eventbus.EventBusManager;
import com.alverel.app.framework.eventbus.EventMessage;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/exclusive/new_main_fragment")
public class ExclusiveMainNewFragment extends AbsMvpFragment implements ExclusiveMainView {
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // The status bar is made transparent when the base class asks for the layout id, so this
        // runs before the layout is inflated.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(getActivity()).apply();
        return R.layout.fragment_exclusive_main_new;
    }

    /**
     * createPresenter delegates here, so a subclass can override this to supply a different
     * presenter.
     */
    protected ExclusiveMainPresenter newPresenter(Context context) {
        return new ExclusiveMainPresenter(context);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy. Without it, the bus would keep delivering
        // messages to a destroyed fragment and keep a reference to it.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    protected void initData() {
        // The child fragment is chosen before regulations are requested, so which container is
        // visible does not depend on how the load turns out.
        showPhysiqueFragment();
        ((ExclusiveMainPresenter) getPresenter()).loadRegulations();
    }

    /**
     * The physique branch is taken only when user info exists and its physique id is above zero.
     * Null user info, or an id of 0 or below, shows the no-physique container instead. Each call
     * replaces the child in the chosen container instead of stacking another one, and hides the
     * other container.
     */
    private void showPhysiqueFragment() {
        if (IdStore.getUserInfo() != null && IdStore.getUserInfo().getPhysiqueId() > 0) {
            getContentView().findViewById(R.id.fl_has_physic).setVisibility(View.VISIBLE);
            getContentView().findViewById(R.id.fl_no_physic).setVisibility(View.GONE);
            FragmentTransaction fm = getChildFragmentManager().beginTransaction();
            ExclusiveFragment fragment = new ExclusiveFragment();
            fm.replace(R.id.fl_has_physic, fragment);
            // commitAllowingStateLoss lets the transaction run even after the host has saved its
            // state, for example when an event arrives late. In that case the change may be lost
            // on restore.
            fm.commitAllowingStateLoss();
        } else {
            getContentView().findViewById(R.id.fl_has_physic).setVisibility(View.GONE);
            getContentView().findViewById(R.id.fl_no_physic).setVisibility(View.VISIBLE);
            FragmentTransaction fm = getChildFragmentManager().beginTransaction();
            NoExclusiveFragment fragment = new NoExclusiveFragment();
            fm.replace(R.id.fl_no_physic, fragment);
            // This is the same commit rule as the other branch, here for the no-physique
            // container.
            fm.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Only the add-attention image reacts; every other view passed here is ignored.
        if (v.getId() == R.id.iv_click_add_attention) {
            ARouter.getInstance().build("/module_custom/hot_crowd_solution").navigation();
        }
    }

    @Override
    public void showRegulations(AliListResult<RegulationInfo> list) {

    }

    @Override
    public void showMainPhysique(MainPhysiqueResultBean bean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRegulation(EventMessage eventMessage) {
        // Codes other than 0 and 2 are only logged.
        LogUtils.e(TAG, "----" + eventMessage.getCode());
        if (eventMessage.getCode() == 0) {
            ((ExclusiveMainPresenter) getPresenter()).loadRegulations();
        } else if (eventMessage.getCode() == 2) {
            showPhysiqueFragment();
        }
    }
}
