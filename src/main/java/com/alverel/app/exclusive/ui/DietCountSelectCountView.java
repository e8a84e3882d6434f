/*
 * A plus/minus counter with an editable number field, inflated from a layout into this
 * LinearLayout. Button presses and typed text both change one shared amount that starts at 1. The
 * decrease button never takes it below 1, and each change is reported once to the
 * OnAmountChangeListener when one is set. Button width, field width and text sizes come from the
 * CountSelectView styleable attributes read in the constructor.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alverel.app.exclusive.R;

/**
 * 饮食数量加减View：
 *1、限制加减数量，最小为1
 *2、数量改变时通过设置的改变数量监听回调
 */
public class DietCountSelectCountView extends LinearLayout implements TextWatcher,View.OnClickListener {

    private static final String TAG = "DietCountSelectCountView";


    /**
     * amount : 购买数量
     */
    private int amount = 1;
    /**
     * item_storage : 商品库存
     */
    private int goodsStorage = 1;
    private EditText amountEdit;
    private Button decreaseButton;
    private Button increaseButton;
    /**
     * Stays null until setOnAmountChangeListener is called; every notify site checks for null, so
     * changes go unreported until then.
     */
    private OnAmountChangeListener amountChangeListener;


    public DietCountSelectCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.count_select_layout, this);
        amountEdit = findViewById(R.id.edt_amount);
        decreaseButton = findViewById(R.id.btnDecrease);
        increaseButton = findViewById(R.id.btnIncrease);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        amountEdit.addTextChangedListener(this);
        // Puts the cursor after any text the layout gives the field.
        amountEdit.setSelection(amountEdit.getText().length());
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CountSelectView);
        int buttonWidth = typedArray.getDimensionPixelSize(R.styleable.CountSelectView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unset widths fall back to WRAP_CONTENT for the buttons and 80 pixels for the field.
        // Unset text sizes fall back to 0, which the checks below treat as keeping the layout's
        // own size.
        int tvWidth = typedArray.getDimensionPixelSize(R.styleable.CountSelectView_tvWidth, 80);
        int tvTextSize = typedArray.getDimensionPixelSize(R.styleable.CountSelectView_tvTextSize, 0);
        int btnTextSize = typedArray.getDimensionPixelSize(R.styleable.CountSelectView_btnTextSize, 0);
        typedArray.recycle();
        // One LayoutParams object is shared by both buttons, so the two get the same width and
        // fill the height.
        LayoutParams btnParam = new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT);
        decreaseButton.setLayoutParams(btnParam);
        increaseButton.setLayoutParams(btnParam);
        if (btnTextSize != 0) {
            // getDimensionPixelSize has already turned the attribute into pixels, so the size is
            // set in pixel units; for example 16sp at a scale of 3 arrives as 48 and is applied as
            // 48 px.
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }
        LayoutParams editParam = new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT);
        amountEdit.setLayoutParams(editParam);
        if (tvTextSize != 0) {
            amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
    }

    public DietCountSelectCountView(Context context) {
        this(context, null);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener amountChangeListener) {
        this.amountChangeListener = amountChangeListener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goodsStorage = goods_storage;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
            // Empty text is ignored, so amount keeps its last value while the field is cleared.
            // Other text goes to Integer.valueOf; text that is not an int is ignored, and the
            // listener is notified only when the amount changes.
            if (!s.toString().isEmpty()) {
                int newAmount;
                try {
                    newAmount = Integer.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                if (newAmount != amount) {
                    amount = newAmount;
                    if (amountChangeListener != null) {
                        amountChangeListener.onAmountChanged(this, amount);
                    }
                }
            }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int oldAmount = amount;
        if (id == R.id.btnDecrease) {
            // Guard for the minimum: at amount 1 a decrease press changes nothing, oldAmount
            // equals amount, and no listener call is made.
            if (amount > 1) {
                amount--;
                // setText runs afterTextChanged, which sees the amount already updated and does not
                // notify; the listener is notified once below, only when the amount changed.
                amountEdit.setText("" + amount);
                amountEdit.setSelection(amountEdit.getText().length());
            }
        } else if (id == R.id.btnIncrease) {
            // For example, at 3 an increase press makes the amount 4, the field shows "4", and the
            // listener is called once with 4.
            amount++;
            amountEdit.setText("" + amount);
            amountEdit.setSelection(amountEdit.getText().length());
        }
        // Drops focus from the field after every button press.
        amountEdit.clearFocus();
        if (amountChangeListener != null && amount != oldAmount) {
            amountChangeListener.onAmountChanged(this, amount);
        }
    }

    /**
     * Receives this view and the new amount after it has been stored.
     */
    public interface OnAmountChangeListener {
        void onAmountChanged(View view, int amount);
    }
}
