/*
 * Presenter for an AddressView that only passes its context to BasePresenter and adds no behaviour
 * of its own.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class AddressPresenter extends BasePresenter<AddressView> {
    public AddressPresenter(Context context) {
        super(context);
    }


}
