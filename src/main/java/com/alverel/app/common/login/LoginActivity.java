/*
 * SMS-code login screen under /module_common/LoginActivity; it talks to a SmsLoginPresenter and is
 * called back through SmsLoginView. Tapping the code button asks the presenter to send an SMS, and
 * the onSmsSent callback disables the button and starts the one-minute countdown, whose finish
 * enables it again. Tapping login checks the phone and code fields, then hands both to the
 * presenter. showLoginSuccess with a non-null user opens the main screen and closes this one, and
 * onDestroy cancels the countdown.
 */
package com.alverel.app.common.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alverel.app.common.R;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.ToastUtils;

@Route(path = "/module_common/LoginActivity")
public class LoginActivity extends AbsMvpActivity
        implements SmsLoginView {
    private MaterialEditText phoneEdit;
    private MaterialEditText codeEdit;
    private TextView askCodeView;
    private LoginCountDownTimer countDownTimer;
    private ImageButton loginButton;
    private ImageButton closeButton;
    private TextView agreementView;

    @NonNull
    @Override
    protected SmsLoginPresenter createPresenter(Context context) {
        return new SmsLoginPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        UltimateBar.newTransparentBuilder().applyNav(false).build(LoginActivity.this).apply();
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        phoneEdit = findViewById(R.id.edt_login_phone);
        codeEdit = findViewById(R.id.edt_login_code);
        askCodeView = findViewById(R.id.tv_login_ask_code);
        loginButton = findViewById(R.id.ib_login);
        closeButton = findViewById(R.id.imgeBtnCloseLogin);
        agreementView = findViewById(R.id.tv_login_agreement);
    }

    @Override
    protected void initListener() {
        // One minute in one-second ticks; created here so that onSmsSent can start it.
        countDownTimer = new LoginCountDownTimer(60 * 1000, 1000);
    }

    @Override
    protected void initData() {
        askCodeView.setOnClickListener(LoginActivity.this);
        loginButton.setOnClickListener(LoginActivity.this);
        closeButton.setOnClickListener(LoginActivity.this);
        agreementView.setOnClickListener(this);
        phoneEdit.setOnClickListener(this);
        codeEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_login) {
            // The phone must be non-blank and pass StringUtils.isPhoneNumber on its trimmed text;
            // either failure shows the same prompt and stops before the code check.
            if (StringUtils.isEmpty((CharSequence) phoneEdit.getText().toString().trim())
                    || !StringUtils.isPhoneNumber(phoneEdit.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.toast_please_input_phone));
                return;
            }
            if (StringUtils.isEmpty((CharSequence) codeEdit.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.please_input_vertify_code));
                return;
            }
            ((SmsLoginPresenter) getPresenter()).login(phoneEdit.getText().toString(), codeEdit.getText().toString());
            hideSoftInput();

        } else if (view.getId() == R.id.iv_login_clear) {
            phoneEdit.setText("");
        } else if (view.getId() == R.id.tv_login_ask_code) {
            // Only blankness is checked before requesting an SMS; the phone-format test is applied
            // at login.
            if(StringUtils.isEmpty((CharSequence) phoneEdit.getText().toString().trim()))
            {
                ToastUtils.show(getString(R.string.toast_please_input_phone));
                return;
            }
            ((SmsLoginPresenter) getPresenter()).sendSms(phoneEdit.getText().toString());
        } else if (view.getId() == R.id.tv_login_agreement) {
            Intent intent = new Intent(LoginActivity.this, UserAgreementActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.edt_login_phone) {

        } else if (view.getId() == R.id.edt_login_code) {

        } else if(view.getId()==R.id.imgeBtnCloseLogin)
        {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating askCodeView after the screen is gone; the
        // null check covers a timer that was never created or was already cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onSmsSent() {
        // Disabled at once, so the button cannot be tapped again between the send result and the
        // first tick.
        askCodeView.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void showLoginSuccess(UserInfo userInfo) {
        if (userInfo != null) {
            // Routes to the main screen and finishes, so Back from there does not reopen login; a
            // null user keeps the user on this screen.
            ARouter.getInstance().build("/moudle_main/main_act").navigation();
            finish();
        }
    }


    private class LoginCountDownTimer extends CountDownTimer {
        public LoginCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled again on each tick; the label shows whole seconds left, truncated, so 9 999
            // ms shows 9秒.
            askCodeView.setEnabled(false);
            askCodeView.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Enables the button again and shows the retry label once the minute is over.
            askCodeView.setEnabled(true);
            askCodeView.setText("重新获取");
        }
    }

    @Override
    protected void onBackKeyPressed() {
        super.onBackKeyPressed();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
