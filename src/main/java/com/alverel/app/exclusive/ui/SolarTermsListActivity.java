/*
 * Shows the solar terms as a three-column grid. initView binds the toolbar, list and refresh
 * layout. initData asks the presenter for the terms at start and again on pull-to-refresh, and the
 * presenter answers through showSolarTerms. That method refills the solarTerms list the adapter
 * shares. Tapping a cell opens SolarTermDetailActivity for that term's id. The context field is
 * set only in createSolarTermsPresenter, so the adapter and the web view hook depend on the
 * presenter being created first.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.SolarTermsAdapter;
import com.alverel.app.exclusive.data.SolarTermsBean;
import com.alverel.app.exclusive.helper.ActivityHelper;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 节气列表
 */
public class SolarTermsListActivity extends AbsMvpActivity implements SolarTermsListView {

    TextView titleView;

    Toolbar toolbar;

    private RecyclerView recyclerView;

    SmartRefreshLayout refreshLayout;

    private SolarTermsAdapter adapter;

    /**
     * Shared with the adapter, so updates go through clear and addAll rather than by reassigning
     * the field.
     */
    private List<SolarTermsBean> solarTerms = new ArrayList<>();

    private boolean firstLoad = true;

    /**
     * Set only in createSolarTermsPresenter; stays null until that runs.
     */
    private Context context;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return createSolarTermsPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_solarterms_list;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.title_solarTerms_list);
        recyclerView = findViewById(R.id.rv_solarterms_list);
        refreshLayout = findViewById(R.id.srl_layout);
        if (firstLoad) {
            firstLoad = false;
        }
    }

    @NonNull
    protected SolarTermsListPresenter createSolarTermsPresenter(Context context) {
        // Stores the context that initListener and initWebView later use.
        this.context = context;
        return new SolarTermsListPresenter(context);
    }

    @Override
    protected void initData() {
        ((SolarTermsListPresenter) getPresenter()).getSolarTerms();
        // A pull reruns the same request; its reply comes back through showSolarTerms, which ends
        // the refresh.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((SolarTermsListPresenter) getPresenter()).getSolarTerms();
            }
        });
    }

    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        // Uses the stored context, so the presenter must already have been created.
        adapter = new SolarTermsAdapter(context, solarTerms);
        // Three cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cell position maps straight to the list index, and that entry's id is passed
                // to SolarTermDetailActivity.newIntent.
                startActivity(SolarTermDetailActivity.newIntent(SolarTermsListActivity.this, solarTerms.get(position).getId()));
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initWebView() {
        // The super call runs first, then the stored context is passed to ActivityHelper.
        super.initWebView();
        ActivityHelper.attach(context);
    }

    /**
     * 24节气列表数据
     */
    @Override
    public void showSolarTerms(List<SolarTermsBean> solarTermsList) {
        // A null or empty result keeps the grid showing the previous terms instead of blanking it.
        if (solarTermsList != null && solarTermsList.size() > 0) {
            solarTerms.clear();
            solarTerms.addAll(solarTermsList);
            adapter.notifyDataSetChanged();
        }
        // Called on every reply, including empty ones, so the refresh spinner always stops.
        refreshLayout.finishRefresh();
    }
}
