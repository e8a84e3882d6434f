/*
 * Shows a description screen for one service, reached through the ARouter path on the class.
 * initView reads a ServiceInfoBean from the intent, uses its name as the title and picks the
 * header image from its service code. It then routes taps on the booking button to onClick, which
 * opens the store detail route. The status bar is made transparent inside getLayoutId, before the
 * layout id is returned.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.ServiceInfoBean;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/moudle_main/service_description")
public class ServiceDescriptionActivity extends AbsMvpActivity implements ServiceDetailView {
    private ServiceInfoBean serviceInfo;
    private TextView titleView;
    private Toolbar toolbar;
    private ImageView serviceImage;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @NonNull
    protected ServiceDetailPresenter newPresenter(Context context) {
        return new ServiceDetailPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.layou_activity_service_description;
    }

    @Override
    protected boolean isToolbarEnabled() {
        // The base toolbar is switched off; initView sets up the layout's own toolbar and title
        // view instead.
        return false;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);

        serviceImage = findViewById(R.id.iv_service);
        // The extra must be present with a non-null service code, since its name and code are read
        // without a check.
        serviceInfo = (ServiceInfoBean) getIntent().getSerializableExtra("INTENT_EXTRA_KEY_SERVICE_BEAN");
        setTitle(serviceInfo.getServiceName());

        // Codes "1" to "5" each select their own image; any other code leaves the view with no
        // background.
        if (serviceInfo.getServiceCode().equals("1")) {
            serviceImage.setBackgroundResource(R.mipmap.ic_service_detail_inbody);
        } else if (serviceInfo.getServiceCode().equals("2")) {
            serviceImage.setBackgroundResource(R.mipmap.ic_service_detail_tmt);
        } else if (serviceInfo.getServiceCode().equals("3")) {
            serviceImage.setBackgroundResource(R.mipmap.ic_service_detail_das);
        } else if (serviceInfo.getServiceCode().equals("4")) {
            serviceImage.setBackgroundResource(R.mipmap.ic_service_detail_yqj);
        } else if (serviceInfo.getServiceCode().equals("5")) {
            serviceImage.setBackgroundResource(R.mipmap.ic_service_detail_scu);
        }

        // The activity itself is the listener, so the tap reaches onClick below, which checks the
        // view id.
        findViewById(R.id.btn_book).setOnClickListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_book) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/moudle_main/store_detail").navigation();
        }
    }

    @Override
    protected void onBackKeyPressed() {
        finish();
    }
}
