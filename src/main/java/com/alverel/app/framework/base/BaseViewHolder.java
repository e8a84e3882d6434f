package com.alverel.app.framework.base;

import android.view.View;

/**
 * The app's view holder: the adapter library's holder (child views looked up once, by id), so
 * that both the library's BaseQuickAdapter and the app's BaseRecyclerAdapter take it.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
