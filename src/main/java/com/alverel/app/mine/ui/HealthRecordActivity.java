/*
 * Shows the user's health reports in a pull-to-refresh list and lets a tapped report be exported
 * once storage permissions are granted. initView binds the toolbar, list and refresh layout, and
 * initData asks the HealthRecordPresenter to load reports both immediately and on each pull-down.
 * In showReports the activity stops the refresh animation, copies the presenter's current reports
 * into its own list, and rebuilds the adapter with an empty-view placeholder and a click listener.
 * A report click goes through exportReport, which requests read and write storage access before
 * handing the path back to the presenter.
 */
package com.alverel.app.mine.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.HealthRecordItem;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.HealthRecordAdapter;
import com.alverel.app.mine.data.PhysiqueReportBean;
import com.alverel.app.mine.data.ServiceReportBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * HealthRecordActivity类是展示健康记录列表的界面
 */
public class HealthRecordActivity extends AbsMvpActivity implements HealthRecordView {

    /**
     * 标题栏的文字
     */
    TextView titleText;

    /**
     * 标题栏
     */
    Toolbar toolbar;

    /**
     * 展示健康报告列表
     */
    private RecyclerView recyclerView;

    /**
     * 用来展示健康报告列表的Adapter
     */
    private HealthRecordAdapter adapter;

    /**
     * 报告列表所在的Layout，支持下拉
     */
    SmartRefreshLayout refreshLayout;

    /**
     * 服务报告数据
     */
    private List<HealthRecordItem> reports = new ArrayList<>();

    /**
     * Created in initView on first use and then reused, so every export tap requests permissions
     * through the same instance.
     */
    private RxPermissions rxPermissions;

    /**
     * 是否第一次加载
     */
    private boolean firstLoad = true;

    /**
     * Holds the Context passed to createHealthRecordPresenter; showReports later gives it to the
     * adapter. It stays null until that factory runs.
     */
    private Context context;


    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        // Delegates to the typed factory so that the Context is also stored in the context field.
        return createHealthRecordPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // As a side effect, applies transparent bar styling through UltimateBar, with
        // applyNav(false) leaving the navigation bar out, before returning the layout resource.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_health_record;
    }

    @Override
    protected void initView() {
        // The null check keeps a single RxPermissions instance if initView runs more than once.
        if(rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }

        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        setupToolbar(toolbar, titleText, true, true, 1);
        setTitle(R.string.health_record);

        recyclerView = findViewById(R.id.rv_health_record_list);

        refreshLayout = findViewById(R.id.srl_layout);

        if (firstLoad) {
            firstLoad = false;
        }

    }

    @NonNull
    protected HealthRecordPresenter createHealthRecordPresenter(Context context) {
        this.context = context;
        return new HealthRecordPresenter(context);
    }

    @Override
    protected void initData() {

        ((HealthRecordPresenter) getPresenter()).loadReports();

        // Each pull-down issues the same loadReports call as the initial load; refreshLayout must
        // already be bound by initView, and showReports stops the spinner with finishRefresh.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                //加载数据
                ((HealthRecordPresenter) getPresenter()).loadReports();
            }
        });

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showPhysiqueReport(PhysiqueReportBean report) {

    }

    @Override
    public void showReports(List<ServiceReportBean> reports) {
        // Stops the pull-down spinner before anything else, so it ends even when the list comes
        // back empty.
        refreshLayout.finishRefresh();//刷新完成

        // The rows come from the presenter's getReports as HealthRecordItem objects, not from the
        // ServiceReportBean argument; clearing first means a refresh replaces the list rather than
        // appending duplicates.
        this.reports.clear();
        this.reports.addAll(((HealthRecordPresenter) getPresenter()).getReports());

        // A new adapter, layout manager and click listener are created on every call, so each
        // refresh swaps out the previous adapter entirely.
        adapter = new HealthRecordAdapter(context, this.reports);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The placeholder is inflated with a null parent and handed to the adapter as its empty
        // view for when this.reports has no items.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_health_record, null);
        adapter.setEmptyView(emptyView);

        // A tapped report's path goes to exportReport, which gates the presenter's export behind
        // the storage permission request.
        adapter.setReportClickListener(new HealthRecordAdapter.ReportClickListener() {

            @Override
            public void onReportClick(String path) {
                exportReport(path);
            }
        });

    }

    @Override
    public void openReport(String path) {
        // Opens the reader screen for the given path, using the intent that
        // ReadReportActivity.newIntent builds.
        startActivity(ReadReportActivity.newIntent(this, path));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onBackKeyPressed() {
        super.onBackKeyPressed();

        // Calling finish() after the base handler closes this screen when back is pressed.
        finish();
    }

    @SuppressLint("CheckResult")
    private void exportReport(String path) {
        // requestEachCombined emits one Permission for read and write together, so the handler
        // runs once. It calls exportReport only when both are granted, otherwise shows a toast.
        rxPermissions
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        handlePermission(permission);
                    }
                    public void handlePermission(Permission permission) throws Exception {

                        if (permission.granted) {
                            // 用户已经同意该权限
                            ((HealthRecordPresenter) getPresenter()).exportReport(path);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            Toast.makeText(HealthRecordActivity.this, "您已拒绝权限申请", Toast.LENGTH_SHORT).show();
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Toast.makeText(HealthRecordActivity.this, "您已拒绝权限申请，请前往设置>应用管理>权限管理打开权限", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

}
