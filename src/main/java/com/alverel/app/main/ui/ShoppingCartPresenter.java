/*
 * Presenter for a CartSkuView that also takes page callbacks as a PageListener and holds an
 * in-memory list of ShopCartBean items, starting empty.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.main.bean.ShopCartBean;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartPresenter extends BasePresenter<CartSkuView> implements PageListener {

    private List<ShopCartBean> cartItems = new ArrayList<>();

    public ShoppingCartPresenter(Context context) {
        super(context);
    }

    /**
     * Returns the list object itself, so changes made by a caller alter this presenter's state.
     */
    public List<ShopCartBean> getCartItems() {
        return cartItems;
    }

    @Override
    public void onPageSelected(int position) {

    }


    public void refreshCart() {
    }

    @Override
    public void onPageReset() {

    }
}
