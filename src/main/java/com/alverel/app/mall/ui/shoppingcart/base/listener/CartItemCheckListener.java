package com.alverel.app.mall.ui.shoppingcart.base.listener;

import android.support.v7.widget.RecyclerView;

import com.alverel.app.mall.ui.shoppingcart.base.BaseCartAdapter;
import com.alverel.app.mall.ui.shoppingcart.base.bean.CartItem;

import java.util.List;

/**
 * A check box of the cart changed: a shop header checks or unchecks its shop's goods, a goods row
 * checks its shop header when all the shop's goods are checked. Then onItemChecked.
 */
public abstract class CartItemCheckListener {

    private final RecyclerView recyclerView;
    private final BaseCartAdapter<?> adapter;

    public CartItemCheckListener(RecyclerView recyclerView, BaseCartAdapter<?> adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    /** The row at position (in the data) was checked or unchecked. */
    public void onCheckChanged(int position, boolean checked) {
        List<? extends CartItem> items = adapter.getData();
        CartItem item = items.get(position);
        item.setChecked(checked);
        int header = position;
        while (header >= 0 && items.get(header).getItemType() != BaseCartAdapter.TYPE_SHOP) header--;
        if (item.getItemType() == BaseCartAdapter.TYPE_SHOP) {
            for (int i = position + 1; i < items.size() && items.get(i).getItemType() != BaseCartAdapter.TYPE_SHOP; i++) {
                items.get(i).setChecked(checked);
            }
        } else if (header >= 0) {
            boolean all = true;
            for (int i = header + 1; i < items.size() && items.get(i).getItemType() != BaseCartAdapter.TYPE_SHOP; i++) {
                all &= items.get(i).isChecked();
            }
            items.get(header).setChecked(all);
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
        onItemChecked(item);
    }

    public abstract void onItemChecked(CartItem cartItem);
}
