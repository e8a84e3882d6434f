/*
 * Base holder for a cart goods row that finds the image, title, price, quantity stepper, promotion
 * type and gift views by id. It turns stepper taps and confirmed quantity edits into calls to the
 * abstract onQuantityChange. The bound object is the item field inherited from CartViewHolder,
 * cast to GoodsBean, so that field must hold a GoodsBean before any tap or edit.
 */
package com.alverel.app.main.adapter.holder;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.CartViewHolder;
import com.alverel.app.main.bean.GoodsBean;

public abstract class BaseGoodsViewHolder extends CartViewHolder implements View.OnClickListener {


    public ImageView productImage;//商品logo
    public TextView titleView;//title
    public TextView priceView;//价格textView
    public TextView reduceButton;//减少
    public EditText quantityEdit;//数量tv
    public TextView addButton;//增加
    public TextView typeView;//促销Type

    public LinearLayout giftLayout;
    public TextView giftNameView;//赠品名称textView
    public TextView giftCountView;//赠品数量textView

    public BaseGoodsViewHolder(View itemView, int viewType) {
        super(itemView, viewType);

        productImage = itemView.findViewById(R.id.draw_goods);
        titleView = itemView.findViewById(R.id.tv_goods_title_name);
        priceView = itemView.findViewById(R.id.tv_price);
        reduceButton = itemView.findViewById(R.id.tv_reduce);
        quantityEdit = itemView.findViewById(R.id.tv_num);
        addButton = itemView.findViewById(R.id.tv_add);
        typeView = itemView.findViewById(R.id.tv_type);

        giftLayout=itemView.findViewById(R.id.ll_gift);
        giftNameView = itemView.findViewById(R.id.tv_gift_name);
        giftCountView = itemView.findViewById(R.id.tv_gift_num);

        // The row, the minus button and the plus button all share this holder's onClick, which
        // tells them apart by view id.
        itemView.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        quantityEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the unspecified and done actions are handled; other editor actions are
                // consumed and do nothing.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                    String numStr = textView.getText().toString().trim();
                    // Empty text is ignored, and text that parseInt cannot read, such as a number
                    // past int range, throws NumberFormatException here.
                    if (!StringUtils.isEmpty(numStr)) {
                        int currentInputNum = Integer.parseInt(numStr);
                        // A zero or negative count shows a toast and never reaches
                        // onQuantityChange.
                        if (currentInputNum > 0) {
                            onQuantityChange((GoodsBean) item, false, currentInputNum);
                        } else {
                            ToastUtils.show("请输入正确数量哟!");
                        }
                    }
                }
                // Returning true marks every action as handled, so the editor's own default
                // handling for it is skipped.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps on the row itself are matched but do nothing.
        if (v.getId() == R.id.item) {

        } else if (v.getId() == R.id.tv_reduce) {
            // Stops at 1 so reduce never takes the count to zero; empty text is ignored and
            // non-numeric text throws here.
            if (!StringUtils.isEmpty(quantityEdit.getText().toString())
                    && Integer.valueOf(quantityEdit.getText().toString()) > 1) {
                onQuantityChange((GoodsBean) item, false, -1);
            }
        } else if (v.getId() == R.id.tv_add) {
            // Add has no upper bound check in this class and always forwards -1 with isAdd true.
            onQuantityChange((GoodsBean) item, true, -1);
        }
    }

    /**
     * Stepper taps pass -1 with isAdd giving the direction, while a typed count is passed as
     * itself with isAdd false.
     */
    public abstract void onQuantityChange(GoodsBean good, Boolean isAdd, int quantity);
}
