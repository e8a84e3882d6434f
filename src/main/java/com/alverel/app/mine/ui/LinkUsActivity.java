/*
 * Contact screen with two rows: one places a phone call once CALL_PHONE is granted, the other asks
 * the LinkUsPresenter to send an email. RxPermissions is created in the constructor and used from
 * onClick. Each tap on the phone row issues a fresh permission request. The outcome either starts
 * an ACTION_CALL intent or shows one of two toasts, depending on whether the system may still ask
 * again.
 */
package com.alverel.app.mine.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;

import io.reactivex.functions.Consumer;

/**
 * LinkUsActivity类是联系我们界面
 */
public class LinkUsActivity extends AbsMvpActivity implements LinkUsView{

    /**
     * 标题栏的文字
     */
    TextView titleText;

    /**
     * 标题栏
     */
    Toolbar toolbar;

    /**
     * Built once in the constructor and shared by every tap on the phone row.
     */
    private RxPermissions rxPermissions;

    public LinkUsActivity() {
        rxPermissions = new RxPermissions(this);
    }

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return createLinkUsPresenter(context);
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        setupToolbar(toolbar, titleText, true, true, 1);
        setTitle(R.string.link_us);

        // Both rows report to this activity's onClick, which dispatches on view id.
        findViewById(R.id.ll_tel_us).setOnClickListener(this);
        findViewById(R.id.ll_email_us).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        // Applies UltimateBar transparent styling as a side effect before returning the layout
        // resource.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_link_us;
    }

    @NonNull
    protected LinkUsPresenter createLinkUsPresenter(Context context) {
        return new LinkUsPresenter(context);
    }

    @Override
    public void onClick(View v) {
        if(R.id.ll_tel_us == v.getId()) {
            // requestEach emits one Permission per requested name, so with only CALL_PHONE the
            // handler runs once per tap.
            rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    handlePermission(permission);
                }

                public void handlePermission(Permission permission) {
                    if (permission.granted) {
                        // 用户已经同意该权限
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The tel: URI built from the fixed number becomes the intent data.
                        // ACTION_CALL places the call directly instead of opening the dialer, and
                        // NEW_TASK is set on the intent.
                        Uri data = Uri.parse("tel:" + "4000000000");
                        intent.setData(data);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Checks the permission again directly before startActivity; if it is not
                        // granted at that moment, the method returns without placing the call.
                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        Toast.makeText(getApplicationContext(), "您已拒绝权限申请", Toast.LENGTH_SHORT).show();
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        Toast.makeText(getApplicationContext(), "您已拒绝权限申请，请前往设置>应用管理>权限管理打开权限", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });
        } else if(R.id.ll_email_us == v.getId()) {
            ((LinkUsPresenter)getPresenter()).sendEmail("service@mail.example");
        }

    }

}
