/*
 * Hosts the home fragment of the main screen and handles the back key. onCreate keeps the
 * saved-state bundle so initView can restore or create the fragment, and initData starts the
 * MainPresenter. showHomeFragment puts the fragment into the content view under a fixed tag, which
 * restoreFragment later looks up. Back needs a second press within two seconds to finish the
 * activity.
 */
package com.alverel.app.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.main.home.HomeFragment;

/**
 * Registered with ARouter under this path, so the screen is opened by path rather than by class.
 */
@Route(path = "/main/main_act")
public class MainActivity extends AbsMvpActivity implements MainView {

    private HomeFragment homeFragment;
    /**
     * The same tag is used when adding the fragment and when looking it up after recreation; if
     * the two differ, restoration always builds a new instance.
     */
    private final String fragmentTag = "tag_fragment_main";
    private Bundle savedState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Stored before super.onCreate, so the bundle is already set if the base class calls
        // initView during that call.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        restoreFragment(savedState);
    }

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        MainPresenter presenter = newPresenter(context);
        return presenter;
    }

    @NonNull
    protected MainPresenter newPresenter(Context context){
        return new MainPresenter(context);
    }
    @Override
    protected void initData() {
        // The cast holds because createPresenter always returns what newPresenter builds, which is
        // typed MainPresenter.
        MainPresenter presenter = (MainPresenter) getPresenter();
        presenter.start();
    }

    protected void restoreFragment(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState!=null){//如果activty在后台内存不足被系统回收了，那么fragment也是。所以重新打开时需要恢复fragment状态
            // Reuses the fragment the fragment manager brought back under the tag; a new one is
            // made only when none was restored.
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if (homeFragment==null)
                homeFragment = HomeFragment.newInstance();
        }else {//第一次创建
            homeFragment = HomeFragment.newInstance();
        }
    }

    protected void initToolbar() {
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * commitAllowingStateLoss lets the transaction go through instead of throwing if the activity
     * state has already been saved.
     */
    @Override
    public void showHomeFragment() {
        if (homeFragment!=null){//当activity重新启动时恢复fragment状态，避免重叠
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, homeFragment,fragmentTag).commitAllowingStateLoss();//必须绑定某个tag值，为了activity在后台被系统回收重新打开时能找到之前的那个fragment页面
        }
    }

    @Override
    public void onClick(View v) {

    }

    protected void onInitFinished() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of back is taken here and is always reported as handled; the key-up
        // still goes to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
           return handleBackPress();
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    private long lastBackPressTime = 0;
    private boolean handleBackPress(){
        // lastBackPressTime starts at 0, so the first press always shows the hint. Example: press
        // at t, then at t+1500 ms gives 1500 ≤ 2000 and finishes; at t+2500 the hint shows again
        // and the window restarts.
        if((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            //再触摸一次退出程序
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }else {
        //关闭应用
            finish();
        }
        return true;
    }

}
