/*
 * Binds cart SKU rows with name, spec, price, image, a check box, an amount stepper and a
 * long-press delete panel, and reports check, amount and delete actions through three optional
 * listeners set by the caller. A check change is written into the row's bean before its listener
 * is told, while an amount change reaches the bean only when an amount listener is set.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.ShoppingCartListSkuDtoList;
import com.alverel.app.main.widget.ShoppingCartAmountView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartListAdapter extends BaseQuickAdapter<ShoppingCartListSkuDtoList, BaseViewHolder> {

    /**
     * Emptied whenever edit mode changes.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    private boolean editMode;//处于编辑模式

    private OnDeleteListener deleteListener;
    private OnCheckListener checkListener;
    private OnAmountChangeListener amountListener;

    public interface OnDeleteListener {
        void onDelete(int position, String sku);
    }

    public interface OnCheckListener {
        void onChecked(boolean isCheck, String sku);
    }

    public interface OnAmountChangeListener {
        void onAmountChanged(String num, String sku);
    }

    public ShoppingCartListAdapter(@Nullable List<ShoppingCartListSkuDtoList> data) {
        super(R.layout.item_shopping_cart_list, data);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // editMode is read only when a row is long-pressed, so the new value applies without
        // rebinding rows.
        selectedPositions.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartListSkuDtoList item) {
        // Index within the data list, taken at bind time and captured by the delete click below;
        // header views are subtracted so position 0 is the first cart item.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        //赋值
        helper.setText(R.id.itemGoodsName, item.getName())
                .setText(R.id.itemGoodsWeight, item.getSpec())
                .setText(R.id.itemGoodsPrice,
                        mContext.getString(R.string.str_mall_rmb_X, Float.parseFloat(item.getPrice())));
        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.itemGoodsImgv));
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cbChecked);
        if (item.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        //选择框被点击
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the check box has already toggled, so its state is the
                // new choice copied into the bean.
                item.setChecked(checkBox.isChecked());
                checkBox.setChecked(checkBox.isChecked());
                if (checkListener != null) {
                    checkListener.onChecked(item.isChecked(), item.getSkuId());
                }
            }
        });

        ShoppingCartAmountView amountView = (ShoppingCartAmountView) helper.getView(R.id.amountView);
        // A recycled row still holds the listener of the item it showed before; showing this
        // item's count must not report it as that item's new amount.
        amountView.setOnAmountChangeListener(null);
        amountView.setGoodsCount(item.getNum());
        // Like the price above, the stock string must parse as a number, or binding throws
        // NumberFormatException.
        amountView.setGoods_storage(Integer.parseInt(item.getStockNum()));
        amountView.setGoodsCount(item.getNum());

        // The amount is stored in the bean only when a listener exists, then sent on as a string
        // together with the SKU id.
        amountView.setOnAmountChangeListener(new ShoppingCartAmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View amountView, int amount) {
                if (amountListener != null) {
                    item.setNum(String.valueOf(amount));
                    amountListener.onAmountChanged(String.valueOf(amount), item.getSkuId());
                }
            }
        });

        final LinearLayout deleteBgLayout = (LinearLayout) helper.getView(R.id.llDeleteBg);
        deleteBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the panel's background dismisses it without deleting.
                deleteBgLayout.setVisibility(View.GONE);
            }
        });
        //编辑模式，取消删除
        deleteBgLayout.setVisibility(View.GONE);
        //长按显示删除
        FrameLayout frameLayout = (FrameLayout) helper.getView(R.id.shoppingCartRoot);
        frameLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Outside edit mode the panel opens; returning false reports the long click as not
                // handled.
                if (!editMode) {
                    deleteBgLayout.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        helper.getView(R.id.deleteShoppingCar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // Passes the bind-time position and SKU, and hides the panel only when a
                    // delete listener is set.
                    deleteListener.onDelete(position, item.getSkuId());
                    deleteBgLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.checkListener = listener;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.amountListener = listener;
    }
}
