/*
 * Edits the user's profile: nickname, gender and birthday, with the phone number only displayed.
 * initView builds the birthday picker and the gender dialog, wires the row clicks and asks the
 * presenter to reset its page. showUserInfo fills the fields from a profile, and the save button
 * sends the current texts of the nickname, gender and birthday views to updateUserInfo.
 * onUserInfoUpdated then closes the screen.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.ViewClickListener;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.dialog.SexSelectDialog;

import java.util.Calendar;
import java.util.Date;

@Route(path = "/moudle_main/person_info")
public class PersonalInfoActivity extends AbsMvpActivity implements UserInfoView {
    Toolbar toolbar;
    TextView toolbarTitle;
    TextView sexText;
    TextView phoneText;
    TextView birthdayText;
    EditText nickEdit;
    Button saveButton;
    private SexSelectDialog sexDialog;
    TimePickerView birthdayPicker;
    /**
     * Last non-null profile passed to showUserInfo; a null argument leaves it unchanged.
     */
    private UserInfo userInfo;
    private String genderValue;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return createActivityPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initView() {
        // Built before the views are looked up. Its select callback reads birthdayText only when a
        // date is picked, and by then the field is set.
        initBirthdayPicker();
        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        setTitle(R.string.personal_info);
        sexText = (TextView) findViewById(R.id.tv_sex);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        nickEdit = (EditText) findViewById(R.id.tv_nick);
        saveButton = (Button) findViewById(R.id.btn_save);

        findViewById(R.id.ll_nick).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);
        findViewById(R.id.ll_birthday).setOnClickListener(this);
        saveButton.setOnClickListener(this);

        ((UserInfoPresenter) getPresenter()).onPageReset();
        sexDialog = new SexSelectDialog(this, genderValue);
        // When its OK view is clicked, the dialog passes the chosen gender text as args[0], which
        // is copied into sexText as is.
        sexDialog.setOnViewClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v, Object... args) {
                if (R.id.tv_ok == v.getId()) {
                    String sex = (String) args[0];
                    sexText.setText(sex);
                }
            }
        });
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @NonNull
    protected UserInfoPresenter createActivityPresenter(Context context) {
        return new UserInfoPresenter(context);
    }

    @Override
    public void onClick(View view) {
        if (R.id.ll_sex == view.getId()) {
            sexDialog.getDialog().show();
        } else if (R.id.ll_birthday == view.getId()) {
            Calendar calendar = Calendar.getInstance();
            // Each opening starts the picker on the same fixed date in 1990, not on the saved
            // birthday.
            calendar.set(1990, 1, 1);
            birthdayPicker.setDate(calendar);
            birthdayPicker.show(view, false);
        } else if (view.getId() == R.id.btn_save) {
            // The hint holds the current name set by showUserInfo, so a blank or all-space field
            // keeps that name. For example, hint "abc" with an empty field sends "abc".
            String initNick = nickEdit.getHint().toString().trim();
            String finalNick = nickEdit.getText().toString().trim();
            if (StringUtils.isEmpty(finalNick)) {
                finalNick = initNick;
            }
            ((UserInfoPresenter) getPresenter()).updateUserInfo(finalNick, sexText.getText().toString(),birthdayText.getText().toString());
        }
    }

    private void initBirthdayPicker() {
        Calendar startDate = Calendar.getInstance();
        // Selectable range runs from this 1900 start date up to the moment the picker is built.
        startDate.set(1900, 1, 1);
        birthdayPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Keeps only the text before the first space of the presenter's formatted date, so
                // a value like "1990-02-01 08:30" shows as "1990-02-01". A result with no space is
                // shown whole.
                birthdayText.setText(((UserInfoPresenter) getPresenter()).formatDate(date).split(" ")[0]);
            }
        }).setRangDate(startDate, Calendar.getInstance()).build();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            this.userInfo = userInfo;
            // The name is set as a hint, not as text, so the field stays empty until the user
            // types and the save handler can fall back to it.
            nickEdit.setHint(userInfo.getName());
            phoneText.setText(userInfo.getPhone());

            // An empty or missing birthday shows a prompt asking the user to choose one.
            if (StringUtils.isEmpty(userInfo.getBirthday())) {
                birthdayText.setText("请选择您的生日");
            } else {
                birthdayText.setText(userInfo.getBirthday());
            }

            // Only a gender equal to MALE, ignoring case, shows male; any other value, null
            // included, shows female.
            if ("MALE".equalsIgnoreCase(userInfo.getGender())) {
                sexText.setText("男");
            } else {
                sexText.setText("女");
            }
        }
    }

    @Override
    public void onUserInfoUpdated(UserInfo userInfo) {
        // A completed update closes the screen.
        finish();
    }
}
