/*
 * Shows one doctor, whose code arrives in the "INTENT_EXTRA_KEY_DOCTOR_ID" extra. initData asks
 * the presenter for the doctor. onDoctorInfoLoaded then fills the photo, name and titles, builds a
 * two-page pager with tabs, and puts a PhysicianIntroductionFragment in fl_container. When a
 * schedule is chosen, the tabs are hidden and a PhysicianRegisterInfoFragment is stacked over the
 * intro on the back stack. The back key pops that entry and shows the tabs again, or closes the
 * screen when the back stack is empty. The intro row opens a dialog, and the share icon opens a
 * share sheet built from the loaded doctor.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.DoctorPagerAdapter;
import com.alverel.app.exclusive.data.CloudDoctorInfo;
import com.alverel.app.exclusive.data.CloudDoctorParam;
import com.alverel.app.exclusive.data.ScheduleInfo;
import com.alverel.app.exclusive.helper.ActivityHelper;
import com.alverel.app.exclusive.ui.fragment.PhysicianIntroductionFragment;
import com.alverel.app.exclusive.ui.fragment.PhysicianRegisterInfoFragment;
import com.alverel.app.exclusive.widget.DoctorIntroDialog;
import com.alverel.app.exclusive.widget.LoadingDialog;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ImageUrlUtils;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.utils.TokenUtils;
import com.alverel.app.framework.widget.ShareDialog;

import java.util.List;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/module/recommend_doctor")
public class RecommendPhysicianActivity extends AbsMvpActivity implements RecommendPhysicianView {
    TextView titleView;
    Toolbar toolbar;
    ViewPager viewPager;
    TabLayout tabLayout;
    SmartRefreshLayout refreshLayout;
    private ImageView photoView;
    private TextView nameView;
    private TextView titlesView;

    /**
     * Set in createPresenter. It is used to size the photo URL and is passed to
     * ActivityHelper.clear on release.
     */
    private Context context;

    private String doctorId;
    LoadingDialog loadingDialog;
    DoctorPagerAdapter pagerAdapter;
    /**
     * Null until a non-empty list loads. share() returns early while it is null, and the intro
     * dialog is given whatever it holds at the time.
     */
    CloudDoctorInfo doctorInfo;
    DoctorIntroDialog doctorIntroDialog;
    /**
     * Set on each successful load. onScheduleSelected hides it, so a load has to have succeeded
     * first.
     */
    private PhysicianIntroductionFragment introFragment;
    private boolean initialized = true;

    @NonNull
    protected BasePresenter buildPresenter(Context context) {
        return createPresenter(context);
    }

    /**
     * Makes the title-bar share icon visible. The share icon and the intro row both go to onClick.
     */
    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.exclusive_recommend_physician);

        /** 分享 */
        ImageView shareView = findViewById(R.id.iv_titlebar_right);
        shareView.setVisibility(View.VISIBLE);
        shareView.setImageResource(R.drawable.share_background_1);
        findViewById(R.id.ll_physician_intro).setOnClickListener(this::onClick);
        shareView.setOnClickListener(this::onClick);

        photoView = findViewById(R.id.iv_photo);
        nameView = findViewById(R.id.tv_name);
        titlesView = findViewById(R.id.tv_titles);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        refreshLayout = findViewById(R.id.srl_layout);
        if (initialized) {
            initialized = false;
        }
    }

    /**
     * One CloudDoctorParam is built here and reused by the first load and every pull-to-refresh,
     * so the token is read only once.
     */
    @Override
    protected void initData() {
        doctorId = getIntent().getStringExtra("INTENT_EXTRA_KEY_DOCTOR_ID");
        CloudDoctorParam doctorParam = new CloudDoctorParam();
        doctorParam.setDocCode(doctorId);
        doctorParam.setToken(TokenUtils.getToken());
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((RecommendPhysicianPresenter) getPresenter()).loadDoctorInfo(doctorParam);
            }
        });
        ((RecommendPhysicianPresenter) getPresenter()).loadDoctorInfo(doctorParam);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_recommend_physician;
    }

    /**
     * Keeps the context before building the presenter, for later use by the photo loader and
     * onRelease.
     */
    @NonNull
    protected RecommendPhysicianPresenter createPresenter(Context context) {
        this.context = context;
        return new RecommendPhysicianPresenter(context);
    }

    @Override
    public void onClick(View v) {
        if (R.id.ll_physician_intro == v.getId()) {
            // Any exception while filling or showing the intro dialog is logged instead of ending
            // the app. The dialog is created once and then reused.
            try {
                if (doctorIntroDialog == null) {
                    doctorIntroDialog = new DoctorIntroDialog(this);
                }
                doctorIntroDialog.setDoctorInfo(doctorInfo);
                doctorIntroDialog.showDialog();
            } catch (Exception e) {
                LogUtils.e("JaneDoe", e);
            }
        } else if (R.id.iv_titlebar_right == v.getId()) {
            //分享
            share();
        }
    }

    /**
     * Lets the presenter switch the pager to a given page index.
     */
    @Override
    public void showTab(int tabIndex) {
        viewPager.setCurrentItem(tabIndex);
    }

    @Override
    public void onDoctorInfoLoaded(List<CloudDoctorInfo> list) {
        // Stopped first, so the spinner ends even when the list is null or empty. Only the first
        // doctor in the list is used.
        refreshLayout.finishRefresh();
        if (list != null && list.size() > 0) {
            doctorInfo = list.get(0);
            /** 头像 */
            com.bumptech.glide.Glide.with(this)
                    .load(ImageUrlUtils.getResizedUrl(this.context, 98, 98, doctorInfo.getDocImg()))
                    .centerCrop().error(R.mipmap.squareplaceholder)
                    .placeholder(R.mipmap.squareplaceholder)
                    .dontAnimate()
                    .thumbnail(0.1f)
                    .into(photoView);

            nameView.setText(doctorInfo.getDocName());
            titlesView.setText(doctorInfo.getDocTitle());

            //设置每个Tab对应的Fragment
            pagerAdapter = new DoctorPagerAdapter(getSupportFragmentManager(), this, 2);
            // A new two-page adapter is made on each load, holding the latest doctor.
            pagerAdapter.setDoctorInfo(doctorInfo);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // setupTabs runs after setupWithViewPager because that call rebuilds the tabs from the
            // adapter's pages, which would undo any tab setup done earlier.
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            ((RecommendPhysicianPresenter) getPresenter()).setupTabs(tabLayout);

            // Each successful load, including a pull, removes the previous intro fragment, adds a
            // new one to fl_container and overwrites introFragment. commitAllowingStateLoss lets
            // the commit run even after the state is saved.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (introFragment != null) {
                transaction.remove(introFragment);
            }
            introFragment = PhysicianIntroductionFragment.newInstance(doctorInfo);
            transaction.add(R.id.fl_container, introFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The register fragment is added over the same container and the intro is hidden in one
     * transaction. addToBackStack lets a later popBackStack reverse both steps.
     */
    @Override
    public void onScheduleSelected(ScheduleInfo scheduleInfo) {
        /** 隐藏Tabs */
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        PhysicianRegisterInfoFragment f = new PhysicianRegisterInfoFragment();
        f.setScheduleInfo(scheduleInfo);
        transaction.add(R.id.fl_container, f);
        transaction.hide(introFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Keys other than back go to the default handling. A back press only acts on ACTION_UP. For
     * example, after one schedule choice the count is 1, so back pops the register fragment and
     * shows the tabs; with a count of 0 it closes the screen.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                /** 显示Tabs */
                viewPager.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);

                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
        }
        // false is returned for every back key event, including a back press handled above.
        return false;
    }

    /**
     * The toolbar's home button closes the screen; other items use the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * The loading dialog is created on first use and reused afterwards.
     */
    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showDialog();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Uses the context saved in createPresenter.
        ActivityHelper.clear(context);
    }

    /**
     * Does nothing before a doctor has loaded. The sheet is given the doctor's image URL, and both
     * listener callbacks are empty. The platform fragment manager is used here, not the support
     * one.
     */
    private void share() {
        if (doctorInfo == null) {
            return;
        }
        String url = doctorInfo.getDocImg();
        ShareDialog.ShareActionListener shareActionListener = new ShareDialog.ShareActionListener() {
            @Override
            public void onItemSelected() {

            }

            @Override
            public void onShareStart() {

            }
        };
        ShareDialog dialog = ShareDialog.newInstance(this, 1, url);

        dialog.showWithListener(shareActionListener, getFragmentManager(), "RecommendPhysician");
    }
}
