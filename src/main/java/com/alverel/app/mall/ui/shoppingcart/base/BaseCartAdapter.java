/*
 * Base for two-level cart lists, where each shop header row (type 1) is followed by that shop's
 * goods rows (type 2). convert binds what all rows share: the check box, whose clicks go to a
 * CartItemCheckListener with the row's data position. For goods rows it also binds the minus and
 * plus buttons, which report to an AmountChangeListener. It then calls the abstract bindShop or
 * bindGoods for the content. setAllChecked changes every row at once and tells the check listener
 * with a null item.
 */
package com.alverel.app.mall.ui.shoppingcart.base;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.shoppingcart.base.bean.CartItem;
import com.alverel.app.mall.ui.shoppingcart.base.listener.CartItemCheckListener;

import java.util.List;

/**
 * A cart list of shop headers (type 1) each followed by its goods (type 2), with check boxes and
 * quantity buttons; what the rows show is left to the subclass (bindShop, bindGoods).
 */
public abstract class BaseCartAdapter<T extends CartItem> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public static final int TYPE_SHOP = 1;
    public static final int TYPE_GOODS = 2;

    /** A quantity button was tapped: one more (isAdd) or one less. */
    public interface AmountChangeListener {
        void onAmountChange(CartItem cartItem, Boolean isAdd);
    }

    private CartItemCheckListener checkListener;
    private AmountChangeListener amountListener;

    public BaseCartAdapter(List<T> data) {
        super(data);
        // Registers the layout for each row type; a row whose item type is neither 1 nor 2 has no
        // layout here.
        addItemType(TYPE_SHOP, R.layout.item_cart_shop);
        addItemType(TYPE_GOODS, R.layout.item_cart_goods);
    }

    public void setOnCheckChangeListener(CartItemCheckListener listener) {
        this.checkListener = listener;
    }

    public void setOnAmountChangeListener(AmountChangeListener listener) {
        this.amountListener = listener;
    }

    /** Checks or unchecks every row. */
    public void setAllChecked(boolean checked) {
        // Sets every row, headers included, so the shop headers stay in step with their goods.
        for (T item : getData()) item.setChecked(checked);
        notifyDataSetChanged();
        // A null item tells the listener the change was global rather than for one row.
        if (checkListener != null) checkListener.onItemChecked(null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final T item) {
        // Shop and goods layouts keep their check box under different ids, chosen by the row type.
        CheckBox box = helper.getView(item.getItemType() == TYPE_SHOP ? R.id.cb_shop_check : R.id.cb_goods_check);
        // Clears any change listener left on a recycled box, so that setting the state from data
        // below triggers no callback.
        box.setOnCheckedChangeListener(null);
        box.setChecked(item.isChecked());
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtracting the header count turns the adapter position into the index in
                // getData(). A negative result means the row has left the list or lies in the
                // header area, and the click is ignored.
                int position = helper.getAdapterPosition() - getHeaderLayoutCount();
                if (checkListener != null && position >= 0) {
                    // The box has already toggled when onClick runs, so isChecked() is the new
                    // state the user chose.
                    checkListener.onCheckChanged(position, ((CheckBox) v).isChecked());
                }
            }
        });
        if (item.getItemType() == TYPE_SHOP) {
            bindShop(helper, item);
            // Shop headers have no quantity buttons, so binding stops after the content.
            return;
        }
        helper.getView(R.id.tv_goods_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the item and a direction only; the new quantity is left to the
                // listener.
                if (amountListener != null) amountListener.onAmountChange(item, false);
            }
        });
        helper.getView(R.id.tv_goods_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (amountListener != null) amountListener.onAmountChange(item, true);
            }
        });
        bindGoods(helper, item);
    }

    protected abstract void bindShop(BaseViewHolder helper, T item);

    protected abstract void bindGoods(BaseViewHolder helper, T item);
}
