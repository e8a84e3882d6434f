/*
 * Quantity stepper for a cart item. The minus and plus buttons change goodsCount within 1 and the
 * stock limit, and the text box lets the user type a number. Every change ends in setText, which
 * re-enters afterTextChanged; that watcher parses the text, caps it at goods_storage and only then
 * tells the amount listener. Button and box sizes come from styled XML attributes.
 */
package com.alverel.app.main.widget;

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

import com.alverel.app.main.R;

public class ShoppingCartAmountView extends LinearLayout implements TextWatcher, View.OnClickListener{
    private static final String TAG = "AmountView";
    //库存
    private int goods_storage = 1;

    /**
     * 输入框对象
     */
    private EditText amountEdit;
    /**
     * 减少按钮对象
     */
    private Button decreaseButton;
    /**
     * 增加按钮对象
     */
    private Button increaseButton;

    /**
     * Current quantity, kept in step with the text by afterTextChanged.
     */
    private int goodsCount;

    public ShoppingCartAmountView(Context context) {
        this(context, null);
    }

    public ShoppingCartAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.shopping_cart_view_amount, this);
        this.amountEdit = findViewById(R.id.etAmount);
        this.decreaseButton = findViewById(R.id.btnDecrease);
        this.increaseButton = findViewById(R.id.btnIncrease);
        this.decreaseButton.setOnClickListener(this);
        this.increaseButton.setOnClickListener(this);
        this.amountEdit.addTextChangedListener(this);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ShoppingCartAmountView);
        // A missing btnWidth gives WRAP_CONTENT and a missing tvWidth gives 80 pixels; a text size
        // of 0 keeps the layout's own size.
        int buttonSize = a.getDimensionPixelSize(R.styleable.ShoppingCartAmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        int buttonTextSize = a.getDimensionPixelSize(R.styleable.ShoppingCartAmountView_btnTextSize, 0);
        int viewWidth = a.getDimensionPixelSize(R.styleable.ShoppingCartAmountView_tvWidth, 80);
        int viewTextSize = a.getDimensionPixelSize(R.styleable.ShoppingCartAmountView_tvTextSize, 0);
        a.recycle();

        // One LayoutParams object is shared by both buttons, giving them the same width and full
        // height.
        LayoutParams lpButton = new LayoutParams(buttonSize, LayoutParams.MATCH_PARENT);
        this.decreaseButton.setLayoutParams(lpButton);
        this.increaseButton.setLayoutParams(lpButton);
        if (buttonTextSize != 0) {
            this.decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
            this.increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }

        LayoutParams lpView = new LayoutParams(viewWidth, LayoutParams.MATCH_PARENT);
        this.amountEdit.setLayoutParams(lpView);
        if (viewTextSize != 0) {
            this.amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewTextSize);
        }
    }


    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public void setGoodsCount(String goodsCount) {
        // Throws NumberFormatException for text that is not an integer. The setText below runs
        // afterTextChanged, so with a stock of 1 a count of "3" is shown and reported as 1.
        this.goodsCount = Integer.parseInt(goodsCount);
        amountEdit.setText(this.goodsCount+"");
        amountEdit.clearFocus();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btnDecrease) {
            // Minus stops at 1 and plus stops at the stock, so a click at a bound changes nothing.
            // The setText in each branch notifies the listener through afterTextChanged.
            if (goodsCount > 1) {
                goodsCount--;
                amountEdit.setText(goodsCount + "");
            }
        } else if (i == R.id.btnIncrease) {
            if (goodsCount < goods_storage) {
                goodsCount++;
                amountEdit.setText(goodsCount + "");
            }
        }
        amountEdit.clearFocus();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty box is left alone, so the user can clear it while typing without the count
        // changing.
        if (s.toString().isEmpty())
            return;
        // Digits too many for an int are over any stock, so they are replaced by the stock value
        // below like other over-stock input.
        try {
            goodsCount =Integer.valueOf(s.toString()) ;
        } catch (NumberFormatException e) {
            goodsCount = Integer.MAX_VALUE;
        }
        // With a stock of 5 and a typed 9, the text becomes "5" and this method re-enters with
        // "5", sets goodsCount to 5 and reports 5. The outer call returns, so the listener hears
        // only the capped value.
        if (goodsCount > goods_storage){
            amountEdit.setText(goods_storage+"");
            return;
        }
        // The listener fires only after a count is accepted, whether it came from a click,
        // setGoodsCount or typing.
        if (amountChangeListener != null) {
            amountChangeListener.onAmountChanged(this, goodsCount);
        }
        amountEdit.clearFocus();
    }

    public interface OnAmountChangeListener {
        void onAmountChanged(View view, int amount);
    }

    private OnAmountChangeListener amountChangeListener;

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.amountChangeListener = listener;
    }

}
