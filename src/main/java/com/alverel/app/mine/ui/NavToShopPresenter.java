package com.alverel.app.mine.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Keeps the state the map view saved, for the map view to be created again with.
 */
public class NavToShopPresenter extends BasePresenter<NavToShopView> {

    private Bundle savedState;

    public NavToShopPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle extras, @Nullable Bundle savedState) {
        this.savedState = savedState;
    }

    /** The map's saved state; null on a first start. */
    public Bundle getSavedState() {
        return savedState;
    }
}
