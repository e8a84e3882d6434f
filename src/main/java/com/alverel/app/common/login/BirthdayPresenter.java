/*
 * Presenter for the birthday screen; its one working method turns a Date into year-month-day text.
 */
package com.alverel.app.common.login;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BirthdayPresenter extends BasePresenter<BirthdayView> {
    private Context context;

    public BirthdayPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void onPageReset() {

    }

    /**
     * @return 格式化日期
     */
    public String formatDate(Date date) {
        // Each call builds its own SimpleDateFormat, so no formatter is shared between threads;
        // output follows the default time zone, with a four-digit year and two-digit month and
        // day, and a null date throws.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

}
