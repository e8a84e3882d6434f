package com.alverel.app.mine.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.utils.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * Calls the customer service line (the one 联系我们 shows) once the phone permission is granted.
 */
final class CustomerService {

    static final String PHONE = "4000000000";

    private CustomerService() {
    }

    @SuppressLint("CheckResult")
    static void call(final Context context, RxPermissions permissions) {
        permissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + PHONE));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    ToastUtils.show("您已拒绝权限申请，请前往设置>应用管理>权限管理打开权限");
                }
            }
        });
    }
}
