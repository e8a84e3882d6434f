/*
 * Cart holder for a text row; it looks up the text view by id once at construction and passes the
 * view type on to CartViewHolder.
 */
package com.alverel.app.main.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alverel.app.main.R;
import com.alverel.app.main.adapter.CartViewHolder;

public class TextIconViewHolder extends CartViewHolder {
    public ImageView iconView;
    public TextView textView;

    public TextIconViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        textView = itemView.findViewById(R.id.tv);
    }
}
