/*
 * Birthday step of the sign-up flow. A non-dialog date picker is shown against birthdayShowView.
 * Each date the user confirms is formatted by BirthdayPresenter, shown in birthdayView and stored
 * in the LoginInfoSingleTon shared by the sign-up screens. The next button hands control to the
 * presenter's onPageReset.
 */
package com.alverel.app.common.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alverel.app.common.R;
import com.alverel.app.common.bean.LoginInfoSingleTon;
import com.alverel.app.framework.base.activity.AbsMvpActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * 设置生日
 */
@Route(path = "/module_common/set_birthday")
public class SetBirthdayActivity extends AbsMvpActivity
        implements BirthdayView {
    private TextView birthdayView;
    TimePickerView pickerView;
    TextView birthdayShowView;
    @NonNull
    @Override
    protected BirthdayPresenter createPresenter(Context context) {
        return new BirthdayPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        UltimateBar.newTransparentBuilder().applyNav(false).build(SetBirthdayActivity.this).apply();
        return R.layout.activity_set_birthday;
    }

    @Override
    protected void initView() {
        birthdayView = findViewById(R.id.tv_birthday);
        birthdayShowView = findViewById(R.id.tv_birthday_show);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Initial selection: year 1990, month index 1 (Calendar months start at 0, so this is the
        // second month), day 1.
        selectedDate.set(1990, 1, 1);
        // Must run before setDate and show, because pickerView is only assigned inside initPicker
        // and would otherwise be null.
        initPicker();
        pickerView.setDate(selectedDate);
        pickerView.show(birthdayShowView,false);
        findViewById(R.id.tv_birthday).setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.iv_back)
        {
            finish();
        }
        else if(view.getId()==R.id.tv_next)
        {
            ((BirthdayPresenter) getPresenter()).onPageReset();
        }
        else if(view.getId()==R.id.tv_birthday)
        {
            // Reopens the picker against the display view each time the birthday label is tapped.
            pickerView.show(birthdayShowView,false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onBackKeyPressed() {
        super.onBackKeyPressed();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }


    private void initPicker() {
        Calendar calendar = Calendar.getInstance();
        // Lower bound of the selectable range; the upper bound is the current moment, so a future
        // birthday cannot be picked.
        calendar.set(1900, 1, 1);
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted date is shown here and also saved into the shared sign-up
                // singleton for later steps.
                birthdayView.setText(((BirthdayPresenter) getPresenter()).formatDate(date));
                LoginInfoSingleTon.getInstance().setBirthday(((BirthdayPresenter) getPresenter()).formatDate(date));
            }
        }).isDialog(false).
                setRangDate(calendar, Calendar.getInstance()).build();
    }
}
