/*
 * Shows the main screen as an InterceptViewPager of pages from HomePagerAdapter, with a MainTab
 * bar kept in step with the current page. initViews finds the views, initData builds the adapter
 * on the child fragment manager, and loadData wires the adapter, the start page from
 * HomePresenter, a TabPageListener and tab clicks. The fragment stays on the event bus from
 * onCreate to onDestroy, and two subscribers move the pager when events arrive.
 */
package com.alverel.app.main.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.eventbus.EventBusManager;
import com.alverel.app.framework.eventbus.EventMessage;
import com.alverel.app.main.R;
import com.alverel.app.main.widget.InterceptViewPager;
import com.alverel.app.main.widget.MainTab;
import com.alverel.app.main.widget.TabPageListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends AbsMvpFragment implements HomeView{


    MainTab mainTab;
    InterceptViewPager viewPager;
    private HomePagerAdapter pagerAdapter;
    private TabPageListener tabHelper;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @NonNull
    protected HomePresenter newPresenter(Context context){
        return new HomePresenter(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below get
        // events until the fragment is destroyed.
        super.onCreate(savedInstanceState);
        //event
        EventBusManager.getInstance().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //event
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    protected void initViews() {
        mainTab = getRootView().findViewById(R.id.main_tab);
        viewPager = getRootView().findViewById(R.id.view_pager);

    }

    @Override
    protected void initData() {
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
    }

    @Override
    protected void loadData() {
        // loadData needs initViews and initData to have run first, since it uses viewPager,
        // mainTab and pagerAdapter.
        getActivity().getWindow().setBackgroundDrawableResource(R.color.white);//恢复白色背景以供显示页面内容
        viewPager.setAdapter(pagerAdapter);
        // Up to three pages on each side of the current one stay alive, so with four pages none is
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);//四个即全部缓存
        int startPosition=((HomePresenter)getPresenter()).getStartPosition();
        viewPager.setCurrentItem(startPosition,false);//设置viewpager显示位置
        viewPager.addOnPageChangeListener(getTabHelper(mainTab));
        // The listener is added after setCurrentItem, so the start page never reaches it; calling
        // onPageSelected directly brings the tab bar into line.
        getTabHelper(mainTab).onPageSelected(startPosition);//滑动到此位置（此时呢，虽然tab也选中了，但是tab下的fragment是"setUserVisibleHint"为false，因为此时还没被初始化，优先于此方法调用）
        mainTab.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v, Object... args) {
                // args[0] is the tab index 0 to 3 that MainTab.onClick passes, boxed as an
                // Integer.
                int position = (int) args[0];
                viewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home;
    }


    public static HomeFragment newInstance(){
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Built once and reused, so the listener registered with the pager is the same one lookAround
     * updates; the mainTab argument only counts on the first call.
     */
    public TabPageListener getTabHelper(MainTab mainTab) {
        if (tabHelper==null) {
            tabHelper = new TabPageListener(mainTab);
        }
        return tabHelper;
    }

    @Override
    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateExclusive(EventMessage eventMessage) {
        Log.d(TAG, "onUpdateExclusive: "+eventMessage.getCode());
        //看看专区
        if (eventMessage.getCode() == 2){
            viewPager.setCurrentItem(1);
            //康复专区
        }else if (eventMessage.getCode() == 1){
            viewPager.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lookAround(Integer position) {
        if (position==1 || position==2){//处理之前看看和看病位置行为，避免弹框后叠加
            tabHelper.onPageSelected(position);
            viewPager.setCurrentItem(position);
        }
    }

}
