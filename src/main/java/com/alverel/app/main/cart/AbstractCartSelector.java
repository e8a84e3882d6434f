/*
 * Applies checkbox changes to a flat cart list in which type 1 rows end a run of type 2 child
 * rows. setCheckedByType routes each change to one of three strategies. Each strategy changes the
 * shared data list only while the RecyclerView is idle and not laying out. Rows changed besides
 * the clicked one are redrawn with payload 1. Subclasses supply selectItem.
 */
package com.alverel.app.main.cart;

import android.support.v7.widget.RecyclerView;

import com.alverel.app.main.adapter.BaseShopCartAdapter;
import com.alverel.app.main.adapter.CartItemUtils;
import com.alverel.app.main.bean.ICartItem;
import com.alverel.app.main.bean.IChildItem;
import com.alverel.app.main.bean.IGroupItem;

import java.util.List;

public abstract class AbstractCartSelector implements CartSelector, CartGroupSelector {
    RecyclerView recyclerView;
    BaseShopCartAdapter adapter;

    public AbstractCartSelector(RecyclerView recyclerView, BaseShopCartAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public void setCheckedByType(List<ICartItem> data, int position, boolean isChecked, int action) {
        switch (action) {
            case 0://只选择某一个商品
                setItemChecked(data, position, isChecked);
                break;
            case 1://选择某一个商品，并选中所有商品
                setItemAndChildrenChecked(data, position, isChecked);
                break;
            case 2://选择某一个商品，并更新所在商家
                setItemAndGroupChecked(data, position, isChecked);
                break;
        }
    }

    @Override
    public void setItemChecked(List<ICartItem> data, int position, boolean isChecked) {
        // While scrolling or laying out, the change is dropped rather than queued, since
        // RecyclerView raises an exception on adapter updates during a layout pass.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
            data.get(position).setChecked(isChecked);
        }
    }

    //设置商家和孩子
    @Override
    public void setItemAndChildrenChecked(List<ICartItem> data, int position, boolean isChecked) {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
            data.get(position).setChecked(isChecked);
            setChildrenChecked(data, position, isChecked);
        }
    }

    //设置所在商家
    @Override
    public void setItemAndGroupChecked(List<ICartItem> data, int position, boolean isChecked) {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
            data.get(position).setChecked(isChecked);
            // The clicked row is set first so that, if it is among the returned children, it
            // already counts in the all-checked test below.
            IGroupItem<IChildItem> parent = CartItemUtils.findParentGroup(data, position);
            List<ICartItem> children = CartItemUtils.findChildItems(data, position);
            if (!isChecked) {
                if (parent.isChecked()) {
                    //第一步 取消掉父布局选中事件
                    int parentPosition = CartItemUtils.findParentIndex(data, position);
                    forceItemChecked(data, parentPosition, false);
                    adapter.notifyItemChanged(parentPosition, 1);
                }
            } else {
                // i stops at the first unchecked child, so for example three checked children give
                // i == 3 and the parent is checked; an empty list also passes.
                int i = 0;
                for (; i < children.size(); i++) {
                    if (!children.get(i).isChecked()) {
                        break;
                    }
                }
                if (i == children.size()) {
                    int parentPosition = CartItemUtils.findParentIndex(data, position);
                    forceItemChecked(data, parentPosition, true);
                    adapter.notifyItemChanged(parentPosition, 1);
                }
            }
        }
    }

    //设置所有孩子的选中状态
    private void setChildrenChecked(List<ICartItem> data, int position, boolean isChecked) {
        // Walks forward until the next type 1 row or the list end; rows of other types are skipped
        // without stopping, and only type 2 rows whose state differs are changed and redrawn.
        for (int i = position + 1; i < data.size(); i++) {
            if (data.get(i).getItemType() != 1) {
                if (data.get(i).getItemType() == 2) {
                    if (data.get(i).isChecked() != isChecked) {
                        data.get(i).setChecked(isChecked);
                        adapter.notifyItemChanged(i, 1);
                    }
                }
            } else {
                break;
            }
        }
    }

    //强制去掉或者选中item的点击事件
    private void forceItemChecked(List<ICartItem> data, int position, boolean isChecked) {
        data.get(position).setChecked(isChecked);
    }
}
