package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The booking times page shows the times it was made with.
 */
public class BookingTimePresenter extends BasePresenter<BookingTimeView> {

    public BookingTimePresenter(Context context) {
        super(context);
    }
}
