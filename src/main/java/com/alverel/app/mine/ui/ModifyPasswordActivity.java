/*
 * Password-change screen whose confirm row opens a PasswordChangedDialog telling the user to log
 * in again. The dialog reports its button taps back to this activity's onClick, where either
 * button closes it. onModifySuccess is empty.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;
import com.alverel.app.mine.dialog.PasswordChangedDialog;

public class ModifyPasswordActivity extends AbsMvpActivity implements ModifyPasswordView {


    private LinearLayout confirmLayout;
    private Context context;
    private PasswordChangedDialog passwordDialog;

    @Override
    protected BasePresenter createPresenter(Context content) {
        return newPresenter(content);
    }

    protected ModifyPasswordPresenter newPresenter(Context content) {
        // Keeps the presenter's context so the click listener can use it later to build the
        // dialog.
        context = content;
        return new ModifyPasswordPresenter(content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        confirmLayout = findViewById(R.id.ll_cofirm_modify);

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
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示修改登入密码的对话框
                passwordDialog = new PasswordChangedDialog(context,"您已修改密码，请重新登录");
                // A new dialog is made on each tap and stored in passwordDialog, and that stored
                // dialog is the one onClick later dismisses.
                passwordDialog.show();
                passwordDialog.setListener(ModifyPasswordActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // passwordDialog is only set once the confirm row has been tapped, so these ids are
        // expected only from that dialog.
        if (v.getId() == R.id.tv_i_know) { //关闭修改密码对话框
            passwordDialog.dismiss();
        } else if (v.getId() == R.id.tv_login_again) {
            passwordDialog.dismiss();
        }
    }

    @Override
    public void onModifySuccess() {

    }
}
