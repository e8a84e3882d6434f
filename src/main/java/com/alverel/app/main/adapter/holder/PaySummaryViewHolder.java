/*
 * Abstract cart holder for a price summary row with origin price, discount price and a pay button.
 * A tap on the pay button becomes a call to onPayClick, which subclasses implement.
 */
package com.alverel.app.main.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alverel.app.main.R;
import com.alverel.app.main.adapter.CartViewHolder;

public abstract class PaySummaryViewHolder extends CartViewHolder implements View.OnClickListener {

    public TextView originPriceView;
    public TextView discountPriceView;
    public Button payButton;

    public PaySummaryViewHolder(View itemView, int viewType) {
        super(itemView, viewType);

        originPriceView = itemView.findViewById(R.id.tv_header_price_origin);
        discountPriceView = itemView.findViewById(R.id.tv_header_price_discount);
        payButton = itemView.findViewById(R.id.btn_footer_pay_count);

        itemView.setOnClickListener(this);
        // The whole row also routes to onClick but matches no branch, so only the pay button's id
        // leads to onPayClick.
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_footer_pay_count) {
            onPayClick();
        }
    }

    public abstract void onPayClick();
}
