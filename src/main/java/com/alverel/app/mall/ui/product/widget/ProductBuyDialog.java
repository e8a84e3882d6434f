/*
 * Bottom-sheet-style dialog for buying a product at once. The constructor fills the picture, price
 * and first SKU name from the detail, then wires the minus, plus and confirm buttons to this
 * class's onClick. The quantity lives in amount and is redrawn by showAmount after each change.
 * Confirm closes the dialog, then passes the quantity to the OnViewClickListener, if one has been
 * set.
 */
package com.alverel.app.mall.ui.product.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.GoodsDetailInfo;
import com.alverel.app.mall.ui.order.adapter.GoodsAdapter;

/**
 * Buy now: the goods' picture, price and first SKU, a quantity (from 1) and a confirm button that
 * hands the quantity (an Integer) to the listener.
 */
public class ProductBuyDialog extends Dialog implements View.OnClickListener {

    private final TextView amountView;
    /**
     * Never goes below 1; minus stops there and plus has no upper limit.
     */
    private int amount = 1;
    private OnViewClickListener listener;

    public ProductBuyDialog(Activity activity, GoodsDetailInfo detail) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_product_buy);
        Window window = getWindow();
        // getWindow() can be null, so the bottom gravity and full width are applied only when a
        // window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        amountView = findViewById(R.id.tv_buy_amount);
        // A null detail leaves the price, SKU and picture at the layout's defaults; the quantity
        // controls still work.
        if (detail != null) {
            ((TextView) findViewById(R.id.tv_buy_price)).setText(GoodsAdapter.price(detail.getSalesPrice()));
            // Only the first SKU is shown; an empty SKU list keeps the layout's default text.
            if (!detail.getSkuItems().isEmpty()) {
                ((TextView) findViewById(R.id.tv_buy_sku)).setText(detail.getSkuItems().get(0).getSkuName());
            }
            Glide.with(activity).load(detail.getImageUrl()).placeholder(R.mipmap.squareplaceholder)
                    .into((ImageView) findViewById(R.id.iv_buy_image));
        }
        findViewById(R.id.tv_buy_minus).setOnClickListener(this);
        findViewById(R.id.tv_buy_plus).setOnClickListener(this);
        findViewById(R.id.tv_buy_confirm).setOnClickListener(this);
        // Shows the starting quantity of 1 before any tap.
        showAmount();
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        show();
    }

    private void showAmount() {
        amountView.setText(String.valueOf(amount));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_buy_minus) {
            // At 1 a minus tap changes nothing but still redraws the same value.
            if (amount > 1) amount--;
            showAmount();
        } else if (v.getId() == R.id.tv_buy_plus) {
            amount++;
            showAmount();
        } else if (v.getId() == R.id.tv_buy_confirm) {
            // Dismisses before calling back, so the dialog is already closed when the listener
            // starts, say, a buy-now request. The int is autoboxed to Integer for the listener.
            dismiss();
            if (listener != null) listener.onViewClick(v, amount);
        }
    }
}
