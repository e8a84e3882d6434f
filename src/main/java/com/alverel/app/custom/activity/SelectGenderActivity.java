/*
 * Lets the user choose a gender and then opens the questionnaire for it. A tap on the start button
 * reads which button is checked in the MRadioGroup. Male is sent as gender 1 and female as 2,
 * under the extra key that QuestionnaireActivity reads, and a hint toast appears when neither is
 * checked.
 */
package com.alverel.app.custom.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.custom.R;
import com.alverel.app.custom.util.ActivityJumper;
import com.alverel.app.custom.ui.SelectGenderView;
import com.alverel.app.custom.ui.SelectGenderPresenter;
import com.alverel.app.custom.widget.MRadioGroup;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;

/**
 * @description 选择性别
 */
public class SelectGenderActivity extends AbsMvpActivity implements SelectGenderView {
    TextView titleView;
    Toolbar toolbar;

    @NonNull
    protected BasePresenter initPresenter(Context context) {
        return createPresenter(context);
    }

    /**
     * Builds an explicit intent for this screen with no extras, since the gender is chosen here.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, SelectGenderActivity.class);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false).build(this).apply();
        return R.layout.activity_select_gender;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.title_complete_info);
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
        // Registers the activity as the start button's click listener, so taps reach onClick
        // below.
        findViewById(R.id.btn_start_answer).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_start_answer) {
            // Any checked id other than the two gender buttons, including the case where nothing
            // is checked, falls through to the toast.
            int checkedId = ((MRadioGroup) findViewById(R.id.mrg)).getCheckedRadioButtonId();
            if (checkedId == R.id.mrb_male) {
                Intent intent = new Intent(this, QuestionnaireActivity.class);
                intent.putExtra("INTENT_EXTRA_KEY_GENDER", 1);
                // The extra key must match the one QuestionnaireActivity reads, where a missing
                // value becomes 0.
                ActivityJumper.jump(this, intent, true);
            } else if (checkedId == R.id.mrb_female) {
                Intent intent = new Intent(this, QuestionnaireActivity.class);
                intent.putExtra("INTENT_EXTRA_KEY_GENDER", 2);
                ActivityJumper.jump(this, intent, true);
            } else {
                ToastUtils.show(getString(R.string.select_gender));
            }
        }
    }

    @NonNull
    protected SelectGenderPresenter createPresenter(Context context) {
        // Passes the activity itself rather than the context argument, and stores no context
        // field.
        return new SelectGenderPresenter(this);
    }
}
