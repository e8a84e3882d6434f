/*
 * Shows the details of one service whose id arrives in the "srvId" intent extra, and lets the user
 * order it. initData asks the presenter for the service info, and onServiceInfoLoaded keeps the
 * result in serviceInfo and shows its name and price. The list adapter wraps the presenter's own
 * data list. Choosing a count in TimesDialog changes serviceInfo and the shown total. The
 * appointment button builds a preview-order request from serviceInfo, and onOrderPreviewLoaded
 * passes the result as JSON to the mall's order-confirm route.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.ServiceAdapter2;
import com.alverel.app.exclusive.data.ServiceInfoParam;
import com.alverel.app.exclusive.data.ServiceInfoRetBean;
import com.alverel.app.mall.ui.order.bean.ServiceOrderPreviewRetBean;
import com.alverel.app.exclusive.data.ServicePreviewOrderParam;
import com.alverel.app.exclusive.widget.ServiceDialog;
import com.alverel.app.exclusive.widget.TimesDialog;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.TokenUtils;
import com.alverel.app.framework.utils.ToastUtils;

import java.text.DecimalFormat;

/**
 * 物理治疗详情界面
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/module_exclusive/servicedetail")
public class PhysicalTherapyDetailActivity extends AbsMvpActivity implements PhysicalTherapyDetailView {
    TextView titleView;
    Toolbar toolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ServiceAdapter2 adapter;

    private boolean initialized = true;
    ServiceDialog serviceDialog;
    TimesDialog timesDialog;
    /**
     * Null until the first load, and reset to null if a load returns null; the appointment click
     * does nothing while it is null.
     */
    ServiceInfoRetBean serviceInfo;
    private String serviceId;

    /**
     * Delegates to createPresenter, so the presenter is always a PhysicalTherapyDetailPresenter,
     * which every cast of getPresenter() in this class relies on.
     */
    @NonNull
    protected BasePresenter buildPresenter(Context context) {
        return createPresenter(context);
    }

    /**
     * The id is stored under "srvId", the same key initData reads back.
     */
    public static Intent createIntent(Context context, String serviceId) {
        Intent intent = new Intent(context, PhysicalTherapyDetailActivity.class);
        intent.putExtra("srvId", serviceId);
        return intent;
    }

    @NonNull
    protected PhysicalTherapyDetailPresenter createPresenter(Context context) {
        return new PhysicalTherapyDetailPresenter(context);
    }

    /**
     * The title-bar back icon closes the screen. The appointment button only acts once serviceInfo
     * is loaded, and it sends that service's current data to the presenter.
     */
    @Override
    public void onClick(View v) {
        if (R.id.iv_titlebar_left == v.getId()) {
            finish();
        } else if (R.id.tv_appointment == v.getId() && serviceInfo != null) {
            //预下单
            ServicePreviewOrderParam param = new ServicePreviewOrderParam();
            param.setSubbh(serviceInfo.getSubbh());
            param.setHH(serviceInfo.getSrvID());
            param.setPhone(IdStore.getUserInfo().getPhone());
            // Concatenating with "" turns the int count into its decimal text, e.g. times 3
            // becomes "3".
            param.setQuantity(serviceInfo.getTimes() + "");
            param.setToken(TokenUtils.getToken());
            ((PhysicalTherapyDetailPresenter) getPresenter()).previewOrder(param);
        }
    }

    /**
     * Finds the views that initData and initListener use later. The appointment button is wired to
     * this class's onClick.
     */
    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);

        /** 预约 */
        this.findViewById(R.id.tv_appointment).setOnClickListener(this::onClick);

        recyclerView = findViewById(R.id.rv_list);
        refreshLayout = findViewById(R.id.srl_layout);
        if (initialized) {
            initialized = false;
        }
    }

    /**
     * One ServiceInfoParam is built here and reused by the first load and every pull-to-refresh,
     * so the token is read only once, at this point. refreshLayout must already have been found in
     * initView.
     */
    @Override
    protected void initData() {
        serviceId = getIntent().getStringExtra("srvId");
        ServiceInfoParam serviceParam = new ServiceInfoParam();
        serviceParam.setSrvID(serviceId);
        serviceParam.setToken(TokenUtils.getToken());
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((PhysicalTherapyDetailPresenter) getPresenter()).loadServiceInfo(serviceParam);
            }
        });
        ((PhysicalTherapyDetailPresenter) getPresenter()).loadServiceInfo(serviceParam);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * The adapter is given the presenter's data list itself, so changes the presenter makes to
     * that list show after notifyDataSetChanged.
     */
    @Override
    protected void initListener() {
        adapter = new ServiceAdapter2(((PhysicalTherapyDetailPresenter) getPresenter()).getDataList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (R.id.ll_server_item == view.getId()) {
                    //服务详情
                    if(serviceDialog == null){
                        serviceDialog = new ServiceDialog(PhysicalTherapyDetailActivity.this);
                    }
                    serviceDialog.showDialog();
                } else if (R.id.ll_times == view.getId()) {
                    //次数
                    if(timesDialog == null){
                        // Built once, with the serviceInfo object current at the first tap.
                        timesDialog = new TimesDialog(PhysicalTherapyDetailActivity.this, serviceInfo);
                    }
                    timesDialog.showDialog();
                    // The listener is set again on every tap of the times row. args[0] is unboxed
                    // as the chosen count, written into serviceInfo and passed back to the
                    // presenter.
                    timesDialog.setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(View v, Object... args) {
                            //更新次数
                            serviceInfo.setTimes((int)args[0]);
                            ((PhysicalTherapyDetailPresenter) getPresenter()).updateServiceInfo(serviceInfo);
                            //更新合计
                            TextView priceView = findViewById(R.id.tv_price);
                            // Total is the parsed price times the count, e.g. "12.5" with 3 gives
                            // "合计 ￥37.5". Unlike the load path, the value is not put through
                            // DecimalFormat, so it shows in Float's default text form.
                            priceView.setText("合计 ￥" + (Float.parseFloat(serviceInfo.getPrice()) * serviceInfo.getTimes()));
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else if(R.id.ll_service_store == view.getId()){
                    // The store row only shows a toast.
                    ToastUtils.show("功能开发中。。。");
                }
            }
        });
    }

    /**
     * Applies a transparent status bar through UltimateBar before returning the layout, with the
     * navigation bar left unchanged.
     */
    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_physical_therapy_detail;
    }

    /**
     * A null result is still stored. finishRefresh runs in every case, so the pull spinner stops
     * even when nothing loaded.
     */
    @Override
    public void onServiceInfoLoaded(ServiceInfoRetBean serviceInfo) {
        this.serviceInfo = serviceInfo;
        if(serviceInfo != null) {
            setTitle(serviceInfo.getSrvName());
            //设置价格
            DecimalFormat format = new DecimalFormat("0.00");
            TextView priceView = findViewById(R.id.tv_price);
            // "0.00" always gives two decimals, e.g. price "12.5" shows as "￥12.50".
            priceView.setText("￥" + format.format(Float.parseFloat(serviceInfo.getPrice())));

            adapter.notifyDataSetChanged();
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Copies subbh from the loaded service into the preview result, which needs serviceInfo to
     * still be set. The result is then serialized to JSON and handed to
     * "/module_mall/order_confirm" under the key "serviceOrderPreviewRetBean".
     */
    @Override
    public void onOrderPreviewLoaded(ServiceOrderPreviewRetBean serviceOrderPreviewRetBean) {
        serviceOrderPreviewRetBean.setSubbh(serviceInfo.getSubbh());
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mall/order_confirm")
                .withString("serviceOrderPreviewRetBean", JsonUtils.toJson(serviceOrderPreviewRetBean))
                .navigation();
    }
}
