/*
 * Screen for entering a phone number and a verification code, reached through the
 * /module_common/bind_phone route. initView finds the views, initData makes this activity their
 * click listener, and initListener creates a one-minute countdown that onClick starts when the
 * code button is tapped. The bind button checks that a code was typed and then hides the keyboard.
 * showLoginSuccess leaves for the main screen once a non-null user arrives, and onDestroy cancels
 * the countdown.
 */
package com.alverel.app.common.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.common.R;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.ToastUtils;

@Route(path = "/module_common/bind_phone")
public class BindPhoneActivity extends AbsMvpActivity implements LoginView {
    private EditText phoneEdit;
    private EditText codeEdit;
    private ImageView clearButton;
    private TextView askCodeView;
    private BindPhoneCountDownTimer countDownTimer;
    private TextView bindView;
    private TextView agreementView;
    TextView titleView2;

    Toolbar toolbar;

    @NonNull
    @Override
    protected PasswordPresenter createPresenter(Context context) {
        return new PasswordPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        UltimateBar.newTransparentBuilder().applyNav(false).build(BindPhoneActivity.this).apply();
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        titleView2 = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView2, true, true, 1);
        setTitle("");
        phoneEdit = findViewById(R.id.edt_login_phone);
        codeEdit = findViewById(R.id.edt_login_code);
        clearButton = findViewById(R.id.iv_login_clear);
        askCodeView = findViewById(R.id.tv_login_ask_code);
        bindView = findViewById(R.id.tv_bind);
        agreementView = findViewById(R.id.tv_login_agreement);
    }

    @Override
    protected void initListener() {
        // 60 000 ms in total with a tick every 1 000 ms, so the label counts down about once per
        // second for a minute.
        countDownTimer = new BindPhoneCountDownTimer(60 * 1000, 1000);
    }

    @Override
    protected void initData() {
        askCodeView.setOnClickListener(BindPhoneActivity.this);
        clearButton.setOnClickListener(BindPhoneActivity.this);
        bindView.setOnClickListener(BindPhoneActivity.this);
        agreementView.setOnClickListener(this);
        phoneEdit.setOnClickListener(this);
        codeEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_login_ask_code) {

            // The countdown starts straight from the tap; from its first tick the button stops
            // taking taps until the countdown finishes.
            countDownTimer.start();
        } else if (view.getId() == R.id.tv_login_agreement) {
            Intent intent = new Intent(BindPhoneActivity.this, UserAgreementActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.iv_login_clear) {
            phoneEdit.setText("");
        } else if (view.getId() == R.id.tv_bind) {
            // The code is trimmed before the emptiness check, so a field holding only spaces
            // counts as empty and shows the prompt toast.
            if (StringUtils.isEmpty((CharSequence) codeEdit.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.please_input_vertify_code));
                return;
            }
            hideSoftInput();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset let this run safely more than once and stop a running
        // countdown from updating views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onBackKeyPressed() {
        super.onBackKeyPressed();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void showError(String message) {

    }

    private class BindPhoneCountDownTimer extends CountDownTimer {
        public BindPhoneCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Made unclickable again on every tick so taps cannot restart the countdown partway
            // through.
            askCodeView.setClickable(false);
            // Integer division truncates: with 45 300 ms left, the label shows 45秒.
            askCodeView.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Shows the retry label and makes the button tappable again once the full minute has
            // passed.
            askCodeView.setText("重新获取");
            askCodeView.setClickable(true);
        }
    }

    @Override
    public void showLoginSuccess(UserInfo userInfo) {
        // A null user is ignored and the screen stays open; otherwise it routes to the main
        // activity and finishes, so Back does not return here.
        if (userInfo != null) {
            ARouter.getInstance().build("/moudle_main/main_act").navigation();
            finish();
        }
    }
}
