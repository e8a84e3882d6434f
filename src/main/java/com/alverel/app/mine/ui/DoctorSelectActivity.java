/*
 * Lets the user pick a doctor for a service order at a chosen date and time, then returns the pick
 * to the caller. newIntent packs the order, date and time, and initView reads them back. initData
 * wires the adapter to the shared doctors list, asks the presenter for doctors and shows the
 * loading view. showDoctors refills that list and hides the loading view. Tapping a row's select
 * button puts that doctor in the result with RESULT_OK and closes the page, so callers should
 * start it for a result.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.apiresult.CloudDoctorListResult;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.DateUtils;
import com.alverel.app.framework.widget.loading.LoadingView;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.DoctorListAdapter;
import com.alverel.app.mine.data.DoctorBean;
import com.alverel.app.mine.data.MyServiceOrderBean;
import com.alverel.app.mine.model.ScheduleInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DoctorSelectActivity extends AbsMvpActivity implements DoctorSelectView {
    TextView toolbarTitle;
    Toolbar toolbar;
    RecyclerView recyclerView;
    DoctorListAdapter doctorAdapter;
    MyServiceOrderBean serviceOrder;
    String selectDate;
    String selectTime;

    LoadingView loadingView;

    /**
     * The adapter holds this same list instance, and showDoctors changes it in place. Assigning a
     * new list here would detach it from the adapter.
     */
    private List<DoctorBean> doctors = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    protected DoctorSelectPresenter newPresenter(Context context) {
        return new DoctorSelectPresenter(context);
    }

    /**
     * Date and time must not be null, because initData calls replace on both.
     */
    public static Intent newIntent(Context context, MyServiceOrderBean myServiceOrderBean,String date,String time) {
        Intent intent = new Intent(context, DoctorSelectActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_SERVICE_ORDER_BEAN", myServiceOrderBean);
        intent.putExtra("INTENT_EXTRA_KEY_SERVICE_SELECT_DATE", date);
        intent.putExtra("INTENT_EXTRA_KEY_SERVICE_SELECT_TIME", time);
        return intent;
    }

    @Override
    protected void initView() {
        serviceOrder = (MyServiceOrderBean) getIntent().getSerializableExtra("INTENT_EXTRA_KEY_SERVICE_ORDER_BEAN");
        selectDate = getIntent().getStringExtra("INTENT_EXTRA_KEY_SERVICE_SELECT_DATE");
        selectTime =  getIntent().getStringExtra("INTENT_EXTRA_KEY_SERVICE_SELECT_TIME");

        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        setTitle(R.string.title_doctor_selected);

        recyclerView = findViewById(R.id.rv_list);

        loadingView = findViewById(R.id.loading_view);
    }

    @Override
    protected void initData() {

        doctorAdapter = new DoctorListAdapter(doctors);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(doctorAdapter);

        doctorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the tv_select child return a result. The position indexes the same
                // list the adapter shows, and the cast lets the bean travel as a Serializable
                // extra.
                if (view.getId() == R.id.tv_select) {
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_EXTRA_KEY_DOCTOR_BEAN", (Serializable) doctors.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        //预约号源中获取医生列表
        String appointDate= DateUtils.getCurrentYear()  + selectDate.replace("-","");
        // This local shadows the field. A time such as "08:30" becomes "0830".
        String selectTime = this.selectTime.replace(":","");

        ((DoctorSelectPresenter) getPresenter()).loadDoctors(serviceOrder.getSrvID(),selectTime ,appointDate);

        // The loading view is shown after the request is made, and showDoctors hides it.
        loadingView.setVisibility(View.VISIBLE);
    }


    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        // Besides giving the layout id, this call applies a transparent status bar without
        // changing the navigation bar.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_layout_docotrs_select;
    }


    @Override
    public void showSchedules(CloudDoctorListResult<ScheduleInfo> result) {

    }

    @Override
    public void showDoctors(List<DoctorBean> doctorBeans) {
        // A null list keeps the current rows, but the loading view is hidden in either case so the
        // spinner never stays up.
        if (doctorBeans != null) {
            this.doctors.clear();
            this.doctors.addAll(doctorBeans);
            doctorAdapter.notifyDataSetChanged();
        }
        loadingView.setVisibility(View.GONE);
    }
}
