/*
 * Shows a two-column grid of doctors and a non-scrolling three-column grid of departments. A
 * presenter fills both lists by calling showDoctors and showDepartments. initView binds the views;
 * initData sets up the toolbar and adapters and asks the presenter for both lists; initWebView
 * attaches the search and item listeners. Because those listeners go on adapters created in
 * initData, initWebView depends on initData having run first.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.DepartmentAdapter2;
import com.alverel.app.exclusive.adapter.DoctorAdapter;
import com.alverel.app.exclusive.data.AcupointHealthInfo;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;

import java.util.List;

@Route(path = "/module_exclusive/ui/more_famous_doctor")
public class MoreFamousDoctorsActivity extends AbsMvpActivity implements MoreFamousDoctorsView {

    private Toolbar toolbar;
    private TextView titleView;
    private EditText searchEdit;
    private RecyclerView doctorRecycler;
    private RecyclerView departmentRecycler;

    private DoctorAdapter doctorAdapter;
    private DepartmentAdapter2 departmentAdapter;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        // Delegates to the overridable factory below.
        return newPresenter(context);
    }

    @NonNull
    protected MoreFamousDoctorsPresenter newPresenter(Context context) {
        return new MoreFamousDoctorsPresenter(context);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        searchEdit = findViewById(R.id.et_service);
        doctorRecycler = findViewById(R.id.rv_doctor_recommend);
        departmentRecycler = findViewById(R.id.rv_doctor_department);
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle("名师预约");

        // Doctors are laid out two per row.
        doctorRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        doctorAdapter = new DoctorAdapter();
        doctorRecycler.setAdapter(doctorAdapter);

        // Vertical scrolling is turned off for this grid, so the department list never scrolls on
        // its own.
        departmentRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        departmentAdapter = new DepartmentAdapter2();
        departmentRecycler.setAdapter(departmentAdapter);

        ((MoreFamousDoctorsPresenter) getPresenter()).loadDoctors();
        ((MoreFamousDoctorsPresenter) getPresenter()).loadDepartments();

    }

    @Override
    protected void initWebView() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to either an enter key (IME_NULL) or the keyboard's search action. The
                // toast appears only when a KeyEvent comes with the action; actions delivered with
                // a null event do nothing.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        // Surrounding whitespace is trimmed, so input made only of spaces becomes
                        // an empty string.
                        String text = v.getText().toString().trim();
                        ToastUtils.show("您要搜索的商品为" + text + "，功能尚在开发中。。。");
                    }
                }

                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        doctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The toast includes the zero-based adapter position of the tapped doctor.
                ToastUtils.show("您点击的条目为" + position + "，应跳转医生详情页面，功能尚在开发中");
            }
        });

        departmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every department opens DepartmentActivity with the same fixed "department"
                // extra, whatever position was tapped.
                Intent intent = new Intent(getApplicationContext(), DepartmentActivity.class);
                intent.putExtra("department", "科室");
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_more_famous_doctors;
    }

    @Override
    public void showDoctors(List<AcupointHealthInfo> doctorList) {
        // setNewData replaces the adapter's whole list with the one delivered by the presenter.
        doctorAdapter.setNewData(doctorList);
    }

    @Override
    public void showDepartments(List<AcupointHealthInfo> departmentList) {
        // This replaces the department grid contents the same way as the doctor list.
        departmentAdapter.setNewData(departmentList);
    }
}
