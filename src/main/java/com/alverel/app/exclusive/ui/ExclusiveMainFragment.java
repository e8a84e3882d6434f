/*
 * Hosts tabs over a ViewPager for the regulation pages. loadData requests the regulation list and
 * the main physique. showRegulations rebuilds the titles and pages from the user's stored physique
 * id and the returned regulations, then builds a new pager adapter each time. Event codes 0 and 2
 * request the list again, and the add button opens a route through ARouter.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.ExclusiveMainPagerAdapter;
import com.alverel.app.exclusive.data.MainPhysiqueResultBean;
import com.alverel.app.exclusive.data.RegulationInfo;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.eventbus.EventBusManager;
import com.alverel.app.framework.eventbus.EventMessage;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/exclusive/main_fragment")
public class ExclusiveMainFragment extends AbsMvpFragment implements ExclusiveMainView {

    private Context context;

    private TabLayout tabLayout = null;
    private ViewPager viewPager = null;
    /**
     * titles and fragments are cleared and refilled together by showRegulations and then handed to
     * the pager adapter.
     */
    private List<String> titles = new ArrayList<String>();
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ExclusiveMainPagerAdapter pagerAdapter = null;

    private ImageView addButton = null;

    private LinearLayout tabContainer;

    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {

        // Applies a transparent bar style to the host activity whenever the layout id is
        // requested.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(getActivity()).apply();

        return R.layout.fragment_exclusive_main;
    }

    protected ExclusiveMainPresenter newPresenter(Context context) {
        this.context = context;
        return new ExclusiveMainPresenter(context);
    }

    @Override
    protected void initViews() {
        tabLayout = getContentView().findViewById(R.id.tl_tab);
        viewPager = getContentView().findViewById(R.id.vp_content);
        tabContainer = getContentView().findViewById(R.id.ll_tab);
        addButton = getContentView().findViewById(R.id.iv_click_add_attention);
        // This fragment is the click listener, and onClick handles only this button's id.
        addButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registration in onCreate, so the subscriber method stops receiving events
        // once the fragment is destroyed.
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    protected void loadData() {
        ((ExclusiveMainPresenter) getPresenter()).loadRegulations();//获取调理列表，完成后回调showRegulations
        ((ExclusiveMainPresenter) getPresenter()).loadMainPhysique();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_click_add_attention) {
            ARouter.getInstance().build("/module_custom/hot_crowd_solution").navigation();
        }
    }

    @Override
    public void showRegulations(AliListResult<RegulationInfo> result) {
        Log.d(TAG, "===updateUI: " + result.getData().size() + "==" + IdStore.getUserInfo().getPhysiqueId());
        titles.clear();
        fragments.clear();

        // There are three cases. A stored physique id above 0 puts a "体质调理" tab first, backed by
        // ExclusiveFragment. Otherwise an empty regulation list shows only the routed no-exclusive
        // page and hides the tab strip. Otherwise the tab strip is shown with regulation tabs
        // alone.
        if (IdStore.getUserInfo().getPhysiqueId() > 0) {
            titles.add(0, "体质调理");
            fragments.add(new ExclusiveFragment());
            tabContainer.setVisibility(View.VISIBLE);
        } else if (result.getData().size() == 0) {
            Fragment noExclusiveFragment = (Fragment) ARouter.getInstance().build("/module_exclusive/no_exclusive").navigation();
            fragments.add(noExclusiveFragment);
            tabContainer.setVisibility(View.GONE);

        } else {
            tabContainer.setVisibility(View.VISIBLE);
        }

        // For example, a physique id of 5 and two regulations give three titles and three pages,
        // with the physique tab first.
        if (result.getData().size() > 0) {
            for (int i = 0; i < result.getData().size(); i++) {
                titles.add(result.getData().get(i).getName());
            }
            // one detail page per regulation, matching the titles added above
            for (int i = 0; i < result.getData().size(); i++) {
                RegulationDetailFragment regulationDetailFragment = new RegulationDetailFragment();
                // Each detail page gets its regulation's id through setIndex.
                regulationDetailFragment.setIndex(result.getData().get(i).getId());
                fragments.add(regulationDetailFragment);
            }
        }


        // A new adapter and new page objects are built on each call, so a reload replaces every
        // page instead of updating it in place.
        pagerAdapter = new ExclusiveMainPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selects the first tab after setupWithViewPager has filled the tabs from the adapter's
        // titles.
        tabLayout.getTabAt(0).select();
        // Keeps up to five pages on each side of the current one alive, so switching tabs within
        // that range does not recreate them.
        viewPager.setOffscreenPageLimit(5);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {

            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    @Override
    public void showMainPhysique(MainPhysiqueResultBean result) {
    }


    /**
     * 事件码为0或2时重新加载调理列表
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRegulation(EventMessage eventCommon) {
        LogUtils.e("JaneDoe", "");
        // Codes 0 and 2 both reload the list; any other code does nothing beyond the log line.
        if (eventCommon.getCode() == 0) {
            ((ExclusiveMainPresenter) getPresenter()).loadRegulations();
        } else if (eventCommon.getCode() == 2) {
            ((ExclusiveMainPresenter) getPresenter()).loadRegulations();
        }
    }


}
