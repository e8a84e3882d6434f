/*
 * Quantity picker that inflates an edit box between a decrease and an increase button and sizes
 * them from styled attributes. It keeps an int amount in step with the box. A button click changes
 * amount, writes it into the box and notifies the listener; typing parses the box text into amount
 * and notifies too.
 */
package com.alverel.app.mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alverel.app.mall.R;

/**
 * 可以实现增减数量
 */

public class AmountView extends LinearLayout
        implements TextWatcher, View.OnClickListener {

    private static final String TAG = AmountView.class.getSimpleName();
    private EditText amountEdit;
    private Button decreaseButton;
    private Button increaseButton;
    /**
     * Starts at 1 whatever text the layout puts in the box, and follows the box only after a text
     * change or a click.
     */
    private int amount = 1;
    private int goodsStorage = 1;
    private OnAmountChangeListener amountChangeListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view attaches the layout's children, so the findViewById calls below
        // find them. Their ids must match the ones onClick checks.
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        amountEdit = (EditText) findViewById(R.id.edt_amount);
        decreaseButton = (Button) findViewById(R.id.btnDecrease);
        increaseButton = (Button) findViewById(R.id.btnIncrease);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        amountEdit.addTextChangedListener(this);
        amountEdit.setSelection(amountEdit.getText().length());
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Defaults are in pixels: the buttons fall back to WRAP_CONTENT and the box to 80 px.
        int tvWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvWidth,
                80);
        // A size of 0 means the attribute was absent, and the checks below then keep the layout's
        // text size.
        int tvTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize,
                0);
        int btnTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize,
                0);
        typedArray.recycle();
        LayoutParams btnLp = new LinearLayout.LayoutParams(btnWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        if (btnTextSize != 0) {
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }
        decreaseButton.setLayoutParams(btnLp);
        increaseButton.setLayoutParams(btnLp);

        LayoutParams edtLp = new LinearLayout.LayoutParams(tvWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        if (tvTextSize != 0) {
            amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
        amountEdit.setLayoutParams(edtLp);
    }


    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        amountChangeListener = onAmountChangeListener;
    }

    public void setGoods_storage(int goods_storage) {
        goodsStorage = goods_storage;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            // Decrease stops at 1, so the buttons never push amount below 1. A click at 1 still
            // notifies the listener with 1.
            if (amount > 1) {
                amount--;
                amountEdit.setText("" + amount);
                amountEdit.setSelection(amountEdit.getText().length());
            }
        } else if (id == R.id.btnIncrease) {
            amount++;
            amountEdit.setText("" + amount);
            amountEdit.setSelection(amountEdit.getText().length());
        }
        amountEdit.clearFocus();
        // setText above already fired afterTextChanged, which notified the listener, so a click
        // that changes the value gives two callbacks. For example, at 3 a decrease reports 2
        // twice.
        if (amountChangeListener != null) {
            amountChangeListener.onAmountChanged(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text, as when the box is cleared to retype, keeps the old amount and sends no
        // callback. Typed text is taken as is, so 0 or a negative number reaches amount and the
        // listener, unlike on the button path.
        if (!editable.toString().isEmpty()) {
            // Text that is no int (a lone minus sign, too many digits) leaves amount unchanged
            // and notifies no one, like empty text.
            try {
                amount = Integer.valueOf(editable.toString());
            } catch (NumberFormatException e) {
                return;
            }
            if (amountChangeListener != null) {
                amountChangeListener.onAmountChanged(this, amount);
            }
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChanged(View view, int amount);
    }
}
