/*
 * Shows one store's details and its services. initView reads the store id from the intent,
 * defaulting to 0, and wires the service list. ServiceStorePresenter is asked for that store's
 * services and for the full store list. showServices fills the adapter, and showStores picks the
 * store whose id matches and fills in its name, rating, hours, address, phone and picture. Until
 * that match the phone button does nothing; after it, the button opens a confirm popup that
 * requests CALL_PHONE and dials the store.
 */
package com.alverel.app.main.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.ViewClickListener;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.ServiceListAdapter;
import com.alverel.app.main.bean.ServiceListBean;
import com.alverel.app.main.bean.StoreInfoBean;
import com.alverel.app.main.widget.PhoneCallConfirmPopup;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/moudle_main/store_detail")
public class StoreDetailActivity extends AbsMvpActivity implements ServiceStoreView {

    TextView tvToolbarTitle;
    Toolbar toolbar;
    private RecyclerView serviceRecycler;
    private ServiceListAdapter serviceAdapter;
    private List<ServiceListBean> serviceList;
    private int storeId;//查看详情对应的store id
    private com.tbruyelle.rxpermissions2.RxPermissions permissionRequester;
    private PhoneCallConfirmPopup callDialog;
    /**
     * Set by showStores and null until a matching store arrives. It gates the phone popup and the
     * store name copied into service items.
     */
    private StoreInfoBean storeInfo;

    @Override
    @NonNull
    protected MvpPresenter createPresenter(Context context) {
        return buildPresenter(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to this activity here and used only when the popup's confirm button is clicked.
        permissionRequester = new com.tbruyelle.rxpermissions2.RxPermissions(this);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_store_detail;
    }

    @Override
    protected void initView() {
        storeId = getIntent().getIntExtra("INTENT_EXTRA_KEY_STORE_ID", 0);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, tvToolbarTitle, true, true, 1);
        setTitle(R.string.str_title_store_detail);

        serviceRecycler = findViewById(R.id.rc_service_list);
        serviceList = new ArrayList<>();
        findViewById(R.id.ll_phone).setOnClickListener(this);

        serviceAdapter = new ServiceListAdapter();
        serviceRecycler.setLayoutManager(new LinearLayoutManager(this));
        serviceRecycler.setAdapter(serviceAdapter);

        //条目点击
        serviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ServiceListBean> serviceList = serviceAdapter.getData();
                //每个条目
                if (view.getId() == R.id.cl_service_item) {
                    ServiceListBean item = serviceList.get(position);
                    if (storeInfo != null)
                        item.setStoreName(storeInfo.getName());
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/moudle_main/service_detail")
                            .withSerializable("INTENT_EXTRA_KEY_SERVICE_INFO", item)
                            .navigation();
                }
            }
        });
        serviceRecycler.setNestedScrollingEnabled(false);
    }

    @NonNull
    protected ServiceStorePresenter buildPresenter(Context context) {
        return new ServiceStorePresenter(context);
    }

    @Override
    protected void initListener() {
        ((ServiceStorePresenter) getPresenter()).loadServices(storeId);
    }

    @Override
    protected void initData() {
        ((ServiceStorePresenter) getPresenter()).loadStores();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_phone) {
            showCallDialog();
        }
    }

    //拨打电话
    private void showCallDialog() {
        if (storeInfo == null)
            return;
        // The popup is built once with the phone number known at that time. Its click listener is
        // attached again on each show, replacing the previous one.
        if (callDialog == null)
            callDialog = new PhoneCallConfirmPopup(this, storeInfo.getContactPhone());
        callDialog.setOnViewClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view, Object... args) {
                if (R.id.tv_cancel == view.getId()) {
                    callDialog.dismiss();
                } else if (R.id.tv_ok == view.getId()) {
                    // Confirming requests CALL_PHONE. The popup is dismissed right after
                    // subscribing, without waiting for the answer.
                    permissionRequester.requestEach(Manifest.permission.CALL_PHONE)
                            .subscribe(new io.reactivex.functions.Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                                    // If granted, an ACTION_CALL intent with a tel: URI and
                                    // NEW_TASK is started after a second permission check through
                                    // ActivityCompat. If denied while the system would still show
                                    // a rationale, a short toast appears. If denied without one,
                                    // the toast points to the app permission settings.
                                    if (permission.granted) {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + storeInfo.getContactPhone());
                                        intent.setData(data);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        if (ActivityCompat.checkSelfPermission(StoreDetailActivity.this,
                                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                            startActivity(intent);
                                        }
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        Toast.makeText(StoreDetailActivity.this, "您已拒绝权限申请",
                                                Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(StoreDetailActivity.this, "您已拒绝权限申请，请前往设置>应用管理>权限管理打开权限",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                    callDialog.dismiss();
                }
            }
        });
        callDialog.showPopupWindow();
    }

    @Override
    public void showServices(ArrayList<ServiceListBean> services) {
        // Replaces the adapter's data with the given services.
        serviceAdapter.setNewData(services);
    }

    @Override
    public void showStores(ArrayList<StoreInfoBean> storeInfos) {
        //门店列表获取
        for (int i = 0; i < storeInfos.size(); i++) {
            // Every store in the list is scanned, so if several share the id, the last one wins.
            // The score is cast to float for the rating bar, and the hours and phone get fixed
            // prefixes. Glide first shows a 10% thumbnail and uses the square placeholder while
            // loading and on error.
            if (storeId == storeInfos.get(i).getId()) {
                //赋初值
                storeInfo = storeInfos.get(i);
                if (storeInfo != null) {
                    ((TextView) findViewById(R.id.tv_store_name)).setText(storeInfo.getName());
                    ((ScaleRatingBar) findViewById(R.id.item_srb_store_comment)).setRating((float) storeInfo.getScore());
                    ((TextView) findViewById(R.id.tv_store_time)).setText("周一至周日" + storeInfo.getBusinessHours());
                    ((TextView) findViewById(R.id.tv_store_address)).setText(storeInfo.getAddress());
                    ((TextView) findViewById(R.id.tv_store_phone)).setText("门店电话：" + storeInfo.getContactPhone());
                    com.bumptech.glide.Glide.with(this)
                            .load(storeInfo.getDetailPicture())
                            .thumbnail(0.1f)
                            .placeholder(R.mipmap.squareplaceholder)
                            .error(R.mipmap.squareplaceholder)
                            .centerCrop()
                            .into((ImageView) findViewById(R.id.iv_store_detail));
                }
            }
        }
    }
}
