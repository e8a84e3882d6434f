/*
 * Presenter for AddressView2; it only hands the Context to BasePresenter and adds nothing.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class AddressPresenter2 extends BasePresenter<AddressView2> {

    public AddressPresenter2(Context context) {
        super(context);
    }
}
