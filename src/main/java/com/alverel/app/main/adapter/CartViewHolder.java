/*
 * Holds one cart row's view, optionally looks up its check box by resource id, and keeps the cart
 * item most recently bound to that row.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.alverel.app.main.bean.ICartItem;

public class CartViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    protected ICartItem item;

    public CartViewHolder(View itemView) {
        // Passing -1 skips the check box lookup, so checkBox stays null for rows built with this
        // constructor.
        this(itemView,-1);
    }

    public CartViewHolder(View itemView, @IdRes int checkBoxResId) {
        super(itemView);
        if(checkBoxResId != -1){
            checkBox = itemView.findViewById(checkBoxResId);
        }
    }

    public void setItem(ICartItem item){
        this.item = item;
    }
}
