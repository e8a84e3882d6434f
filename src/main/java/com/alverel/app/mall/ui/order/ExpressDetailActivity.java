/*
 * Shows shipment tracking for an order. The presenter supplies the order, whose first goods image
 * is displayed, and loads the express detail by order id. When the detail arrives,
 * showExpressDetail stores it, fills the waybill number, carrier and state label, and builds the
 * timeline list from its trace entries. The timeline adapter reports phone numbers to call; each
 * request asks for CALL_PHONE at runtime and starts a direct call only when it is granted,
 * otherwise a toast explains the denial.
 */
package com.alverel.app.mall.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.ExpressContentBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderExpressDetailBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderGoodsBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.app.mall.ui.order.widget.ExpressTimelineAdapter;

public class ExpressDetailActivity extends AbsMvpActivity<ExpressDetailPresenter>
        implements ExpressDetailView {

    Toolbar toolbar;
    TextView toolbarTitle;
    ListView timelineList;
    ArrayAdapter<ExpressContentBean> timelineAdapter;
    ImageView goodsImage;
    TextView expressCompanyText;
    TextView expressTimeText;
    TextView stateText;

    /**
     * Set when the presenter delivers the detail; updateExpressInfo reads it and skips everything
     * while it is null.
     */
    TRTJKApiMallOrderExpressDetailBean expressDetail;

    private com.tbruyelle.rxpermissions2.RxPermissions permissions;

    public static Intent newIntent(Context context, TRTJKApiMallOrderListBean orderListBean) {
        Intent intent = new Intent(context, ExpressDetailActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_ORDER_LIST_BEAN", orderListBean);
        return intent;
    }

    /**
     * The permission helper is built once per activity instance and reused by every call request
     * from the timeline.
     */
    public ExpressDetailActivity(){
        permissions=new com.tbruyelle.rxpermissions2.RxPermissions(this);
    }

    @Override
    protected int getLayoutId() {
        // The transparent bar is applied with the navigation bar left unchanged before the layout
        // id is returned.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_express_detail;
    }

    @Override
    protected void initView() {
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        timelineList = findViewById(R.id.timeline_listView);
        goodsImage = findViewById(R.id.iv_good_pic);
        stateText = findViewById(R.id.tv_state);
        expressCompanyText = findViewById(R.id.tv_express_company);
        expressTimeText = findViewById(R.id.tv_express_time);

        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        setTitle(R.string.title_express_detail);
    }

    @NonNull
    @Override
    protected ExpressDetailPresenter createPresenter(Context context) {
        return new ExpressDetailPresenter(context);
    }

    @Override
    protected void initData() {
        // Expects the order to have at least one goods item; only the first item's image is shown.
        TRTJKApiMallOrderListBean order = getPresenter().getOrder();
        com.bumptech.glide.Glide.with(ExpressDetailActivity.this)
                .load(((TRTJKApiMallOrderGoodsBean) order.getGoodsList().get(0)).getSkuImageUrl())
                .into(goodsImage);
        // Tracking is looked up by the order's id; the result comes back through
        // showExpressDetail.
        getPresenter().loadExpressDetail(order.getId());
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showExpressDetail(TRTJKApiMallOrderExpressDetailBean expressDetail) {
        this.expressDetail = expressDetail;
        updateExpressInfo();
        // The adapter is rebuilt from the trace list every time a detail arrives, and the call
        // listener is attached to it before it is set on the list.
        timelineAdapter = new ExpressTimelineAdapter(this, 0, expressDetail.getTraceList());
        ((ExpressTimelineAdapter)timelineAdapter).setOnCallPhoneListener(new ExpressTimelineAdapter.OnCallPhoneListener() {
            @Override
            public void onCallPhone(final String phone) {
                // Each tap on a phone number starts a fresh permission request; the call starts
                // only inside the granted branch.
                permissions
                        .requestEach(Manifest.permission.CALL_PHONE)
                        .subscribe(new io.reactivex.functions.Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                            @Override
                            public void accept(com.tbruyelle.rxpermissions2.Permission permission) {
                                if (permission.granted){
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + phone);
                                    intent.setData(data);
                                    // FLAG_ACTIVITY_NEW_TASK is set on the dialer intent before it
                                    // is started.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // ACTION_CALL needs CALL_PHONE when startActivity runs, so the
                                    // grant is checked again and the call is quietly dropped if it
                                    // is missing.
                                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }

                                    startActivity(intent);
                                }else if(permission.shouldShowRequestPermissionRationale){
                                    // A denial that can still be asked again gets the short
                                    // message; the else branch, where asking again is blocked,
                                    // points to the system settings.
                                    Toast.makeText(ExpressDetailActivity.this.getApplicationContext(),"您已拒绝权限申请",Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(ExpressDetailActivity.this.getApplicationContext(),"您已拒绝权限申请，请前往设置>应用管理>权限管理打开权限",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        timelineList.setAdapter(timelineAdapter);
    }

    private void updateExpressInfo() {
        if (expressDetail != null) {
            ((TextView)findViewById(R.id.tv_express_id)).setText("运单编号: " + expressDetail.getExpressNo());
            expressCompanyText.setText("承运来源: " + expressDetail.getExpressCompany());
            // COLLECTED and DIFFICULT reuse the on-the-way text; a state not listed here leaves
            // stateText as it was.
            if ("SIGNED".equals(expressDetail.getState())) {
                stateText.setText(getString(R.string.express_state_signed));
            } else if ("ON_THE_WAY".equals(expressDetail.getState())) {
                stateText.setText(getString(R.string.express_state_on_the_way));
            } else if ("COLLECTED".equals(expressDetail.getState())) {
                stateText.setText(getString(R.string.express_state_on_the_way));
            } else if ("DIFFICULT".equals(expressDetail.getState())) {
                stateText.setText(getString(R.string.express_state_on_the_way));
            } else if ("WITHDRAWAL_OF_SIGNATURE".equals(expressDetail.getState())) {
                stateText.setText(getString(R.string.express_state_withdrawal));
            } else if ("CITY_DELIVERY".equals(expressDetail.getState())) {
                stateText.setText(getString(R.string.express_state_city_delivery));
            } else if ("CHANGE_ORDER".equals(expressDetail.getState())) {
                stateText.setText(getString(R.string.express_state_chang_order));
            } else if ("RETURN".equals(expressDetail.getState())) {
                stateText.setText(getString(R.string.express_state_return));
            }
        }
    }
}
