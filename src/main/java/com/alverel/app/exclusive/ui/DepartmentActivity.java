/*
 * Shows a department's doctors in a vertical list. The department name arrives as the "department"
 * intent extra and becomes the toolbar title. initData then builds the adapter and asks the
 * DepartmentPresenter to load doctors, and the result comes back through showDoctors. initData
 * uses the list view found in initView, and initWebView needs the adapter that initData creates,
 * so the base class has to call them in that order.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.DepartmentAdapter;
import com.alverel.app.exclusive.data.AcupointHealthInfo;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;

import java.util.List;

public class DepartmentActivity extends AbsMvpActivity implements DepartmentView {

    private Toolbar toolbar;
    private TextView titleView;
    private RecyclerView recyclerView;

    private DepartmentAdapter adapter;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        // The base class gets the concrete DepartmentPresenter from newPresenter, and initData
        // casts getPresenter() back to that type, so an override of newPresenter must keep
        // returning a DepartmentPresenter.
        return newPresenter(context);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rv_doctor);
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("department");
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new DepartmentAdapter();
        recyclerView.setAdapter(adapter);
        ((DepartmentPresenter) getPresenter()).loadDoctors();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initWebView() {
        // Tapping a row shows a toast that contains the tapped adapter position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.show("您点击的条目为" + position + "，应跳转医师详情页面，功能尚在开发中。。。");
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        // Applies a transparent bar style to this activity before the layout id is handed to the
        // base class.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_department;
    }

    @NonNull
    protected DepartmentPresenter newPresenter(Context context) {
        return new DepartmentPresenter(context);
    }


    @Override
    public void showDoctors(List<AcupointHealthInfo> doctors) {
        // setNewData replaces the whole list, so each result shows only the doctors it carries.
        adapter.setNewData(doctors);
    }
}
